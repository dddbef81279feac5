package au.com.callafen.feature.more

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import au.com.callafen.R

class AppInfoPreference (context: Context, attrs: AttributeSet): Preference(context, attrs) {
    init {
        // The layout must provide appVersion and locationName; the safe calls in onBindViewHolder
        // skip either view when it is absent.
        layoutResource = R.layout.view_appinfopreference
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Both texts are fixed strings, not read from the build or the device.
        holder.itemView.findViewById<TextView>(R.id.appVersion)?.text = "v2.3.6"
        holder.itemView.findViewById<TextView>(R.id.locationName)?.text = "Australia"
    }
}
