/*
 * Backs the More screen by delegating the expired-deals toggle to DataManager. Its
 * CompositeDisposable is cleared when the view detaches, before BasePresenter's own detach runs.
 * handleRequestError logs a failure with its class, method and action, then reports it to
 * Crashlytics according to its error type.
 */
package au.com.callafen.feature.more

import au.com.callafen.data.DataManager
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.clearIfNotDisposed
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class MorePresenter @Inject constructor(private val dataManager: DataManager) : BasePresenter<MoreMvpView>() {

    private val disposables = CompositeDisposable()

    override fun detachView() {
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    /**
     * Returns nothing; the fragment's checkbox is updated by its own subscription to the
     * expired-deals preference.
     */
    internal fun toggleShowExpiredDeals() {
        dataManager.toggleShowExpiredDealsState()
    }

    private fun handleRequestError(throwable: Throwable,
                                   classInFocus: String,
                                   methodName: String,
                                   action: PresenterUtil.MorePresenterActions,
                                   streamError: ErrorUtil.StreamErrorType) {

        // A single line carries the class, method, action name, exception class and message.
        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable.javaClass.name}', Reason - '${throwable.message}'")

        // All three HTTP branches cast throwable to HttpException, so a caller passing one of
        // those types must pass an HttpException or the cast throws ClassCastException; any other
        // type goes to the non-fatal log.
        when (streamError) {
            ErrorUtil.HttpErrorType.HTTP_CLIENT -> {
                CrashlyticsUtil.logNetworkErrorException(throwable as HttpException, classInFocus, methodName, action.name)
            }
            ErrorUtil.HttpErrorType.HTTP_SERVER -> {
                CrashlyticsUtil.logNetworkErrorException(throwable as HttpException, classInFocus, methodName, action.name)
            }
            ErrorUtil.HttpErrorType.HTTP_OTHER -> {
                CrashlyticsUtil.logNetworkErrorException(throwable as HttpException, classInFocus, methodName, action.name)
            }
            else -> {
                // Unknown error type and other handled errors
                CrashlyticsUtil.logNonFatalException(throwable, classInFocus, methodName, action.name)
            }
        }
    }
}
