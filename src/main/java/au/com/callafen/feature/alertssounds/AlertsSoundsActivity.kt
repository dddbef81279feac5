/*
 * Shows and edits alert settings: a receive-alerts toggle, a new-deal-sound toggle, and pausing
 * alerts for one to six months or unpausing them. Row clicks go to the injected presenter, which
 * reports back through the three show...Result callbacks. The two checkboxes follow the stored
 * preferences through subscriptions. The pause date string held by the current user info service
 * decides which layouts are visible. Injection must run before the view is attached and init runs,
 * and onDestroy clears subscriptions before detaching the presenter.
 */
package au.com.callafen.feature.alertssounds

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import au.com.callafen.R
import au.com.callafen.data.local.DealSound
import au.com.callafen.data.local.RemoteNotifications
import au.com.callafen.data.remote.model.UpdatePreferenceResponse
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService
import au.com.callafen.util.DateUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.showProgress
import au.com.callafen.util.extensions.showSnackbarMessage
import au.com.callafen.util.resolveToString
import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_alertssounds.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class AlertsSoundsActivity : BaseActivity(), AlertsSoundsMvpView {

  /**
   * Holds the two preference subscriptions so onDestroy can drop them together.
   */
  private val disposables = CompositeDisposable()
  /**
   * Set when a pause or unpause request starts loading; dismissed when it ends as Loaded or Error.
   */
  private var progressDialog: MaterialDialog? = null

  @Inject lateinit var alertsSoundsPresenter: AlertsSoundsPresenter
  @Inject lateinit var appAnalyticsService: AppAnalyticsService
  @Inject lateinit var currentUserInfoService: CurrentUserInfoService
  @Inject @RemoteNotifications lateinit var notificationsPref: Preference<Boolean>
  @Inject @DealSound lateinit var dealSoundPref: Preference<Boolean>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_alertssounds)
    // Must come before attachView and init, because both read lateinit fields that only injection
    // fills.
    getActivityComponent().inject(this)
    alertsSoundsPresenter.attachView(this)
    init()
  }

  override fun onResume() {
    super.onResume()
    appAnalyticsService.trackScreen(this, AppAnalyticsHelper.Companion.Screen.ALERTSSOUNDS)
  }

  override fun onDestroy() {
    disposables.clearIfNotDisposed()
    alertsSoundsPresenter.detachView()
    super.onDestroy()
  }

  private fun init() {
    setSupportActionBar(alertsSoundsToolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = "Alerts & Sounds"
    attachPrefsListeners()
    // init views
    initAlertsViews()
    initPauseAlertsViews()
    refreshUi()
  }

  /**
   * Each observable gives the stored value and then every later change. distinctUntilChanged skips
   * repeated values, so a checkbox is set again only when its preference really changes.
   */
  private fun attachPrefsListeners() {
    // Fetch the preference state from shared prefs and update UI
    disposables + notificationsPref.asObservable()
        .distinctUntilChanged()
        .subscribe {
          receiveAlertsCheckBox.isChecked = it
        }
    disposables + dealSoundPref.asObservable()
        .distinctUntilChanged()
        .subscribe {
          newDealSoundCheckBox.isChecked = it
        }
  }

  private fun initAlertsViews() {
    // The checkbox ignores direct taps, so a click on the row goes to the presenter and the box
    // moves only when the preference or a result callback sets it.
    receiveAlertsCheckBox.isClickable = false
    receiveAlertsLayout.setOnClickListener {
      alertsSoundsPresenter.toggleReceiveAlerts()
    }
    newDealSoundCheckBox.isClickable = false
    newDealSoundLayout.setOnClickListener {
      alertsSoundsPresenter.toggleNewDealSound()
    }
    unpauseAlertsButton.setOnClickListener {
      // A month count of 0 asks the presenter to unpause.
      alertsSoundsPresenter.updatePauseAlerts(0)
    }
  }

  /**
   * Each row passes its own month count, 1 to 6, to the same presenter call.
   */
  private fun initPauseAlertsViews() {
    // Setup pause alerts button click listeners
    monthOneLayout.setOnClickListener {
      alertsSoundsPresenter.updatePauseAlerts(1)
    }
    monthTwoLayout.setOnClickListener {
      alertsSoundsPresenter.updatePauseAlerts(2)
    }
    monthThreeLayout.setOnClickListener {
      alertsSoundsPresenter.updatePauseAlerts(3)
    }
    monthFourLayout.setOnClickListener {
      alertsSoundsPresenter.updatePauseAlerts(4)
    }
    monthFiveLayout.setOnClickListener {
      alertsSoundsPresenter.updatePauseAlerts(5)
    }
    monthSixLayout.setOnClickListener {
      alertsSoundsPresenter.updatePauseAlerts(6)
    }
  }

  private fun refreshUi() {
    // Show paused date or reset if empty
    if (currentUserInfoService.pauseAlertsDate.isEmpty()) {
      pausedUntilValueLabel.text = ""
      alertsUnpausedLayout.visibility = View.VISIBLE
      pauseAlertsLayout.visibility = View.VISIBLE
      alertsPausedLayout.visibility = View.GONE
    }
    else {
      // Parse the paused date and show the matching layouts
      try {
        val pausedUntilDate = LocalDate.parse(currentUserInfoService.pauseAlertsDate, DateUtil.pauseAlertsFormatPattern)
        // Only a date strictly after today counts as paused. Example: if today is the 10th and the
        // date is the 10th, the unpaused layouts show and the stored date is cleared below.
        alertsUnpausedLayout.visibility = if (pausedUntilDate > LocalDate.now()) View.GONE else View.VISIBLE
        pauseAlertsLayout.visibility = if (pausedUntilDate > LocalDate.now()) View.GONE else View.VISIBLE
        alertsPausedLayout.visibility = if (pausedUntilDate > LocalDate.now()) View.VISIBLE else View.GONE

        // Show paused date or clear possibly expired paused date
        if(pausedUntilDate > LocalDate.now()) {
          pausedUntilValueLabel.text = currentUserInfoService.pauseAlertsDate
        }
        else {
          // Clear possibly expired paused date
          currentUserInfoService.clearPauseAlertsDate()
        }
      }
      catch (ex: DateTimeParseException) {
        // On an unparseable date only the label is cleared; layout visibility stays as it was
        // before the call.
        Timber.e(ex)
        pausedUntilValueLabel.text = ""
      }
    }
  }

  private fun handlePresenterError(context: Context, errorContextString: Int, action: PresenterUtil.Actions?) {
    // The action must be an AlertsSoundsPresenterActions. A null or any other Actions type makes
    // this cast throw before the when is reached.
    when (action as PresenterUtil.AlertsSoundsPresenterActions) {
      PresenterUtil.AlertsSoundsPresenterActions.UPDATE_REMOTENOTIFICATIONSSTATE -> {
        with(context.resources) {
          val errorMsg = context.resources.getString(R.string.alertssounds_error_presenter_remotenotificationsstate)
          // errorContextString is a format resource id, and the action-specific message is
          // inserted as its argument.
          val text = getString(errorContextString, errorMsg)
          alertsSoundsCoordinatorLayout.showSnackbarMessage(text)
        }
      }
      PresenterUtil.AlertsSoundsPresenterActions.UPDATE_DEALSOUNDSTATE -> {
        with(context.resources) {
          val errorMsg = context.resources.getString(R.string.alertssounds_error_presenter_savedealsoundstate)
          val text = getString(errorContextString, errorMsg)
          alertsSoundsCoordinatorLayout.showSnackbarMessage(text)
        }
      }
      else -> {
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun showToggleNewDealSoundResult(requestState: RequestState<UpdatePreferenceResponse>) {
    if (requestState is RequestState.Error) {
      handlePresenterError(this, requestState.errorType.resolveToString(this), requestState.action)
    }
    // Runs after every result, errors included, so the checkbox always ends matching the stored
    // preference.
    if (newDealSoundCheckBox.isChecked != dealSoundPref.get()) {
      // Keep the checkbox in sync with the stored preference
      newDealSoundCheckBox.isChecked = dealSoundPref.get()
    }
  }

  override fun showToggleReceiveNotificationsResult(requestState: RequestState<UpdatePreferenceResponse>) {
    if (requestState is RequestState.Error) {
      handlePresenterError(this, requestState.errorType.resolveToString(this), requestState.action)
    }
    // Same resync as for the deal sound: the stored preference wins over the checkbox state.
    if (receiveAlertsCheckBox.isChecked != notificationsPref.get()) {
      // Keep the checkbox in sync with the stored preference
      receiveAlertsCheckBox.isChecked = notificationsPref.get()
    }
  }

  override fun showUpdatePauseAlertsResult(requestState: RequestState<UpdatePreferenceResponse>) {
    when (requestState) {
      is RequestState.Initialising -> {
        // Ignore
      }
      is RequestState.Loading -> {
        // While loading, an empty pause date means this request is a pause and a set date means an
        // unpause. This only holds if the date is updated after Loading.
        val isPausing = currentUserInfoService.pauseAlertsDate.isEmpty()
        progressDialog = MaterialDialog(this).showProgress(if (isPausing) "Pausing alerts..." else "Unpausing alerts...")
      }
      is RequestState.Loaded<UpdatePreferenceResponse> -> {
        progressDialog?.dismiss()
        // Re-reads the pause date so the paused and unpaused layouts switch to match the new
        // state.
        refreshUi()
      }
      is RequestState.Error -> {
        progressDialog?.dismiss()
        handlePresenterError(this, requestState.errorType.resolveToString(this), requestState.action)
      }
    }
  }
}
