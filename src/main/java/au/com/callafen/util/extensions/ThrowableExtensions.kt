/*
 * Classifies a Throwable into a GeneralErrorType by checking its runtime type in a fixed priority
 * order.
 */
package au.com.callafen.util.extensions

import au.com.callafen.util.ErrorUtil
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

fun Throwable.isIoException() = this is IOException

fun Throwable.isHttpException() = this is HttpException

fun Throwable.isSocketTimeoutException() = this is SocketTimeoutException

/**
 * Compares exact class names, so subclasses of SSLHandshakeException do not match.
 */
fun Throwable.isSSLHandshakeException() = this::class.java.name == SSLHandshakeException::class.java.name

/**
 * The timeout check must come first, because SocketTimeoutException is itself an IOException and
 * would otherwise be classed as IO_GENERAL.
 */
fun Throwable.streamErrorType(): ErrorUtil.GeneralErrorType = when {
    this.isSocketTimeoutException() -> ErrorUtil.GeneralErrorType.NETWORK_TIMEOUT
    this.isIoException() -> when {
        this::class.java.name.equals(SSLHandshakeException::class.java.name) ->
            ErrorUtil.GeneralErrorType.SSL

        // Only a plain EOFException whose message is "End of input", in any case, counts as an
        // invalid JSON document. Any other EOF is treated as IO_GENERAL.
        this::class.java.name.equals(EOFException::class.java.name)
                && this.message.equals("End of input", ignoreCase = true) ->
            ErrorUtil.GeneralErrorType.IO_INVALIDJSONDOCUMENT

        else -> ErrorUtil.GeneralErrorType.IO_GENERAL
    }

    this.isHttpException() -> ErrorUtil.GeneralErrorType.HTTP

    else -> ErrorUtil.GeneralErrorType.OTHER
}
