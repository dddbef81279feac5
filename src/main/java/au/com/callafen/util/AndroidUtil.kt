/*
 * Answers API-level checks against the running device: true from Oreo (API 26) or Nougat MR1 (API
 * 25) upward.
 */
package au.com.callafen.util

import android.os.Build

@SuppressWarnings("WeakerAccess")
object AndroidUtil {

    fun deviceAtLeastOreo() : Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }


    fun deviceAtLeastNougatMR1() : Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

}
