/*
 * Runs the onboarding network work for an OnboardingMvpView: loading airport categories, and
 * creating the user from the chosen departing airports. Each request becomes a stream of
 * RequestState values tagged with an action. That stream runs on the io scheduler, is delivered on
 * the main thread, and is passed to the attached view, with errors logged first. Subscriptions are
 * held in disposables, which detachView clears. Submission is skipped when the OneSignal user is
 * not ready; instead, the selection is saved locally and the view is told onboarding is
 * incomplete.
 */
package au.com.callafen.feature.onboarding

import au.com.callafen.data.DataManager
import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.NewUserResponse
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

class OnboardingPresenter @Inject constructor(private val dataManager: DataManager,
                                              private val oneSignalService: OneSignalService) : BasePresenter<OnboardingMvpView>() {

    /**
     * Holds the subscriptions from loadAirports and submitDepartingAirports until detachView
     * clears them.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        // Clears the subscriptions before super.detachView runs, so pending requests stop first.
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    /*
     * Categories Load Handling
     */
    private fun loadCategoriesStream(): Single<CategoriesResponse>  {
        return dataManager.loadCategories()
    }

    internal fun loadAirports() {
        val action = PresenterUtil.OnboardingPresenterActions.READ_CATEGORIES
        // withStateAnd tags each RequestState with READ_CATEGORIES, and that action comes back on
        // Error states for logging.
        disposables + loadCategoriesStream().toObservable()
                .withStateAnd(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requestState ->
                    if (requestState is RequestState.Error) {
                        // Error states are logged here and still forwarded below, so the view
                        // decides how to present them.
                        handleRequestError(requestState.error, this.javaClass.name, "loadAirports", requestState.action as PresenterUtil.OnboardingPresenterActions, requestState.errorType)
                    }
                    // mvpView is null once the view is detached, in which case the state is
                    // dropped.
                    mvpView?.showLoadAirportsResult(requestState)
                })
    }

    /*
     * Airports Submission
     */
    private fun submitDepartingAirportsStream(selectedAirportList: List<String>): Single<NewUserResponse> {
        return dataManager.submitOnboardingUserDetails(selectedAirportList)
    }

    internal fun submitDepartingAirports(selectedAirportList: List<String>) {
        // isUserIdReady is true only for a subscribed device, so a missing device state also takes
        // this path.
        if (oneSignalService.isUserIdReady.not()) {
            setIncompleteOnboardingState(selectedAirportList)
            return
        }

        val action = PresenterUtil.OnboardingPresenterActions.CREATE_USER
        // Follows the same pipeline as loadAirports, but tags states with CREATE_USER so errors
        // can be told apart in logs and in the activity.
        disposables + submitDepartingAirportsStream(selectedAirportList).toObservable()
                .withStateAnd(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requestState ->
                    if (requestState is RequestState.Error) {
                        handleRequestError(requestState.error, this.javaClass.name, "submitDepartingAirports", requestState.action as PresenterUtil.OnboardingPresenterActions, requestState.errorType)
                    }
                    mvpView?.showSubmitDepartingAirportsResult(requestState)
                })
    }

    private fun setIncompleteOnboardingState(selectedAirportList: List<String>) {
        // Stores the selection so it is kept, and the view's dialog then ends onboarding.
        dataManager.saveIncompleteUserRegistration(selectedAirportList)
        mvpView?.showOnboardingIncomplete()
    }

    /*
     * Helpers
     */
    private fun handleRequestError(throwable: Throwable,
                                   classInFocus: String,
                                   methodName: String,
                                   action: PresenterUtil.OnboardingPresenterActions,
                                   streamError: ErrorUtil.StreamErrorType) {
        // Logs the class, method, action, throwable type and message in one line, before
        // reporting.
        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable.javaClass.name}', Reason - '${throwable.message}'")

        when (streamError) {
            // For the three HTTP error kinds, the throwable is cast to HttpException for network
            // logging, so those kinds must come with an HttpException. Every other kind is logged
            // as non-fatal.
            ErrorUtil.HttpErrorType.HTTP_CLIENT, ErrorUtil.HttpErrorType.HTTP_OTHER, ErrorUtil.HttpErrorType.HTTP_SERVER -> CrashlyticsUtil.logNetworkErrorException(throwable as HttpException, classInFocus, methodName, action.name)
            else -> CrashlyticsUtil.logNonFatalException(throwable, classInFocus, methodName, action.name)
        }
    }
}
