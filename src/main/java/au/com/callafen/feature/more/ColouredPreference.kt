/*
 * A settings row that keeps the standard preference layout but gives its title a semibold font on
 * every bind. The four constructors pass straight through, so it can be built in code or inflated
 * from XML with any style arguments.
 */
package au.com.callafen.feature.more

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import au.com.callafen.R

class ColouredPreference : Preference {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)
    constructor(context: Context)
            : super(context)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The bound layout needs a title view that is a TextView. The non-null cast throws
        // otherwise.
        val textView = holder.findViewById(android.R.id.title) as TextView
        textView.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.raleway_semibold)
    }
}
