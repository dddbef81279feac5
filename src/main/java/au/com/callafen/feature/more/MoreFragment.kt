/*
 * Shows the More screen as a preference list inflated from an XML resource, and wires its entries
 * to intents, presenter calls and analytics events. Setup runs in stages: onCreatePreferences
 * inflates the entries and registers click listeners, onCreate injects services, onCreateView
 * attaches the presenter, and onViewCreated drops the review entry when needed and subscribes to
 * the stored expired-deals flag. The notification and alert-pause summaries are rebuilt on every
 * resume and when the matching screen returns through onActivityResult. The companion's request
 * codes tell those returns apart, and one CompositeDisposable holds the flag subscription until
 * onDestroy.
 */
package au.com.callafen.feature.more

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import au.com.callafen.BuildConfig
import au.com.callafen.R
import au.com.callafen.data.local.ShowExpiredDeals
import au.com.callafen.feature.airports.AirportsActivity
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService
import au.com.callafen.feature.feedback.FeedbackActivity
import au.com.callafen.feature.store.StoreService
import au.com.callafen.util.AndroidUtil
import au.com.callafen.util.DateUtil
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import com.f2prateek.rx.preferences2.Preference
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class MoreFragment : PreferenceFragmentCompat(), MoreMvpView {

    @Inject lateinit var appAnalyticsService: AppAnalyticsService
    @Inject lateinit var currentUserInfoService: CurrentUserInfoService
    /**
     * Stored flag for showing expired deals; attachPrefsListeners copies it onto the checkbox, and
     * a tap on that checkbox asks the presenter to toggle the stored state.
     */
    @ShowExpiredDeals @Inject lateinit var dealsExpiredPref: Preference<Boolean>
    @Inject lateinit var morePresenter: MorePresenter
    @Inject lateinit var storeService: StoreService

    /**
     * Cleared at the start of attachPrefsListeners and passed to clearIfNotDisposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs onCreatePreferences before the injection below, so the listeners
        // registered there may read injected fields only when tapped, which is the case for all of
        // them.
        super.onCreate(savedInstanceState)
        (activity as? BaseActivity)?.getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion throws if the preference fragment returns no view; the presenter
        // is attached only after the injection in onCreate has run.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        morePresenter.attachView(this)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.material_grey_50))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here rather than in onCreatePreferences because it reads storeService, which
        // is injected only after onCreatePreferences has already run.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Both summaries depend on state that can change while the fragment is in the background,
        // such as the system notification switch or a pause date passing, so they are rebuilt on
        // every resume.
        refreshNotificationPermissionSummary()
        refreshAlertsSoundsState()
    }

    fun wasBottomNavigationViewSelected() {
        // Records a MORE screen view; requireActivity throws if the fragment is not attached.
        appAnalyticsService.trackScreen(requireActivity(), AppAnalyticsHelper.Companion.Screen.MORE)
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the presenter is detached and before super tears the
        // fragment down.
        disposables.clearIfNotDisposed()
        morePresenter.detachView()
        super.onDestroy()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The entries must exist before any init method looks them up by key; most lookups skip a
        // missing key through ?., while the casts to PreferenceCategory need their category to be
        // present.
        addPreferencesFromResource(R.xml.layout_morepreferences)
        refreshNotificationPermissionSummary()
        initDealsCategory()
        initNotificationsCategory()
        initAboutCategory()
        initDevelopmentCategory()
    }

    private fun init() {
        // While the store's review criteria are unmet, the review entry is taken out of the about
        // category, so the listener that initAboutCategory set on it can never fire.
        if (!storeService.hasInitialReviewCriteriaBeenMet()) {
            findPreference("preference_review")?.let {
                (findPreference("category_about") as PreferenceCategory).removePreference(it)
            }
        }
        attachPrefsListeners()
    }

    private fun initDealsCategory() {
        findPreference("preference_updatedepartureairports")?.setOnPreferenceClickListener {
            // A returning airports screen only leads to a log line in onActivityResult.
            startActivityForResult(Intent(requireActivity(), AirportsActivity::class.java), REQUESTCODE_UPDATECATEGORIES)
            true
        }
        findPreference("preference_showexpireddeals")?.setOnPreferenceClickListener {
            // A CheckBoxPreference flips its own check on tap before this listener runs; the
            // subscription in attachPrefsListeners then sets isChecked from the stored flag, so
            // the stored value decides what is shown.
            morePresenter.toggleShowExpiredDeals()
            true
        }
    }

    private fun initNotificationsCategory() {
        findPreference("preference_notificationpermission")?.setOnPreferenceClickListener {
            // Does nothing while notifications are enabled, and
            // refreshNotificationPermissionSummary also makes the entry unselectable in that
            // state.
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                val intent = Intent()
                val packageName = requireContext().packageName
                // From Oreo on, the app's notification settings screen is addressed through
                // EXTRA_APP_PACKAGE.
                if (AndroidUtil.deviceAtLeastOreo()) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else if (AndroidUtil.deviceAtLeastNougatMR1()) {
                    // Settings before Oreo reads the package and uid from the "app_package" and
                    // "app_uid" extras instead of EXTRA_APP_PACKAGE.
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", requireContext().applicationInfo.uid)
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", requireContext().applicationInfo.uid)
                }
                // The request code makes onActivityResult refresh the summary when the user comes
                // back from the settings screen.
                startActivityForResult(intent, REQUESTCODE_NOTIFICATIONSETTINGS)
            }
            true
        }
        findPreference("preference_alertssounds")?.setOnPreferenceClickListener {
            showAlertsSoundsScreen()
            true
        }
    }

    private fun initAboutCategory() {
        findPreference("preference_share")?.setOnPreferenceClickListener {
            // The share text links to the Play Store listing for this app's own package name.
            val appUrl = "https://play.google.com/store/apps/details?id=${it.context.packageName}"
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "I Know The Pilot")
                putExtra(Intent.EXTRA_TEXT, "Check out I Know The Pilot on the Play Store! - $appUrl")
            }
            // The share is tracked once the chooser is launched, whether or not the user then
            // picks a target.
            startActivity(Intent.createChooser(shareIntent, "Share I Know The Pilot"))

            appAnalyticsService.trackAppShare()
            true
        }
        findPreference("preference_sendmessage")?.setOnPreferenceClickListener {
            startActivity(Intent(context, FeedbackActivity::class.java))
            true
        }
        findPreference("preference_review")?.setOnPreferenceClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The market: scheme needs an installed app that handles it; without one nothing opens.
            intent.data = Uri.parse("market://details?id=${it.context.packageName}")
            // If no app handles market: links, the error is only logged and nothing opens, but the
            // store-listing event below is still tracked.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }

            appAnalyticsService.trackStoreListingOpen()
            true
        }
        findPreference("preference_opensourcelicences")?.setOnPreferenceClickListener {
            val intent = Intent(context, OssLicensesMenuActivity::class.java)
            intent.putExtra("title", "Open Source Licences")
            startActivity(intent)
            true
        }
        // Each website entry opens its page through ACTION_VIEW and then records its own analytics
        // event.
        findPreference("preference_website_privacypolicy")?.setOnPreferenceClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-site.example/privacy-policy/")))

            appAnalyticsService.trackPrivacyPolicyOpen()
            true
        }
        findPreference("preference_website_iktp")?.setOnPreferenceClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-site.example/")))

            appAnalyticsService.trackWebsiteCallaFen()
            true
        }
        findPreference("preference_website_iwtf")?.setOnPreferenceClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other-site.example/")))

            appAnalyticsService.trackWebsiteIWantThatFlight()
            true
        }
    }

    private fun refreshNotificationPermissionSummary() {
        // Both branches set selectability, so the entry is tappable only while notifications are
        // off and follows changes in either direction across refreshes.
        findPreference("preference_notificationpermission")?.let { pref ->
            pref.summary = if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                pref.isSelectable = false
                "Enabled"
            } else {
                pref.isSelectable = true
                "Disabled. Tap to re-enable"
            }
        }
    }

    private fun refreshAlertsSoundsState() {
        val alertsSoundsPref = findPreference("preference_alertssounds")
        // An empty string means no pause is stored; any other value must match
        // DateUtil.pauseAlertsFormatPattern.
        val pauseAlertsDate = currentUserInfoService.pauseAlertsDate
        if (pauseAlertsDate.isEmpty()) {
            alertsSoundsPref?.summary = ""
        } else {
            try {
                // Example: a stored date one day after today gives "Paused until" followed by the
                // stored text unchanged, while a stored date equal to today is removed from the
                // service and leaves an empty summary.
                val date = LocalDate.parse(pauseAlertsDate, DateUtil.pauseAlertsFormatPattern)
                // A date of today or earlier counts as expired. The stored date and the summary
                // are cleared.
                if (date > LocalDate.now()) {
                    alertsSoundsPref?.summary = "Paused until ${currentUserInfoService.pauseAlertsDate}"
                } else {
                    currentUserInfoService.clearPauseAlertsDate()
                    alertsSoundsPref?.summary = ""
                }
            } catch (e: DateTimeParseException) {
                // A value that fails to parse is logged and shown as no pause, but it stays
                // stored, so the same parse fails again on the next refresh.
                Timber.e(e)
                alertsSoundsPref?.summary = ""
            }
        }
    }

    private fun initDevelopmentCategory() {
        val environmentPref = findPreference("preference_environment")
        // The cast needs category_development to exist in the XML, while the environment entry
        // itself may be absent.
        val developmentCategoryPref = findPreference("category_development") as PreferenceCategory
        // Environment 1 hides the development category; any other shows its value
        when (BuildConfig.ENVIRONMENT) {
            1 -> {
                developmentCategoryPref.title = ""
                environmentPref?.let { developmentCategoryPref.removePreference(it) }
            }
            else -> environmentPref?.summary = BuildConfig.ENVIRONMENT.toString()
        }
    }

    private fun attachPrefsListeners() {
        // distinctUntilChanged drops repeated values, so the checkbox is set once per actual
        // change of the stored flag. A recreated view replaces the previous view's subscription.
        disposables.clear()
        disposables.plus(dealsExpiredPref
            .asObservable()
            .distinctUntilChanged()
            .subscribe { enabled ->
                val pref = findPreference("preference_showexpireddeals") as CheckBoxPreference
                // asObservable emits the current stored value on subscribe, so the checkbox
                // matches storage as soon as the view exists; the lookup and cast run again on
                // every emission.
                pref.isChecked = enabled
            })
    }

    fun showAlertsSoundsScreen() {
        // In onActivityResult, a RESULT_OK from this screen triggers a refresh of the pause
        // summary.
        startActivityForResult(Intent(context, AlertsSoundsActivity::class.java), REQUESTCODE_ALERTSSOUNDS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes whatever the resultCode is, because the summary is read from the system
        // notification state and not from a returned result.
        if (requestCode == REQUESTCODE_NOTIFICATIONSETTINGS) {
            refreshNotificationPermissionSummary()
        } else if (requestCode == REQUESTCODE_ALERTSSOUNDS) {
            // Only RESULT_OK refreshes here; onResume, which follows the return, refreshes the
            // pause summary in either case.
            if (resultCode == Activity.RESULT_OK) {
                refreshAlertsSoundsState()
            }
        } else if (requestCode == REQUESTCODE_UPDATECATEGORIES) {
            if (resultCode == Activity.RESULT_OK) {
                Timber.v("Categories successfully updated")
            }
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell which screen returned; a result with any other
         * code reaches only super.
         */
        private const val REQUESTCODE_NOTIFICATIONSETTINGS = 12362
        private const val REQUESTCODE_UPDATECATEGORIES = 18531
        private const val REQUESTCODE_ALERTSSOUNDS = 18626

        /**
         * Takes no arguments; all dependencies arrive by injection in onCreate.
         */
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
