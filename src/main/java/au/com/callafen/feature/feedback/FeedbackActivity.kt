/*
 * Collects an optional email and a required message, checks them, and hands them to the injected
 * FeedbackPresenter, which pushes request states back through showSubmitUserFeedbackResult.
 * Injection in onCreate must come before the presenter is attached, and onDestroy clears the
 * character-counter subscription before detaching it. The toolbar's send item starts validation. A
 * Loading state opens a progress dialog that Loaded and Error dismiss. Loaded then shows a
 * confirmation that can only be closed with OK, which ends the screen with RESULT_OK.
 */
package au.com.callafen.feature.feedback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem

import au.com.callafen.R
import au.com.callafen.feature.analytics.AppAnalyticsHelper.Companion.Screen
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.common.RequestState.Error
import au.com.callafen.feature.common.RequestState.Initialising
import au.com.callafen.feature.common.RequestState.Loaded
import au.com.callafen.feature.common.RequestState.Loading
import au.com.callafen.util.PresenterUtil.Actions
import au.com.callafen.util.PresenterUtil.FeedbackPresenterActions
import au.com.callafen.util.resolveToString
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.showProgress
import au.com.callafen.util.extensions.showSnackbarMessage

import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_feedback.*

import okhttp3.ResponseBody

class FeedbackActivity : BaseActivity(), FeedbackMvpView {

  @Inject lateinit var appAnalyticsService: AppAnalyticsService
  @Inject lateinit var feedbackPresenter: FeedbackPresenter

  private var progressDialog: MaterialDialog? = null
  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_feedback)
    // feedbackPresenter is lateinit and only set by this injection, so calling attachView before
    // it would throw UninitializedPropertyAccessException.
    getActivityComponent().inject(this)
    feedbackPresenter.attachView(this)
    init()
  }

  override fun onResume() {
    super.onResume()
    appAnalyticsService.trackScreen(this, Screen.FEEDBACK)
  }

  override fun onDestroy() {
    // Stops the character-counter subscription, which holds references to the views, before the
    // presenter is detached.
    disposables.clearIfNotDisposed()
    feedbackPresenter.detachView()
    super.onDestroy()
  }

  private fun init() {
    setSupportActionBar(feedbackToolbar)
    supportActionBar?.title = "Send Us A Message"

    feedbackEmailEditText.requestFocus()

    // LengthFilter cuts typed or pasted input at 500 characters, the same limit the counter label
    // shows.
    feedbackMessageEditText.filters = Array<InputFilter>(1) { InputFilter.LengthFilter(500) }

    // skipInitialValue means the label keeps its layout text until the first edit. After that it
    // shows the character count, so typing 30 characters shows "30/500".
    disposables +
      feedbackMessageEditText.afterTextChangeEvents()
        .skipInitialValue()
        .subscribe { event ->
          event.editable?.let { messageEditable ->
            val count = messageEditable.length
            feedbackWordCountLabel.text = "$count/500"
          }
        }
  }

  private fun validateAndSendMessage() {
    // A null editable ends validation silently, with no message shown.
    val emailEditable = feedbackEmailEditText.text ?: return

    // An empty email is accepted and sent as an empty string; only non-empty input is matched
    // against the email pattern.
    if (emailEditable.toString().isNotEmpty() &&
          !Patterns.EMAIL_ADDRESS.matcher(feedbackEmailEditText.text).matches()) {
      feedbackCoordinatorLayout.showSnackbarMessage("Please enter a valid email address")
      return
    }

    val emailString = emailEditable.toString()

    val messageEditable = feedbackMessageEditText.text ?: return

    // Every character counts, including spaces. A 24-character message is rejected and a
    // 25-character one is sent.
    if (messageEditable.toString().count() < 25) {
      feedbackCoordinatorLayout.showSnackbarMessage("The message must be longer than 25 characters")
      return
    }

    val messageString = messageEditable.toString()

    // The outcome comes back asynchronously through showSubmitUserFeedbackResult, not as a return
    // value.
    feedbackPresenter.submitUserFeedback(emailString, messageString)
  }

  /**
   * errorContextString is a string resource id whose format takes the save-feedback description as
   * its argument.
   */
  private fun handlePresenterError(context: Context, errorContextString: Int, actions: Actions?) {
    when(actions as FeedbackPresenterActions) {
      FeedbackPresenterActions.SAVE_FEEDBACK ->
        feedbackCoordinatorLayout.showSnackbarMessage(
          context.resources.getString(errorContextString,
            context.resources.getString(R.string.feedback_error_presenter_savefeedback)))
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_feedback, menu)
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Handles click events of the Toolbar
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    when (item.itemId) {
      // Falls through to super after going back, so the superclass's result is returned.
      android.R.id.home -> onBackPressed()

      R.id.sendMessage -> {
        validateAndSendMessage()
        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  override fun showSubmitUserFeedbackResult(requestState: RequestState<ResponseBody>) {
    when (requestState) {
      is Initialising -> Unit

      // In progress
      is Loading -> {
        // Each Loading state builds a new dialog and replaces the reference that Loaded and Error
        // dismiss.
        progressDialog = MaterialDialog(this).showProgress("Sending feedback...")
      }

      is Loaded -> {
        // Dismiss the progress dialog
        progressDialog?.dismiss()

        // Log analytics
        appAnalyticsService.trackSendFeedback()

        // cancelable(false) blocks back and outside taps, so only the OK click sets RESULT_OK and
        // finishes.
        MaterialDialog(this)
          .title(text = "Feedback Sent")
          .message(text = "Thankyou for submitting feedback to us!")
          .positiveButton(android.R.string.ok)
          .cancelable(false)
          .positiveButton(click = {
            setResult(Activity.RESULT_OK)
            finish()
          })
          .show()
      }

      is Error -> {
        // Dismiss the progress dialog
        progressDialog?.dismiss()

        // The error type is resolved to a resource id here and then formatted inside
        // handlePresenterError.
        handlePresenterError(this, requestState.errorType.resolveToString(this), requestState.action)
      }
    }
  }

}
