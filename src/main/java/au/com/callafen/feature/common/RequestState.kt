/*
 * Sealed state of a request: initialising, loading, loaded with a result, or failed with the
 * throwable, its error type and an action.
 */
package au.com.callafen.feature.common

import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil

sealed class RequestState<out T> {
    object Initialising: RequestState<Nothing>()
    object Loading : RequestState<Nothing>()
    data class Loaded<out T>(val result: T) : RequestState<T>()
    data class Error(
        val error: Throwable,
        val errorType: ErrorUtil.StreamErrorType,
        val action: PresenterUtil.Actions
    ) : RequestState<Nothing>()
}
