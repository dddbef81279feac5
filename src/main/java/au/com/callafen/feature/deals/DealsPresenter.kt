/*
 * Loads deals from DataManager, drops expired ones unless the user chose to see them, and pushes
 * each load state to the attached DealsMvpView on the main thread. Every loadDeals call adds its
 * subscription to one CompositeDisposable, which detachView clears. Failures are logged and
 * reported before the error state is forwarded to the view.
 */
package au.com.callafen.feature.deals

import au.com.callafen.data.DataManager
import au.com.callafen.data.remote.model.Deal
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.feature.common.RequestState
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil.DealsPresenterActions
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.withStateAnd
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class DealsPresenter @Inject constructor(
    private val dataManager: DataManager
) : BasePresenter<DealsMvpView>() {

    private val disposables = CompositeDisposable()

    override fun detachView() {
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    /**
     * Read again on each access. The first selected category tags the deal links the fragment
     * opens or shares.
     */
    val category get() = dataManager.getSelectedCategories().first()

    private fun loadDealsStream(): Observable<List<Deal>> {
        val dealsStream = dataManager.loadDepartingAirportDeals()
        // The expired-deals setting is read once, when the stream is built, so a change only takes
        // effect on the next loadDeals.
        val showExpiredDealsStream = Observable.just(dataManager.getShowExpiredDealsState())

        // Pairs each deals emission with the single setting value. With the setting off, deals
        // whose isExpired is true, false and null leave the false and null ones; with it on, all
        // three are kept.
        return Observable.combineLatest(
            dealsStream, showExpiredDealsStream,
            { deals: List<Deal>, showExpiredDeals: Boolean ->
                // Expired deals are kept only when showing expired deals is enabled
                deals.filter { deal ->
                    deal.isExpired?.let { isExpired ->
                        deal.isExpired == true && isExpired == showExpiredDeals || isExpired == false
                    } ?: true
                }
            }
        )
    }

    internal fun loadDeals() {
        // withStateAnd wraps the stream in RequestState values tagged LOAD_DEALS. Adding the
        // subscription to disposables lets detachView cancel it.
        disposables + loadDealsStream().withStateAnd(action = DealsPresenterActions.LOAD_DEALS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Errors are logged first and are still forwarded to the view like any other
                // state.
                if (it is RequestState.Error) {
                    handleRequestError(
                        throwable = it.error,
                        classInFocus = this.javaClass.name,
                        methodName = ::loadDeals.name,
                        action = it.action as DealsPresenterActions,
                        streamError = it.errorType
                    )
                }

                // The safe call drops the state when no view is attached.
                mvpView?.showLoadDealsResult(it)
            }
    }

    fun incrementDealOpenTotal() = dataManager.incrementDealOpenTotal()

    private fun handleRequestError(
        throwable: Throwable,
        classInFocus: String,
        methodName: String,
        action: DealsPresenterActions,
        streamError: ErrorUtil.StreamErrorType
    ) {
        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable::class.java.name}', Reason - '${throwable.message}'")

        // HTTP error types are reported with their HttpException as network errors. Every other
        // type goes to the non-fatal log.
        when (streamError) {
            ErrorUtil.HttpErrorType.HTTP_CLIENT,
            ErrorUtil.HttpErrorType.HTTP_SERVER,
            ErrorUtil.HttpErrorType.HTTP_OTHER ->
                CrashlyticsUtil.logNetworkErrorException(
                    throwable as HttpException,
                    classInFocus,
                    methodName,
                    action.name
                )
            else ->
                CrashlyticsUtil.logNonFatalException(throwable, classInFocus, methodName, action.name)
        }
    }
}
