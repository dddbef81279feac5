/*
 * Holds shared view styling: a swipe-refresh colour array and a helper that replaces a view's
 * background with a vertical linear gradient built from the onboarding colours.
 */
package au.com.callafen.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import au.com.callafen.R

object ViewUtil {

    val colorPalleteSwipeRefresh = intArrayOf(R.color.swiperefreshcolor_one)

    fun addBackgroundColourGradient(view: View) {
        val colours = ColourUtil.onboardingGradientColours(view.context)
        // Colours run top to bottom in the order ColourUtil returns them.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colours)
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        view.background = gradientDrawable
    }
}
