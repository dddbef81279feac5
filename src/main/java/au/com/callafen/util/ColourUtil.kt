/*
 * Builds the two stops of an onboarding gradient from the primaryBlue colour resource, keeping the
 * hue and fading from alpha 32 of 255 (about 12.5% opaque) to fully transparent.
 */
package au.com.callafen.util

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import au.com.callafen.R

object ColourUtil {

    fun onboardingGradientColours(context: Context): IntArray {

        return intArrayOf(ColorUtils.setAlphaComponent(ContextCompat.getColor(context,
                R.color.primaryBlue),
                32),
                ColorUtils.setAlphaComponent(ContextCompat.getColor(context,
                        R.color.primaryBlue),
                        0))
    }


}
