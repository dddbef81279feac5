package au.com.callafen.util

// All error types are enumed, a 'StreamErrorType', which is just an interface, is used to generalise.

@SuppressWarnings("WeakerAccess")
object ErrorUtil {

    enum class GeneralErrorType : StreamErrorType {
        SSL,
        HTTP,
        OTHER,
        IO_GENERAL,
        IO_INVALIDJSONDOCUMENT,
        NETWORK_TIMEOUT
    }

    enum class HttpErrorType : StreamErrorType {
        HTTP_CLIENT,
        HTTP_SERVER,
        HTTP_OTHER
    }

    /**
     * Marker interface that lets both enums be passed as one error type.
     */
    interface StreamErrorType

}
