/*
 * Small view helpers for refresh state, snackbars, progress dialogs, dp conversion and image
 * fade-in.
 */
package au.com.callafen.util.extensions

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.callafen.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.snackbar.Snackbar

/**
 * Writes isRefreshing only when the requested state differs from the current one. A repeated call
 * with the same value does nothing.
 */
fun SwipeRefreshLayout.setIsRefreshing(setRefresh: Boolean) {
    if (setRefresh) {
        if (!isRefreshing) {
            isRefreshing = true
        }
    } else {
        if (isRefreshing) {
            isRefreshing = false
        }
    }
}

fun CoordinatorLayout.showSnackbarMessage(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.show()
}

/**
 * Dismisses the dialog only while it is showing.
 */
fun MaterialDialog.hide() {
    if (isShowing) {
        dismiss()
    }
}

/**
 * Multiplies by the display density. For example, 8f at density 2.0 gives 16f pixels.
 */
fun Float.dpToPx(context: Context): Float {
    val scale = context.resources.displayMetrics.density
    return this * scale
}

/**
 * Sets the progress layout and writes the title into headerLabel. If that view is absent, the
 * title is skipped. The dialog is then made non-cancelable and shown, and the same instance is
 * returned so the caller can hide it later.
 */
fun MaterialDialog.showProgress(title: String): MaterialDialog {
    customView(R.layout.view_progressdialog)
    getCustomView()?.findViewById<TextView>(R.id.headerLabel)?.text = title
    cancelable(false)
    show()
    return this
}

/**
 * Alpha is reset to 0 first so the fade always starts from invisible. The animator starts on its
 * own without an explicit start() call.
 */
fun ImageView.fadeIn(durationMs: Int) {
    alpha = 0f
    animate()
            .alpha(1f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(durationMs.toLong())
            .withEndAction { }
}

/**
 * The JVM name keeps this wrapper from clashing with the compiled static form of the extension
 * above, which has the same parameter types.
 */
@JvmName("showSnackbarMessageIn")
fun showSnackbarMessage(layout: CoordinatorLayout, message: String) = layout.showSnackbarMessage(message)
