/*
 * A settings row with its own layout. Each bind writes the build's version name into one label and
 * a fixed location into another.
 */
package au.com.callafen.feature.more

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import au.com.callafen.BuildConfig
import au.com.callafen.R

class AppInfoPreference (context: Context, attrs: AttributeSet): Preference(context, attrs) {
    init {
        // Set in init so the custom layout applies before any view is created. If appVersion or
        // locationName is missing, the safe calls leave that text unset.
        layoutResource = R.layout.view_appinfopreference
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The version comes from the build; the location is a fixed string.
        holder.itemView.findViewById<TextView>(R.id.appVersion)?.text = "v${BuildConfig.VERSION_NAME}"
        holder.itemView.findViewById<TextView>(R.id.locationName)?.text = "Australia"
    }
}
