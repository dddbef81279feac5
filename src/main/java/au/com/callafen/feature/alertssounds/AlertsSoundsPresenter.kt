/*
 * Presenter for the alerts and sounds settings: each action builds an RxJava Single from
 * DataManager, wraps it with withStateAnd under an action tag, runs it on the io scheduler and
 * handles the resulting states on the main thread. The two toggle actions are gated first on
 * OneSignal having a user id and then on that id being registered; when it is not registered they
 * start registration instead of toggling. All subscriptions share one CompositeDisposable that is
 * cleared on detachView. Every Error state is logged through Timber and sent to Crashlytics, split
 * by HTTP or non-HTTP error type.
 */
package au.com.callafen.feature.alertssounds

import au.com.callafen.data.DataManager
import au.com.callafen.data.remote.model.UpdatePreferenceResponse
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.notification.OneSignalService
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.withStateAnd

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class AlertsSoundsPresenter @Inject constructor(
        private val dataManager: DataManager,
        private val oneSignalService: OneSignalService
) : BasePresenter<AlertsSoundsMvpView>() {

    /**
     * Holds every subscription this presenter starts, so detaching the view can cancel all pending
     * requests at once.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        // Cancels pending requests before the base detach, so no late state reaches a view that is
        // going away.
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    /**
     * Requests the inverse of the locally stored flag, read when the Single is built; e.g. a
     * stored true sends false.
     */
    private fun toggleReceiveAlertsStream(): Single<UpdatePreferenceResponse> = dataManager.updateReceiveNotificationsPreference(dataManager.getRemoteNotificationsEnabledState().not())

    internal fun toggleReceiveAlerts() {
        when {

            // No OneSignal id yet: nothing is sent and the view gets no result callback.
            oneSignalService.isUserIdReady.not() -> {

                Timber.v("OneSignal User ID not ready for registration.")

            }

            // Id known but not registered: registration runs instead of the toggle, and the toggle
            // is not retried after it, so the user must trigger it again.
            dataManager.getOneSignalUserIdRegistrationState().not() -> {

                registerUserForNotifications()

            }

            else -> {

                // Every state from the stream is forwarded to the view below; Error states are
                // also logged first.
                disposables.plus(

                        toggleReceiveAlertsStream()
                                .toObservable()
                                .withStateAnd(PresenterUtil.AlertsSoundsPresenterActions.UPDATE_REMOTENOTIFICATIONSSTATE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { state ->
                                    when (state) {

                                        is RequestState.Error -> {

                                            // The cast relies on the state carrying the same
                                            // action enum passed to withStateAnd above.
                                            handleRequestError(
                                                    throwable = state.error,
                                                    classInFocus = this::class.java.name,
                                                    methodName = "toggleReceiveAlerts",
                                                    action = state.action as PresenterUtil.AlertsSoundsPresenterActions,
                                                    streamError = state.errorType
                                            )

                                        }

                                    }

                                    // Runs for every state, error ones included, after logging, so
                                    // the view sees failures as well as results.
                                    mvpView?.showToggleReceiveNotificationsResult(state)

                                })

            }

        }
    }

    /**
     * Same inversion as the notifications toggle, applied to the deal sound flag.
     */
    private fun toggleNewDealSoundStream(): Single<UpdatePreferenceResponse> = dataManager.updateNewDealSoundPreference(dataManager.getDealSoundEnabledState().not())

    /**
     * Follows the same three-way gating as toggleReceiveAlerts, tagging its stream as
     * UPDATE_DEALSOUNDSTATE.
     */
    internal fun toggleNewDealSound() {
        when {

            oneSignalService.isUserIdReady.not() -> {

                Timber.v("OneSignal User ID not ready for registration.")

            }

            dataManager.getOneSignalUserIdRegistrationState().not() -> {

                registerUserForNotifications()

            }

            else -> {

                disposables.plus(

                        toggleNewDealSoundStream()
                                .toObservable()
                                .withStateAnd(PresenterUtil.AlertsSoundsPresenterActions.UPDATE_DEALSOUNDSTATE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { state ->
                                    when (state) {

                                        is RequestState.Error -> {

                                            handleRequestError(
                                                    throwable = state.error,
                                                    classInFocus = this::class.java.name,
                                                    methodName = "toggleNewDealSound",
                                                    action = state.action as PresenterUtil.AlertsSoundsPresenterActions,
                                                    streamError = state.errorType
                                            )

                                        }

                                    }

                                    // Like the notifications toggle, the view receives every
                                    // state, including errors.
                                    mvpView?.showToggleNewDealSoundResult(state)

                                })

            }

        }
    }

    /**
     * Registers the user's details; only logs the outcome and never calls the view, so a waiting
     * screen is not told when registration finishes.
     */
    private fun registerUserForNotifications() {

        disposables.plus(

                dataManager.registerUserDetails()
                        .toObservable()
                        .withStateAnd(PresenterUtil.AlertsSoundsPresenterActions.CREATE_USER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { state ->

                            when (state) {

                                is RequestState.Loaded -> Timber.i("User is now registered with Skyfare API")

                                is RequestState.Error -> handleRequestError(
                                        throwable = state.error,
                                        classInFocus = this::class.java.name,
                                        methodName = "registerUserForNotifications",
                                        action = state.action as PresenterUtil.AlertsSoundsPresenterActions,
                                        streamError = state.errorType
                                )

                            }

                        })

    }

    /**
     * Passes monthDuration through unchanged; no range or sign check happens in this presenter.
     */
    private fun updatePauseAlertsStream(monthDuration: Int): Single<UpdatePreferenceResponse> = dataManager.updatePauseAlerts(monthDuration)

    /**
     * Unlike the toggles, this is not gated on the OneSignal id or its registration.
     */
    fun updatePauseAlerts(monthDuration: Int) {

        disposables.plus(

                updatePauseAlertsStream(monthDuration)
                        .toObservable()
                        .withStateAnd(PresenterUtil.AlertsSoundsPresenterActions.UPDATE_PAUSEALERTS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { state ->
                            when (state) {

                                is RequestState.Error -> {

                                    handleRequestError(
                                            throwable = state.error,
                                            classInFocus = this::class.java.name,
                                            methodName = "updatePauseAlerts",
                                            action = state.action as PresenterUtil.AlertsSoundsPresenterActions,
                                            streamError = state.errorType
                                    )

                                }

                            }

                            // The view receives every state here too, including errors after they
                            // are logged.
                            mvpView?.showUpdatePauseAlertsResult(state)

                        })

    }

    /**
     * Logs an error with its class, method and action, then picks the Crashlytics call by error
     * category.
     */
    private fun handleRequestError(
            throwable: Throwable,
            classInFocus: String,
            methodName: String,
            action: PresenterUtil.AlertsSoundsPresenterActions,
            streamError: ErrorUtil.StreamErrorType) {

        // Uses the throwable's runtime class name so the log shows the concrete exception type.
        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable::class.java.name}', Reason - '${throwable.message}'")

        when (streamError) {

            // These three categories cast the throwable to HttpException, so they must only be
            // produced for HTTP failures; a mismatched throwable would throw here.
            ErrorUtil.HttpErrorType.HTTP_CLIENT, ErrorUtil.HttpErrorType.HTTP_OTHER, ErrorUtil.HttpErrorType.HTTP_SERVER ->

                CrashlyticsUtil.logNetworkErrorException(
                        throwable as HttpException,
                        classInFocus,
                        methodName,
                        action.name
                )

            else -> CrashlyticsUtil.logNonFatalException(
                    throwable,
                    classInFocus,
                    methodName,
                    action.name
            )

        }

    }

}
