/*
 * Hosts the main screen, where a bottom navigation bar switches between deals, bookings and more
 * fragments in one container. onCreate injects dependencies, attaches DashboardPresenter and
 * builds the tabs. Each onResume tracks the visible tab, retries user registration and checks
 * metadata. activeFragment is the shared state: the navigation listener updates it, and screen
 * tracking and the announcement result read it.
 */
package au.com.callafen.feature.dashboard

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar

import au.com.callafen.R
import au.com.callafen.feature.airports.AirportsActivity
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.announcement.AnnouncementActivity
import au.com.callafen.feature.bookings.BookingsFragment
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.deals.DealsFragment
import au.com.callafen.feature.metadata.MetadataService
import au.com.callafen.feature.more.MoreFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal

import javax.inject.Inject

import timber.log.Timber

class DashboardActivity : BaseActivity(), DashboardMvpView {

    companion object {
        /**
         * Request code that ties the announcement screen's result back to onActivityResult.
         */
        private const val REQUESTCODE_SHOWANNOUNCEMENT = 17222
        /**
         * Intent extra key; onResume drops it once seen, so later resumes of the same intent skip
         * it.
         */
        val EXTRA_TRIGGERED_VIA_NOTIFICATION_OPEN = "notification_open"
    }

    @Inject
    lateinit var appAnalyticsService: AppAnalyticsService
    @Inject
    lateinit var dashboardPresenter: DashboardPresenter
    @Inject
    lateinit var metadataService: MetadataService

    /**
     * The tab currently shown; set in init and by every navigation tap, and read for screen
     * tracking and the announcement result.
     */
    private lateinit var activeFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Injection has to run before attachView and init, since both use lateinit fields that
        // would throw if still unset.
        getActivityComponent().inject(this)
        dashboardPresenter.attachView(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        triggerScreenTrackingEvent()
        // hasExtra is checked first because the default of true would otherwise match an absent
        // extra; the extra is then removed so a later resume does not see it again.
        if (intent.hasExtra(EXTRA_TRIGGERED_VIA_NOTIFICATION_OPEN) && intent.getBooleanExtra(EXTRA_TRIGGERED_VIA_NOTIFICATION_OPEN, true)) {
            intent.removeExtra(EXTRA_TRIGGERED_VIA_NOTIFICATION_OPEN)
        }
        // Runs on every resume, so registration is retried until it succeeds; the presenter
        // returns early when the user is already registered, the OneSignal id is not ready or no
        // category is chosen, and in the last case it asks for an airport update.
        dashboardPresenter.confirmUserRegistration()
        metadataService.checkAndSubmitMetadataUpdate()
    }

    override fun onDestroy() {
        // Detaching first lets the presenter clear its pending subscriptions before the activity
        // is torn down.
        dashboardPresenter.detachView()
        super.onDestroy()
    }

    private fun init() {
        setSupportActionBar(findViewById<Toolbar>(R.id.dashboardToolbar))
        supportActionBar?.title = ""
        // init runs from onCreate, so a recreated activity counts as another load.
        dashboardPresenter.incrementMainScreenLoadTotal()
        OneSignal.promptForPushNotifications(false) { accepted ->
            Timber.d("User accepted notifications: $accepted")
        }

        // Looks up a restored fragment by its class-name tag and falls back to a new instance when
        // none exists.
        val dealsFragment = supportFragmentManager.findFragmentByTag(DealsFragment::class.java.name) as? DealsFragment ?: DealsFragment.newInstance()
        val bookingsFragment = supportFragmentManager.findFragmentByTag(BookingsFragment::class.java.name) as? BookingsFragment ?: BookingsFragment.newInstance()
        val moreFragment = supportFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as? MoreFragment ?: MoreFragment.newInstance()
        // All three tabs are added once and kept hidden, and tab switches only hide and show them,
        // so each fragment keeps its state. The tag is the fragment class name. A recreated
        // activity reuses the restored fragments and keeps the tab that was showing.
        if (!dealsFragment.isAdded) supportFragmentManager.beginTransaction().add(R.id.dashboardFragmentContainer, dealsFragment, dealsFragment.javaClass.name).hide(dealsFragment).commit()
        if (!bookingsFragment.isAdded) supportFragmentManager.beginTransaction().add(R.id.dashboardFragmentContainer, bookingsFragment, bookingsFragment.javaClass.name).hide(bookingsFragment).commit()
        if (!moreFragment.isAdded) supportFragmentManager.beginTransaction().add(R.id.dashboardFragmentContainer, moreFragment, moreFragment.javaClass.name).hide(moreFragment).commit()
        // The first visible restored tab wins; on a fresh start all three were just hidden, so
        // Deals is shown.
        activeFragment = listOf(dealsFragment, bookingsFragment, moreFragment).firstOrNull { it.isAdded && !it.isHidden } ?: dealsFragment
        supportFragmentManager.beginTransaction().show(activeFragment).commit()
        findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationView).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.dashboardDeals -> {
                    supportFragmentManager.beginTransaction().hide(activeFragment).show(dealsFragment).commit()
                    activeFragment = dealsFragment
                    dealsFragment.wasBottomNavigationViewSelected()
                }
                R.id.dashboardBookings -> {
                    supportFragmentManager.beginTransaction().hide(activeFragment).show(bookingsFragment).commit()
                    activeFragment = bookingsFragment
                    bookingsFragment.wasBottomNavigationViewSelected()
                }
                R.id.dashboardMore -> {
                    supportFragmentManager.beginTransaction().hide(activeFragment).show(moreFragment).commit()
                    activeFragment = moreFragment
                    moreFragment.wasBottomNavigationViewSelected()
                }
            }
            // Returning true marks the tapped item as selected, even for an id that none of the
            // branches match.
            true
        }
    }

    private fun triggerScreenTrackingEvent() {
        // Skips tracking if init has not yet assigned activeFragment.
        if (!::activeFragment.isInitialized) return
        if (activeFragment is DealsFragment) {
            appAnalyticsService.trackScreen(this, AppAnalyticsHelper.Companion.Screen.DEALS)
        } else if (activeFragment is BookingsFragment) {
            appAnalyticsService.trackScreen(this, AppAnalyticsHelper.Companion.Screen.BOOKINGS)
        } else if (activeFragment is MoreFragment) {
            appAnalyticsService.trackScreen(this, AppAnalyticsHelper.Companion.Screen.MORE)
        }
    }

    fun showAnnouncementScreen() {
        val intent = Intent(this, AnnouncementActivity::class.java)
        startActivityForResult(intent, REQUESTCODE_SHOWANNOUNCEMENT)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_SHOWANNOUNCEMENT) {
            if (resultCode == RESULT_OK) {
                // Setting the selected item runs the navigation listener, which makes the More
                // fragment active before the cast below.
                findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationView).selectedItemId = R.id.dashboardMore
                (activeFragment as? MoreFragment)?.showAlertsSoundsScreen()
            }
        }
    }

    override fun requestUserUpdateAirports() {
        // The dialog cannot be dismissed without OK, and OK opens AirportsActivity on top of the
        // dashboard.
        MaterialDialog(this)
            .cancelable(false)
            .title(text = "New Departing Airports")
            .message(text = "We've added some new departing airports. Please review and update your selection!")
            .positiveButton(android.R.string.ok) { _ -> startActivity(Intent(this@DashboardActivity, AirportsActivity::class.java)) }.show()
    }
}
