/*
 * Shows a refreshable list of airports during onboarding and lets the user submit exactly one
 * departing airport. onCreateView inflates the layout, captures the hosting OnboardingActivity and
 * wires the views. onAttach then subscribes to the activity's two request-state subjects, so the
 * views and parentActivity must already be set by then. Load states drive the swipe spinner and
 * the adapter's items, while submit states drive a progress dialog and the end of onboarding.
 * Refreshing, submitting and image loading are all handed to the activity, and both subscriptions
 * are dropped in onDetach.
 */
package au.com.callafen.feature.onboarding.controllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.callafen.R
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.common.airport.AirportResultsAdapter
import au.com.callafen.feature.common.airport.AirportResultsViewParent
import au.com.callafen.feature.onboarding.OnboardingActivity
import au.com.callafen.util.ViewUtil
import au.com.callafen.util.resolveToString
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.setIsRefreshing
import au.com.callafen.util.extensions.showProgress
import au.com.callafen.util.extensions.showSnackbarMessage
import com.afollestad.materialdialogs.MaterialDialog
import com.bluelinelabs.conductor.Controller
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class OnboardingAirportsController : Controller(), AirportResultsViewParent {

    /**
     * A new instance is created on every attach and emptied on detach, so the subscriptions live
     * only while the view is attached.
     */
    private lateinit var disposables: CompositeDisposable

    private lateinit var parentActivity: OnboardingActivity
    private lateinit var recyclerAdapter: AirportResultsAdapter

    /**
     * Holds the dialog from the most recent submit Loading state; it is null until the first one
     * and is not set back to null after dismissal.
     */
    private var progressDialog: MaterialDialog? = null

    private lateinit var parentView: LinearLayout
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_onboardingairports, container, false)
            .also { onViewBound(it) }
    }

    private fun onViewBound(view: View) {
        // Binding, screen tracking and UI setup happen only when the hosting activity is an
        // OnboardingActivity.
        router.activity?.let {
            if (it is OnboardingActivity) {
                parentActivity = it

                parentActivity.appAnalyticsService.trackScreen(parentActivity, AppAnalyticsHelper.Companion.Screen.ONBOARDING_AIRPORTS)

                // Views must be looked up before populateUi, which configures them.
                attachViewBindings(view)
                populateUi()
            }
        }
    }

    private fun attachViewBindings(view: View) {
        parentView = view.findViewById(R.id.onboardingAirportsParentView)
        coordinatorLayout = view.findViewById(R.id.onboardingAirportsCoordinatorLayout)
        toolbar = view.findViewById(R.id.onboardingAirportsToolbar)
        recyclerView = view.findViewById(R.id.onboardingAirportsRecyclerView)
        swipeRefreshLayout = view.findViewById(R.id.onboardingAirportsSwipeRefreshLayout)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Subscribing here rather than in onCreateView means both handlers run only after the view
        // has been created and bound.
        disposables = CompositeDisposable()
        listenForLoadAirportsState()
        listenForSubmitDepartingAirportsState()
    }

    override fun onDetach(view: View) {
        // Clearing here pairs with the two subscriptions made in onAttach, so state updates stop
        // reaching this view once it is detached.
        disposables.clearIfNotDisposed()
        super.onDetach(view)
    }

    private fun populateUi() {
        toolbar.run {
            inflateMenu(R.menu.menu_onboardingairports)
            // Returning true marks every clicked item as handled, including ids other than the
            // done button.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.onboardingDoneButton -> validateAndSubmitAirports()
                }
                true
            }
        }

        swipeRefreshLayout.run {
            isEnabled = true
            setColorSchemeResources(*ViewUtil.colorPalleteSwipeRefresh)
            // A pull only asks the activity to reload; the spinner and the list then change
            // through loadAirportsSubject.
            setOnRefreshListener { parentActivity.triggerAirportRefresh() }
        }

        initialiseRecyclerView()
    }

    private fun initialiseRecyclerView() {
        // The controller passes itself as the AirportResultsViewParent, so the adapter gets its
        // Picasso through getPicasso.
        recyclerAdapter = AirportResultsAdapter(this)

        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    //region User Functions
    private fun validateAndSubmitAirports() {
        // The first branch matches any empty list by equality. Example: no selection shows the
        // first message, two names show the second, and exactly one name is submitted as a
        // one-item list.
        when (val selectedAirportNames = recyclerAdapter.getSelectedAirportNames()) {
            emptyList<String>() -> showSnackbarMessage("Select a departing airport")
            else -> when {
                selectedAirportNames.size > 1 -> showSnackbarMessage("Select a single departing airport")
                else -> parentActivity.submitDepartingAirports(selectedAirportNames)
            }
        }
    }
    //endregion

    //region Observer Actions
    private fun listenForLoadAirportsState() {
        // distinctUntilChanged skips any state equal to the one just before it, so an identical
        // Loaded result does not reset the adapter twice.
        parentActivity.loadAirportsSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    when (it) {
                        is RequestState.Initialising -> {
                            // Do not process
                        }
                        is RequestState.Loading -> {
                            swipeRefreshLayout.setIsRefreshing(true)
                        }
                        is RequestState.Loaded -> {
                            swipeRefreshLayout.setIsRefreshing(false)

                            // A null categoryList clears the list instead of keeping old items.
                            recyclerAdapter.setItems(it.result.categoryList ?: emptyList())
                        }
                        is RequestState.Error -> {
                            swipeRefreshLayout.setIsRefreshing(false)

                            // The error type is turned into text using the activity as context,
                            // and the activity presents it together with the state's action.
                            val errorMessage = it.errorType.resolveToString(parentActivity)
                            parentActivity.handlePresenterError(
                                context = parentActivity,
                                errorContextString = errorMessage,
                                actions = it.action
                            )
                        }
                    }
                }.let { disposables.plus(it) }
    }

    private fun listenForSubmitDepartingAirportsState() {
        // Receives the outcome of submitDepartingAirports, which is started from the done button.
        parentActivity.submitDepartingAirportsSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    when (it) {
                        is RequestState.Initialising -> {
                            // Do not process
                        }
                        is RequestState.Loading -> {
                            // Each Loading state opens a new dialog. Only the latest is kept for
                            // dismissing on Loaded or Error.
                            progressDialog = MaterialDialog(parentActivity).showProgress("Preparing deals...")
                        }
                        is RequestState.Loaded -> {
                            progressDialog?.dismiss()
                            // Onboarding ends only after a Loaded submit state, once the dialog
                            // has been closed.
                            parentActivity.endOnboardingProcess()
                        }
                        is RequestState.Error -> {
                            // On failure the dialog is closed but endOnboardingProcess is not
                            // called, so this screen stays in place.
                            progressDialog?.dismiss()

                            val errorMessage = it.errorType.resolveToString(parentActivity)
                            parentActivity.handlePresenterError(
                                context = parentActivity,
                                errorContextString = errorMessage,
                                actions = it.action
                            )
                        }
                    }
                }.let { disposables.plus(it) }
    }
    //endregion

    //region View Handling
    fun showSnackbarMessage(message: String) {
        coordinatorLayout.showSnackbarMessage(message)
    }
    //endregion

    //region AirportResultsViewParent Interface
    override fun getPicasso(): Picasso {
        // Image loading in the adapter uses the activity's Picasso instance.
        return parentActivity.picasso
    }
    //endregion
}
