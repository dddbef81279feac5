/*
 * Shows the departing airports for the user to choose from and sends the one chosen airport to the
 * presenter. onCreate injects dependencies, attaches this view to AirportsPresenter and starts a
 * load. The presenter answers through the AirportsMvpView callbacks, which drive the swipe-refresh
 * spinner, the adapter's items, a progress dialog and snackbar errors. Pull-to-refresh repeats the
 * load, and the Done menu item checks the selection before asking for an update. The screen ends
 * with RESULT_OK after a successful server update, or once the user confirms the dialog that
 * follows a local-only save.
 */
package au.com.callafen.feature.airports

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.callafen.R
import au.com.callafen.data.remote.model.Category
import au.com.callafen.data.remote.model.UpdateCategoriesResponse
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.common.airport.AirportResultsAdapter
import au.com.callafen.feature.common.airport.AirportResultsViewParent
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.ViewUtil
import au.com.callafen.util.extensions.setIsRefreshing
import au.com.callafen.util.extensions.showProgress
import au.com.callafen.util.extensions.showSnackbarMessage
import au.com.callafen.util.resolveToString
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_airports.*
import javax.inject.Inject

/**
 * Serves as the presenter's view and as the parent that the results adapter asks for its Picasso
 * instance.
 */
class AirportsActivity : BaseActivity(), AirportsMvpView, AirportResultsViewParent {

    @Inject lateinit var airportsPresenter: AirportsPresenter
    @Inject lateinit var appAnalyticsService: AppAnalyticsService
    @Inject lateinit var picassoInstance: Picasso

    /**
     * Built in initialiseRecyclerView, so nothing may use it before init has run.
     */
    private lateinit var recyclerAdapter: AirportResultsAdapter
    /**
     * Holds the dialog shown while an update is running; it stays null until an update first
     * reaches Loading.
     */
    private var progressDialog: MaterialDialog? = null

    /*
        LIFECYCLE
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airports)

        // Injection must come before attachView, because the presenter and services are lateinit
        // fields that are filled here.
        getActivityComponent().inject(this)

        // The view is attached before init because init starts the first load, and its results
        // come back through this view.
        airportsPresenter.attachView(this)

        init()
    }

    override fun onResume() {
        super.onResume()
        appAnalyticsService.trackScreen(this, AppAnalyticsHelper.Companion.Screen.AIRPORTS)
    }

    override fun onDestroy() {
        // Detaching first makes the presenter clear its subscriptions, so no result reaches a
        // destroyed activity.
        airportsPresenter.detachView()
        super.onDestroy()
    }

    /*
        SETUP UI
     */

