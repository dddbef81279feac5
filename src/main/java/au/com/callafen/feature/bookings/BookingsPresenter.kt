/*
 * Supplies the bookings list to the attached view and has an error-logging helper.
 * loadBookingsResourceItems builds a fixed list locally, without calling dataManager, and delivers
 * it at once to the view. detachView empties the disposables before the base detach.
 * handleRequestError logs a failure and reports it to Crashlytics.
 */
package au.com.callafen.feature.bookings

import au.com.callafen.R
import au.com.callafen.data.DataManager
import au.com.callafen.data.local.model.BookingsResource
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.clearIfNotDisposed

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class BookingsPresenter @Inject constructor(
    private val dataManager: DataManager
) : BasePresenter<BookingsMvpView>() {

    /**
     * Holds subscriptions for this presenter; it is emptied through clearIfNotDisposed when the
     * view detaches.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        disposables.clearIfNotDisposed()
        super.detachView()
    }

    fun loadBookingsResourceItems() {
        // Insertion order sets display order: flights, then hotels, both with a null subtitle, so
        // the adapter hides their subtitle rows.
        val retList = arrayListOf<BookingsResource>()
        retList.add(
            BookingsResource(
                BookingsResource.ResourceType.FLIGHTS,
                "Flights",
                R.drawable.bookings_flights,
                "https://flights.example/",
                null
            )
        )
        retList.add(
            BookingsResource(
                BookingsResource.ResourceType.HOTELS,
                "Hotels",
                R.drawable.bookings_hotels,
                "https://hotels.example/",
                null
            )
        )
        // If no view is attached, the safe call skips delivery and the list is dropped.
        mvpView?.showLoadBookingsResourceItemsResult(retList)
    }

    private fun handleRequestError(
        throwable: Throwable,
        classInFocus: String,
        methodName: String,
        action: PresenterUtil.BookingsPresenterActions,
        streamError: ErrorUtil.StreamErrorType
    ) {

        // One log line records class, method, action, exception class and message.
        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable::class.java.name}', Reason - '${throwable.message}'")
        // The three HTTP error kinds are reported as network errors; every other kind goes to the
        // non-fatal path.
        if (streamError == ErrorUtil.HttpErrorType.HTTP_CLIENT
            || streamError == ErrorUtil.HttpErrorType.HTTP_OTHER
            || streamError == ErrorUtil.HttpErrorType.HTTP_SERVER
        ) {
            // Callers passing an HTTP error kind must pass an HttpException, or this cast throws
            // ClassCastException.
            CrashlyticsUtil.logNetworkErrorException(
                throwable as HttpException,
                classInFocus,
                methodName,
                action.name
            )
        } else {
            CrashlyticsUtil.logNonFatalException(
                throwable,
                classInFocus,
                methodName,
                action.name
            )
        }
    }
}
