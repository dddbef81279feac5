/*
 * Inflates the banner layout into this LinearLayout when it is constructed. After inflation
 * finishes, and only outside the layout editor, it makes the read-more button ask the hosting
 * dashboard activity to open the announcement screen.
 */
package au.com.callafen.feature.deals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import au.com.callafen.R
import au.com.callafen.feature.dashboard.DashboardActivity
import com.google.android.material.button.MaterialButton

class BannerAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        prepareUi(context)
    }

    /**
     * The cast runs lazily on the first click, so by then the context must be a DashboardActivity
     * or the cast throws.
     */
    private val parentActivity by lazy { context as DashboardActivity }

    private fun prepareUi(context: Context) {
        View.inflate(context, R.layout.view_banneralert, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            init()
        }
    }

    private fun init() {
        addClickListeners()
    }

    private fun addClickListeners() {
        findViewById<MaterialButton>(R.id.readMoreButton).setOnClickListener { parentActivity.showAnnouncementScreen() }
    }
}
