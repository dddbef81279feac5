/*
 * Reports caught exceptions to Firebase Crashlytics as non-fatal events, with one path for
 * Retrofit HTTP failures and one for any Throwable. Both methods first write an error line to
 * Timber. They then add breadcrumb lines: class and method first, then any supporting strings in
 * the order passed. Only after those do they call recordException, because Crashlytics attaches
 * logged lines to the report that follows them. The HTTP path also logs the failing request's URL,
 * headers and body before the supporting lines.
 */
package au.com.callafen.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.HttpException

import timber.log.Timber

@SuppressWarnings("WeakerAccess", "TooGenericExceptionCaught")
object CrashlyticsUtil {

    fun logNetworkErrorException(exception: HttpException, classInFocus: String,
                                 methodName: String, vararg supportingLogArray: String) {

        val networkErrorIntroTag = "Network Error"

        val initialLog = "Class - '$classInFocus', Method - '$methodName'"

        Timber.e("$networkErrorIntroTag Logged: $initialLog")

        val crashlyticsInstance = FirebaseCrashlytics.getInstance()
        crashlyticsInstance.log(initialLog)

        // response() can be null, as can the raw OkHttp response and its request; each let skips
        // the request lines when a level is missing, and the rest of the report still goes out.
        val response = exception.response()
        response?.let {
            it.raw()?.let { rawResponse ->
                rawResponse.request?.let { request ->
                    crashlyticsInstance.log("Request URL - '${request.url}'")
                    crashlyticsInstance.log("Request Headers - '${request.headers}'")
                    crashlyticsInstance.log("Request Body - '${request.body}'")
                }
            }
        }

        supportingLogArray.forEach { crashlyticsInstance.log(it) }

        // Recorded last so every line logged above travels with this exception's report.
        crashlyticsInstance.recordException(exception)

    }

    fun logNonFatalException(exception: Throwable,
                             classInFocus: String,
                             methodName: String,
                             vararg supportingLogArray: String) {

        val nonFatalExceptionIntroTag = "Non Fatal Exception"

        val initialLog = "Class - '$classInFocus', Method - '$methodName'"

        Timber.e("$nonFatalExceptionIntroTag Logged: $initialLog")

        val crashlyticsInstance = FirebaseCrashlytics.getInstance()
        crashlyticsInstance.log(initialLog)

        supportingLogArray.forEach { crashlyticsInstance.log(it) }

        crashlyticsInstance.recordException(exception)

    }

}
