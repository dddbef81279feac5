/*
 * Callback through which the bookings presenter hands its built resource list to the view.
 */
package au.com.callafen.feature.bookings

import au.com.callafen.data.local.model.BookingsResource
import au.com.callafen.feature.common.MvpView

interface BookingsMvpView : MvpView {
    fun showLoadBookingsResourceItemsResult(items: List<BookingsResource>)
}
