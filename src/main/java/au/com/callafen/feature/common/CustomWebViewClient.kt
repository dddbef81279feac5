/*
 * WebView client that shows the progress bar while a page loads and hides it when loading
 * finishes. When constantUrl is set, it lets the WebView load only URLs whose host equals
 * constantUrl. Both shouldOverrideUrlLoading overloads apply that rule, because the WebView calls
 * one or the other depending on platform version.
 */
package au.com.callafen.feature.common

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class CustomWebViewClient(val progressBar: ProgressBar, val constantUrl : String?) : WebViewClient() {

    /*-----------------------------------------------------------------------------
    * Lifecycle methods
    * ---------------------------------------------------------------------------*/
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null constantUrl returns false, so the WebView loads every URL itself.
        if(constantUrl == null) {
            return false
        }
        val host = if (request != null && request.url != null) {
            request.url.host
        } else {
            null
        }
        return host.equals(constantUrl).not()
    }

    /**
     * This older callback compares the URL's host with constantUrl, as the request-based one does.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if(constantUrl == null) {
            return false
        }
        return url?.let { Uri.parse(it).host }.equals(constantUrl).not()
    }
}
