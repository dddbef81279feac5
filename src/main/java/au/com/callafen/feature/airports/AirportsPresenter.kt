/*
 * Loads departing airports from the server and marks the ones already saved as checked. It sends a
 * chosen airport to the server, or only to local storage when the notification user id is not
 * ready. Both requests run on the io scheduler, deliver RequestState values on the main thread and
 * are held in one CompositeDisposable that detachView clears. Errors are logged with Timber and
 * Crashlytics before the state goes to the view. View calls are skipped while no view is attached.
 */
package au.com.callafen.feature.airports

import au.com.callafen.data.DataManager
import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.Category
import au.com.callafen.data.remote.model.UpdateCategoriesResponse
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.notification.OneSignalService
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.withStateAnd
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class AirportsPresenter
@Inject constructor(private val dataManager: DataManager,
                    private val oneSignalService: OneSignalService)
    : BasePresenter<AirportsMvpView>() {

    // Holds each running load and update, so that detaching the view can stop all of them
    // together.
    private val disposables = CompositeDisposable()

    override fun detachView() {
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    /*
        LOAD DEPARTING AIRPORTS
     */

    private fun loadAirportsStream(): Observable<List<Category>> {
        // Each upstream emits once, so combineLatest yields a single list. Observable.just reads
        // the saved names when this method is called on the calling thread, not on the io
        // scheduler.
        return Observable.combineLatest(
            dataManager.loadCategories().toObservable(),
            Observable.just(dataManager.getSelectedCategories()),
            BiFunction {
                response: CategoriesResponse,
                savedAirportList: List<String> ->
                response.categoryList.orEmpty()
                    .map { category: Category ->
                        savedAirportList.forEach {
                            // Names match without regard to case, so a saved "sydney" checks a
                            // category named "Sydney". The category object is changed in place,
                            // and a null categoryList gives an empty list.
                            if (category.name.toLowerCase() == it.toLowerCase()) {
                                category.isChecked = true
                            }
                        }
                        category
                    }
            }
        )
    }

    internal fun loadAirports() {
        // Each call starts a new subscription, so a refresh and the first load can both report to
        // the view.
        disposables.plus(
            loadAirportsStream()
                .withStateAnd(PresenterUtil.CategoriesPresenterActions.READ_AIRPORTS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requestState ->
                    if (requestState is RequestState.Error) {
                        // The error is logged here before the Error state reaches the view, which
                        // then shows the snackbar.
                        handleRequestError(
                            requestState.error,
                            this@AirportsPresenter.javaClass.name,
                            "loadAirports",
                            requestState.action as PresenterUtil.CategoriesPresenterActions,
                            requestState.errorType)
                    }

                    mvpView?.showLoadAirportsResult(requestState)
                }
        )
    }

    /*
        UPDATE DEPARTING AIRPORTS
     */

    private fun updateAirportsStream(selectedAirportList: List<String>): Single<UpdateCategoriesResponse> {
        return dataManager.updateUserAirports(selectedAirportList)
    }

    internal fun updateAirports(selectedAirportList: List<String>) {
        // When the OneSignal user id is not ready, no server request is made. The selection is
        // only saved locally and the view is told so.
        if (!oneSignalService.isUserIdReady) {
            updateAirportsLocally(selectedAirportList)
            return
        }

        disposables.plus(
            updateAirportsStream(selectedAirportList)
                .toObservable()
                .withStateAnd(PresenterUtil.CategoriesPresenterActions.UPDATE_AIRPORTS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requestState ->
                    if (requestState is RequestState.Error) {
                        handleRequestError(
                            requestState.error,
                            this@AirportsPresenter.javaClass.name,
                            "updateAirports",
                            requestState.action as PresenterUtil.CategoriesPresenterActions,
                            requestState.errorType)
                    }

                    mvpView?.showUpdateAirportsResult(requestState)
                }
        )
    }

    /*
        UPDATE DEPARTING AIRPORTS LOCALLY
        - Occurs when OneSignal ID is not ready when updating airports
     */

    private fun updateAirportsLocally(selectedAirportList: List<String>) {
        // This path emits no Loading or Error state, so the view shows no progress dialog here.
        dataManager.saveUpdatedAirportsLocally(selectedAirportList)
        mvpView?.showUpdateAirportsLocallyResult()
    }

    /*
        HANDLE ERROR
     */

    private fun handleRequestError(
        throwable: Throwable,
        classInFocus: String,
        methodName: String,
        action: PresenterUtil.CategoriesPresenterActions,
        streamError: ErrorUtil.StreamErrorType
    ) {
        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable.javaClass.name}', Reason - '${throwable.message}'")
        when (streamError) {
            // These three error types are expected to come from an HttpException, which the cast
            // requires. Any other type is logged as a non-fatal exception.
            ErrorUtil.HttpErrorType.HTTP_CLIENT,
            ErrorUtil.HttpErrorType.HTTP_OTHER,
            ErrorUtil.HttpErrorType.HTTP_SERVER -> {
                CrashlyticsUtil.logNetworkErrorException(
                    throwable as HttpException,
                    classInFocus,
                    methodName,
                    action.name
                )
            }
            else -> {
                CrashlyticsUtil.logNonFatalException(
                    throwable,
                    classInFocus,
                    methodName,
                    action.name
                )
            }
        }
    }
}