    private fun init() {
        setSupportActionBar(airportsToolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        if (supportActionBar != null) {
            supportActionBar?.title = "Departing Airports"
        }

        airportsSwipeRefreshLayout.isEnabled = true
        // The spread operator passes the palette array as the varargs list of color resources.
        airportsSwipeRefreshLayout.setColorSchemeResources(*ViewUtil.colorPalleteSwipeRefresh)
        // A pull reloads the airport list from the server and reapplies the saved selection.
        airportsSwipeRefreshLayout.setOnRefreshListener {
            airportsPresenter.loadAirports()
        }

        // The adapter must exist before the first load, because a Loaded result calls setItems on
        // it.
        initialiseRecyclerView()

        airportsPresenter.loadAirports()
    }

    private fun initialiseRecyclerView() {
        recyclerAdapter = AirportResultsAdapter(this)
        airportsRecyclerView.adapter = recyclerAdapter
        airportsRecyclerView.layoutManager = LinearLayoutManager(airportsRecyclerView.context)
    }

    /*
        UPDATE SELECTED AIRPORTS
     */

    private fun validateAndSubmitAirports() {
        val selectedAirportNames = recyclerAdapter.getSelectedAirportNames()

        // Only a selection of exactly one airport is sent. An empty list or two names each show a
        // snackbar and stop, while a single name goes to the presenter.
        if (selectedAirportNames.isEmpty()) {
            showSnackbarMessage(
                airportsCoordinatorLayout,
                "Select a departing airport"
            )
        } else if (selectedAirportNames.size > 1) {
            showSnackbarMessage(
                airportsCoordinatorLayout,
                "Select a single departing airport"
            )
        } else {
            airportsPresenter.updateAirports(selectedAirportNames)
        }
    }

    /*
        RETURN TO APP NAVIGATION
     */

    private fun finishAirportsNavigation() {
        // The calling activity receives RESULT_OK as the sign that the departing airport was
        // saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /*
        HANDLE ERROR
     */

    private fun handlePresenterError(
        context: Context,
        errorContextString: Int,
        actions: PresenterUtil.Actions?
    ) {
        // The action is cast to CategoriesPresenterActions, the type the presenter tags its
        // requests with. Each known action fills the format argument of the error string resource
        // with a load or save description.
        when (actions as PresenterUtil.CategoriesPresenterActions) {
            PresenterUtil.CategoriesPresenterActions.READ_AIRPORTS -> {
                showSnackbarMessage(
                    airportsCoordinatorLayout,
                    context.resources.getString(errorContextString,
                        context.resources.getString(R.string.categories_error_presenter_loadcategories)
                    )
                )
            }
            PresenterUtil.CategoriesPresenterActions.UPDATE_AIRPORTS -> {
                showSnackbarMessage(
                    airportsCoordinatorLayout,
                    context.resources.getString(errorContextString,
                        context.resources.getString(R.string.categories_error_presenter_savecategories)
                    )
                )
            }
            else -> {}
        }
    }

    /*
        TOOLBAR OPTIONS MENU
     */

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_airports, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation acts like Back, and the call then falls through to the superclass
            // result instead of returning true.
            android.R.id.home -> onBackPressed()
            R.id.airportsDoneButton -> {
                // The Done button is consumed here, so the superclass never sees it.
                validateAndSubmitAirports()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /*
        AIRPORTS RESULTS VIEW PARENT
     */

    override fun getPicasso(): Picasso {
        return picassoInstance
    }

    /*
        MVP PRESENTER
     */

    override fun showLoadAirportsResult(requestState: RequestState<List<Category>>) {
        // Loading shows the spinner. Loaded hides it and replaces the adapter's items. Error hides
        // it and shows a snackbar. Initialising changes nothing.
        when (requestState) {
            is RequestState.Initialising -> {}
            is RequestState.Loading -> {
                airportsSwipeRefreshLayout.setIsRefreshing(true)
            }
            is RequestState.Loaded -> {
                airportsSwipeRefreshLayout.setIsRefreshing(false)
                recyclerAdapter.setItems(requestState.result)
            }
            is RequestState.Error -> {
                airportsSwipeRefreshLayout.setIsRefreshing(false)
                // errorType is resolved to a string resource id, which handlePresenterError uses
                // as the format string.
                handlePresenterError(this,
                    requestState.errorType.resolveToString(this),
                    requestState.action)
            }
        }
    }

    override fun showUpdateAirportsResult(requestState: RequestState<UpdateCategoriesResponse>) {
        when (requestState) {
            is RequestState.Initialising -> {}
            is RequestState.Loading -> {
                // Every Loading state creates a new dialog, and only the latest one is kept for
                // dismissing later.
                progressDialog = MaterialDialog(this)
                    .showProgress("Updating departing airports...")
            }
            is RequestState.Loaded -> {
                // On success the dialog is dismissed, the analytics event is recorded and the
                // screen closes.
                progressDialog?.dismiss()
                appAnalyticsService.trackUpdateDepartingAirports()
                finishAirportsNavigation()
            }
            is RequestState.Error -> {
                // On failure the screen stays open, so the user can press Done again.
                progressDialog?.dismiss()
                handlePresenterError(this,
                    requestState.errorType.resolveToString(this),
                    requestState.action)
            }
        }
    }

    /**
     * Runs when the selection was only stored on the device. The screen closes only after the user
     * taps the positive button.
     */
    override fun showUpdateAirportsLocallyResult() {
        MaterialDialog(this)
            .title(text = "Notification Issue")
            .message(text = "Departing airports successfully updated, but we'll keep on trying to register this device for notifications as you continue to use the app.")
            .positiveButton {
                finishAirportsNavigation()
            }
            .show()
    }
}
