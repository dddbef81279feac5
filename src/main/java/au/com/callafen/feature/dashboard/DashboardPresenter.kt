package au.com.callafen.feature.dashboard

import au.com.callafen.data.DataManager
import au.com.callafen.data.local.PreferencesService
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.notification.OneSignalService
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.withStateAnd

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class DashboardPresenter @Inject constructor(private val dataManager: DataManager, private val oneSignalService: OneSignalService, private val preferencesService: PreferencesService) : BasePresenter<DashboardMvpView>() {

    /**
     * Owns the registration subscriptions. They are cleared on detach so results never reach a
     * released view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun detachView() {
        // Clearing comes before super.detachView() so no in-flight callback runs between the view
        // being dropped and the subscriptions being cleared.
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    fun incrementMainScreenLoadTotal() = dataManager.incrementMainScreenLoadTotal()

    /**
     * The checks run in order: already registered, OneSignal user id ready, categories selected.
     * Only the last one prompts the user. Each failed check just returns, and the next call tries
     * again.
     */
    fun confirmUserRegistration() {
        // If we know the user is already registered - don't attempt to make the API call
        if (dataManager.getOneSignalUserIdRegistrationState()) {
            Timber.v("User already registered with IKTP API")
            return
        }
        // We can't submit the user details until the OneSignal subscription userId has been initialised
        if (!oneSignalService.isUserIdReady) {
            Timber.v("OneSignal User ID not ready for registration.")
            return
        }
        // We can't submit the user details until they've updated their category selection.
        if (preferencesService.getSelectedCategories().none { it.isNotEmpty() }) {
            Timber.v("User must update their list of categories")
            // Does nothing when no view is attached.
            mvpView?.requestUserUpdateAirports()
            return
        }
        val action = PresenterUtil.DashboardPresenterActions.CREATE_USER
        val userRegistrationObservable = dataManager.registerUserDetails().toObservable()
        val disposable = userRegistrationObservable
            .withStateAnd(action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state is RequestState.Error) {
                    // The cast holds because the action passed to withStateAnd above is always a
                    // DashboardPresenterActions.
                    handleRequestError(state.error, javaClass.name, "confirmUserRegistration", state.action as PresenterUtil.DashboardPresenterActions, state.errorType)
                }
            }
        disposables.plus(disposable)
    }

    /**
     * Logs a request error and reports it to Crashlytics.
     *
     * @param exception     the Exception that was thrown by the stream
     * @param classInfo     the current class for debugging purposes
     * @param methodName    the method in which the error occurred
     * @param action        the enum for the action that was happening
     * @param streamError The ErrorUtil StreamError type for error handling within the reduce/stream handler
     */
    private fun handleRequestError(exception: Throwable, classInfo: String, methodName: String, action: PresenterUtil.DashboardPresenterActions, streamError: ErrorUtil.StreamErrorType) {
        Timber.e("Error: Class - '$classInfo', Method - '$methodName', Action - '${action.name}', Type - '${exception::class.java.name}', Reason - '${exception.message}'")
        // Only these three HTTP types are cast to HttpException. A stream error of any other type
        // is logged as a non-fatal instead.
        if (streamError == ErrorUtil.HttpErrorType.HTTP_CLIENT || streamError == ErrorUtil.HttpErrorType.HTTP_OTHER || streamError == ErrorUtil.HttpErrorType.HTTP_SERVER) {
            CrashlyticsUtil.logNetworkErrorException(exception as HttpException, classInfo, methodName, action.name)
        } else {
            CrashlyticsUtil.logNonFatalException(exception, classInfo, methodName, action.name)
        }
    }
}
