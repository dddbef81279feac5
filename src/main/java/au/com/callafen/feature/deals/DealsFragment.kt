/*
 * Shows deals in a swipe-to-refresh list and lets the user open or share them. Injection runs in
 * onCreate. The view attaches to DealsPresenter in onCreateView and detaches in onDestroy. Loads
 * are requested on every resume, on pull-to-refresh, and when the bottom navigation selects this
 * screen. The presenter pushes RequestState updates back through showLoadDealsResult, which drives
 * the spinner, the adapter and the empty placeholder. Opening a deal sets a flag, so the next
 * onResume records the return and asks for a store review.
 */
package au.com.callafen.feature.deals

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.callafen.R
import au.com.callafen.data.remote.model.Deal
import au.com.callafen.feature.analytics.AppAnalyticsHelper.Companion.DealOpenTransition
import au.com.callafen.feature.analytics.AppAnalyticsHelper.Companion.Screen
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.store.StoreService
import au.com.callafen.util.CommonUtil
import au.com.callafen.util.PresenterUtil.Actions
import au.com.callafen.util.PresenterUtil.DealsPresenterActions
import au.com.callafen.util.StringUtil
import au.com.callafen.util.ViewUtil
import au.com.callafen.util.extensions.setIsRefreshing
import au.com.callafen.util.extensions.showSnackbarMessage
import au.com.callafen.util.resolveToString
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlin.Pair
import kotlinx.android.synthetic.main.fragment_deals.*

class DealsFragment : Fragment(), DealsMvpView {
    companion object {
        fun newInstance() = DealsFragment()
    }

    // Set only when the host is a DashboardActivity. The list setup, analytics, review requests
    // and error strings all use it, so they depend on that host.
    private lateinit var parentActivity: DashboardActivity

    @Inject
    lateinit var appAnalyticsService: AppAnalyticsService

    @Inject
    lateinit var currentUserInfoService: CurrentUserInfoService

    @Inject
    lateinit var dealsPresenter: DealsPresenter

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var storeService: StoreService

    private lateinit var recyclerAdapter: DealsAdapter
    // Set when a deal link is launched and cleared by the next onResume, so each return from the
    // external viewer is counted once.
    private var userWasViewingDeal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseActivity)?.getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_deals, container, false)
        // Attached here and detached in onDestroy. Between the two, the presenter can push load
        // results to this view.
        dealsPresenter.attachView(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.let {
            parentActivity = it
            // parentActivity must be assigned before init, because the layout manager is built
            // with it as its context.
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only true when the user is coming back from a deal they opened. In that case the return
        // is tracked, the flag is reset and a store review is requested.
        if (userWasViewingDeal) {
            appAnalyticsService.trackDealOpen(DealOpenTransition.RETURNED_TO_APP)
            userWasViewingDeal = false
            storeService.requestReview(parentActivity)
        }
        // Deals reload on every resume, including the return from an opened deal.
        dealsPresenter.loadDeals()
    }

    // Records the deals screen view and refreshes the list when this screen is picked in the
    // bottom navigation.
    fun wasBottomNavigationViewSelected() {
        appAnalyticsService.trackScreen(parentActivity, Screen.DEALS)
        dealsPresenter.loadDeals()
    }

    override fun onDestroy() {
        // Detaching clears the presenter's subscriptions, so no load result reaches this fragment
        // after it is destroyed.
        dealsPresenter.detachView()
        super.onDestroy()
    }

    private fun init() {
        dealsSwipeRefresh.apply {
            isEnabled = true
            setColorSchemeResources(*ViewUtil.colorPalleteSwipeRefresh)
            // A pull starts a new load. After that, the spinner is turned on and off by
            // showLoadDealsResult.
            setOnRefreshListener { dealsPresenter.loadDeals() }
        }
        initialiseRecyclerView()
    }

    private fun initialiseRecyclerView() {
        recyclerAdapter = DealsAdapter(
            parentView = this,
            picasso = picasso
        )

        dealsRecyclerView.apply {
            adapter = recyclerAdapter
            layoutManager = LinearLayoutManager(parentActivity)
        }
    }

    // first is the deal title, second its link.
    fun triggerShareDeal(titleUrl: Pair<String, String>) {
        // The shared link gets the same tracking suffix as an opened link, built from the
        // presenter's current category.
        startActivity(
            CommonUtil.createShareDealIntent(
                title = titleUrl.first,
                url = StringUtil.createDealTrackingUrlSuffix(
                    url = titleUrl.second,
                    category = dealsPresenter.category
                )
            )
        )
        appAnalyticsService.trackDealShare()
    }

    fun triggerOpenDeal(url: String?) {
        url?.let {
            // The flag is set before the launch so that the following onResume treats the return
            // as coming back from this deal.
            userWasViewingDeal = true
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        StringUtil.createDealTrackingUrlSuffix(
                            url = it,
                            category = dealsPresenter.category
                        )
                    )
                )
            )
            // The open total only grows when a link exists. A null url shows a snackbar and
            // changes nothing else.
            dealsPresenter.incrementDealOpenTotal()
        } ?: run { dealsCoordinatorLayout.showSnackbarMessage("Deal link is missing") }
    }

    // Formats the errorContextString resource with the load-deals message as its argument and
    // shows it in a snackbar. Any other action is ignored.
    private fun handlePresenterError(context: Context, errorContextString: Int, actions: Actions?) {
        when (actions as DealsPresenterActions) {
            DealsPresenterActions.LOAD_DEALS -> {
                dealsCoordinatorLayout.showSnackbarMessage(
                    context.resources.getString(
                        errorContextString,
                        context.resources.getString(R.string.deals_error_presenter_loaddeals)
                    )
                )
                // The placeholder appears only if no earlier items remain, so a failed refresh
                // keeps the old list on screen.
                dealsPlaceholderLayout.visibility = if (recyclerAdapter.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> Unit
        }
    }

    override fun showLoadDealsResult(requestState: RequestState<List<Deal>>) {
        // Initialising and Loading only change the spinner. Loaded and Error also update the list,
        // placeholder or snackbar.
        when (requestState) {
            is RequestState.Initialising -> dealsSwipeRefresh.setIsRefreshing(false)
            is RequestState.Loading -> dealsSwipeRefresh.setIsRefreshing(true)
            is RequestState.Loaded -> {
                dealsSwipeRefresh.setIsRefreshing(false)
                recyclerAdapter.setItems(requestState.result)
                // New results jump back to the top. The scroll is skipped when the list is empty.
                if (!recyclerAdapter.isEmpty()) dealsRecyclerView.layoutManager?.scrollToPosition(0)
                // The placeholder follows the new result: an empty list shows it, and any deal
                // hides it.
                dealsPlaceholderLayout.visibility = if (requestState.result.isEmpty()) View.VISIBLE else View.GONE
            }
            is RequestState.Error -> {
                dealsSwipeRefresh.setIsRefreshing(false)
                // errorType is resolved against the activity into the string resource used as the
                // snackbar's format.
                handlePresenterError(
                    context = parentActivity,
                    errorContextString = requestState.errorType.resolveToString(parentActivity),
                    actions = requestState.action
                )
            }
        }
    }
}
