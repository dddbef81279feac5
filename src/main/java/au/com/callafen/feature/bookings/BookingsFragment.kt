/*
 * Bookings tab of the dashboard. onCreate injects the presenter and analytics, and onCreateView
 * attaches this fragment to the presenter. onViewCreated builds the list and asks for items, but
 * only when the host is a DashboardActivity. The presenter sends the items back through
 * showLoadBookingsResourceItemsResult into the adapter. Taps from the adapter reach
 * bookingsResourceSelected, which logs the choice and opens the item's URL with an ACTION_VIEW
 * intent. The presenter is detached in onDestroy.
 */
package au.com.callafen.feature.bookings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import au.com.callafen.R
import au.com.callafen.data.local.model.BookingsResource
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.util.StringUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_bookings.view.*

class BookingsFragment : Fragment(), BookingsMvpView {
    companion object {
        fun newInstance(): BookingsFragment {
            return BookingsFragment()
        }
    }

    @Inject
    lateinit var bookingsPresenter: BookingsPresenter

    @Inject
    lateinit var appAnalyticsService: AppAnalyticsService

    private lateinit var parentActivity: DashboardActivity
    private lateinit var recyclerAdapter: BookingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseActivity)?.getActivityComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bookings, container, false)
        // Attaching here, before onViewCreated asks for items, means the presenter has a view to
        // report to.
        bookingsPresenter.attachView(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? DashboardActivity)?.let {
            parentActivity = it
            init()
        }
    }

    fun wasBottomNavigationViewSelected() {
        // Needs parentActivity, so this must only be called after onViewCreated ran under a
        // DashboardActivity.
        appAnalyticsService.trackScreen(parentActivity, AppAnalyticsHelper.Companion.Screen.BOOKINGS)
    }

    private fun init() {
        initialiseRecyclerView()

        // The adapter must exist first, because the presenter calls back at once, within this
        // call, into showLoadBookingsResourceItemsResult.
        bookingsPresenter.loadBookingsResourceItems()
    }

    private fun initialiseRecyclerView() {
        recyclerAdapter =
            BookingsAdapter(this)
        requireView().bookingsRecyclerView.adapter = recyclerAdapter
        this.requireView().bookingsRecyclerView.layoutManager = LinearLayoutManager(parentActivity)
    }

    fun bookingsResourceSelected(resource: BookingsResource) {
        // Flights and hotels URLs go through StringUtil helpers before parsing, holidays are
        // parsed as stored, and any other type does nothing.
        when (resource.type) {
            BookingsResource.ResourceType.FLIGHTS -> {
                appAnalyticsService.trackBookingsFlights()

                // open website in browser
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.createFlightsTrackingUrlSuffix(resource.websiteUrl))))
            }
            BookingsResource.ResourceType.HOTELS -> {
                appAnalyticsService.trackBookingsHotels()

                // open website in browser
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.createHotelsTrackingUrlSuffix(resource.websiteUrl))))
            }
            BookingsResource.ResourceType.HOLIDAYS -> {
                appAnalyticsService.trackBookingsHolidays()

                // open website in browser
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resource.websiteUrl)))
            }
            else -> {
                // no op
            }
        }
    }

    override fun onDestroy() {
        // Detaching before super lets the presenter clear its subscriptions and drop this view.
        bookingsPresenter.detachView()
        super.onDestroy()
    }

    override fun showLoadBookingsResourceItemsResult(items: List<BookingsResource>) {
        // Called during init, synchronously; it replaces the whole adapter list.
        recyclerAdapter.setItems(items)
    }
}
