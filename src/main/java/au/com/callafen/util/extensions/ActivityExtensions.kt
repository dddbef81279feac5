package au.com.callafen.util.extensions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import au.com.callafen.R

// It is inline so that it can access a "reified" type param, T, for the type check below.
inline fun <reified T : Activity> Activity?.ifTypeOf(terminatingFunction: () -> Nothing): T {
    // A null receiver and a wrong type both fall to terminatingFunction, which returns Nothing, so
    // callers always get a non-null T.
    return (this as? T) ?: terminatingFunction()
}

/**
 * ORs the light flag in, keeping the other system UI flags already set.
 */
fun AppCompatActivity.showLightStatusBar() {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
}

fun AppCompatActivity.showDarkStatusBar() {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility % View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
}
