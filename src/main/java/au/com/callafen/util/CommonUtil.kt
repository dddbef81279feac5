/*
 * Wraps a plain-text "title - url" share message in a system chooser intent; a null title or url
 * is formatted as the text "null", e.g. "null - url".
 */
package au.com.callafen.util

import android.content.Intent

@SuppressWarnings("WeakerAccess")
object CommonUtil {

    fun createShareDealIntent(title: String?, url: String?): Intent {

        val sendIntent = Intent()

        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s - %s", title, url))
        sendIntent.type = "text/plain"

        return Intent.createChooser(sendIntent, "Share Fare Finder deal with...")

    }

}
