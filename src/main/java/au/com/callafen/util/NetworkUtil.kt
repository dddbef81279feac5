package au.com.callafen.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * True when there is an active network and it is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
