/*
 * Sorts a Retrofit HttpException into client, server or other categories by its status code,
 * logging each case.
 */
package au.com.callafen.util.extensions

import au.com.callafen.util.ErrorUtil
import retrofit2.HttpException
import timber.log.Timber

/**
 * For example, 404 maps to HTTP_CLIENT, 503 maps to HTTP_SERVER, and 302 falls through to
 * HTTP_OTHER.
 */
fun HttpException.httpErrorType(): ErrorUtil.HttpErrorType = when (code()) {
    in 400..499 -> {
        Timber.e("Type - CLIENT, Code - ${code()}, Message - ${message()}")
        ErrorUtil.HttpErrorType.HTTP_CLIENT
    }
    in 500..599 -> {
        Timber.e("Type - SERVER, Code - ${code()}, Message - ${message()}")
        ErrorUtil.HttpErrorType.HTTP_SERVER
    }
    else -> {
        Timber.e("Type - OTHER, Code - ${code()}, Message - ${message()}")
        ErrorUtil.HttpErrorType.HTTP_OTHER
    }
}
