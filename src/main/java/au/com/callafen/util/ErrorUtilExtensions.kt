/*
 * Maps each error type to a string resource id, not a string, for showing request errors. Only
 * IO_GENERAL reads the context, asking NetworkUtil whether a network is available. HTTP_OTHER,
 * OTHER and any other StreamErrorType implementation all resolve to the same requesterror_other
 * id.
 */
package au.com.callafen.util

import android.content.Context

import au.com.callafen.R

@SuppressWarnings("WeakerAccess")
fun ErrorUtil.StreamErrorType.resolveToString(context: Context): Int {

    return when (this) {

        ErrorUtil.GeneralErrorType.SSL -> {
            R.string.requesterror_ssl
        }

        ErrorUtil.GeneralErrorType.IO_GENERAL -> {
            // Checked on every call, so the same IO_GENERAL error can resolve to the generic IO
            // message or the no-internet message as connectivity changes.
            if (NetworkUtil.isNetworkAvailable(context)) {
                R.string.requesterror_io
            } else {
                R.string.requesterror_nointernet
            }
        }

        ErrorUtil.GeneralErrorType.IO_INVALIDJSONDOCUMENT -> {
            R.string.requesterror_ioinvalidjsondocument
        }

        ErrorUtil.GeneralErrorType.HTTP -> {
            R.string.requesterror_http
        }

        ErrorUtil.GeneralErrorType.NETWORK_TIMEOUT -> {
            R.string.requesterror_networktimeout
        }

        ErrorUtil.HttpErrorType.HTTP_CLIENT -> {
            R.string.requesterror_httpclient
        }

        ErrorUtil.HttpErrorType.HTTP_SERVER -> {
            R.string.requesterror_httpserver
        }

        ErrorUtil.HttpErrorType.HTTP_OTHER -> {
            R.string.requesterror_other
        }

        ErrorUtil.GeneralErrorType.OTHER -> {
            R.string.requesterror_other
        }

        else -> {
            // Covers StreamErrorType implementations beyond the two enums; the when expression
            // needs it because the interface isn't sealed.
            R.string.requesterror_other
        }

    }

}
