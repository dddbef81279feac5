/*
 * Runs an in-app review prompt: a question dialog asks whether the user enjoys the app, and each
 * answer opens a follow-up dialog that either sends the user to the Play Store listing or to
 * FeedbackActivity, or defers the request. Eligibility combines three things: the review state
 * persisted through DataManager, the main screen load and deal open counters also read from
 * DataManager, and one in-memory flag on this object. Every follow-up button logs an analytics
 * action and writes a new persisted state, so later calls to requestReview see the outcome.
 */
package au.com.callafen.feature.store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import au.com.callafen.R
import au.com.callafen.data.DataManager
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.feedback.FeedbackActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import timber.log.Timber

class StoreHelper(val appAnalyticsService: AppAnalyticsService, val dataManager: DataManager) : StoreService  {
    /**
     * Set by either "Maybe Later" button and never cleared, so this object stops prompting for as
     * long as it lives, while the persisted MAYBE_LATER state still lets a new instance ask again.
     */
    private var maybeLaterInstanceSelected: Boolean = false

    companion object {
        private const val minimumScreenLoadRequirement: Int = 5
        private const val dealOpenActionMilestone: Int = 10

        fun newInstance(appAnalyticsService: AppAnalyticsService, dataManager: DataManager) : StoreService {
            return StoreHelper(appAnalyticsService, dataManager)
        }
    }

    /**
     * The value field carries a number for each state, but the comparisons in this class are made
     * on the enum constants.
     */
    enum class ReviewRequestState(val value: Int) {
        UNASKED(0),
        MAYBE_LATER(1),
        COMPLETE(2)
    }

    /**
     * Does nothing unless the eligibility check passes; analytics records the display only after
     * show() is called.
     */
    override fun requestReview(activity: Activity) {
        if (!checkReviewRequestEligibility()) return
        // The dialog is not cancelable, so the user has to pick one of the two custom layouts to
        // close it.
        val questionDialog = MaterialDialog(activity)
                .title(text = "Are you enjoying FareScout's cheap flights?")
                .customView(R.layout.view_storeratingquestion, scrollable = true)
                .cancelable(false)

        // getCustomView() is called null-safely, so if the view or the layout id is missing, the
        // button is simply left without a listener.
        val negativeBtn = questionDialog.getCustomView()?.findViewById<LinearLayout>(R.id.ratingNegativeLayout)
        negativeBtn?.setOnClickListener {
            // The follow-up dialog is built from the clicked view's context, and the question
            // dialog is dismissed once the follow-up is on screen.
            negativeResponseDialog(it.context).show()
            questionDialog.dismiss()
        }

        val positiveBtn = questionDialog.getCustomView()?.findViewById<LinearLayout>(R.id.ratingPositiveLayout)
        positiveBtn?.setOnClickListener {
            positiveResponseDialog(it.context).show()
            questionDialog.dismiss()
        }

        questionDialog.show()
        appAnalyticsService.trackReviewPopupDisplayed()
    }

    /**
     * Uses thresholds only, so 5 or more loads with 12 opens returns true, unlike
     * canRequestReview, which also requires an exact multiple of 10.
     */
    override fun hasInitialReviewCriteriaBeenMet() : Boolean {
        return dataManager.getMainScreenLoadTotal() >= minimumScreenLoadRequirement &&
                dataManager.getDealOpenTotal() >= dealOpenActionMilestone
    }

    private fun checkReviewRequestEligibility() : Boolean {
        // COMPLETE always blocks the prompt; UNASKED and MAYBE_LATER are both gated by the
        // in-memory flag and then the counters.
        when (dataManager.getReviewRequestState()) {
            ReviewRequestState.COMPLETE -> return false
            ReviewRequestState.MAYBE_LATER, ReviewRequestState.UNASKED -> {
                if (maybeLaterInstanceSelected) {
                    return false
                }
                return canRequestReview()
            }
        }
    }

    /**
     * Asks only at deal-open milestones: with 5 or more screen loads, 20 opens qualifies and 25
     * does not; 0 opens also passes the modulo test.
     */
    private fun canRequestReview() : Boolean {
        return dataManager.getMainScreenLoadTotal() >= minimumScreenLoadRequirement &&
                dataManager.getDealOpenTotal() % dealOpenActionMilestone == 0
    }

    private fun positiveResponseDialog(context: Context) : MaterialDialog {
        return MaterialDialog(context)
                .title(text = "I'm loving them!")
                .message(text = "Thank-you for using FareScout to receive the cheapest flight deals! We would love if you could share some kind words about your experience, on the Play Store?")
                .icon(R.drawable.ic_favorite_red_48dp)
                .cancelable(false)
                .positiveButton(text = "Sure Thing") {
                    appAnalyticsService.trackReviewPopupAction(AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_POSITIVE, AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_NOW)
                    val openPlayStoreListing = Intent(Intent.ACTION_VIEW)
                    openPlayStoreListing.data = Uri.parse("market://details?id=${context.packageName}")
                    try {
                        context.startActivity(openPlayStoreListing)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                    // Runs whether or not the store opened, so the prompt is never shown again
                    // after "Sure Thing".
                    dataManager.setReviewRequestState(ReviewRequestState.COMPLETE)
                }
                .negativeButton(text = "Maybe Later") {
                    appAnalyticsService.trackReviewPopupAction(AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_POSITIVE, AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_LATER)
                    maybeLaterInstanceSelected = true
                    dataManager.setReviewRequestState(ReviewRequestState.MAYBE_LATER)
                }
    }

    private fun negativeResponseDialog(context: Context) : MaterialDialog {
        return MaterialDialog(context)
                .title(text = "Not really.")
                .message(text = "We're always searching for new ways to deliver the best cheap flight deals available to our loyal users. We would really appreciate if you'd share with us, in few words, how we could continue to improve the FareScout service.")
                .icon(R.drawable.ic_thumb_down_blue_48dp)
                .cancelable(false)
                .positiveButton(text = "Sure Thing") {
                    appAnalyticsService.trackReviewPopupAction(AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_NEGATIVE, AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_NOW)
                    // The activity is started without a try/catch, then the state is marked
                    // COMPLETE.
                    val openFeedbackActivity = Intent(context, FeedbackActivity::class.java)
                    context.startActivity(openFeedbackActivity)
                    dataManager.setReviewRequestState(ReviewRequestState.COMPLETE)
                }
                .negativeButton(text = "Maybe Later") {
                    appAnalyticsService.trackReviewPopupAction(AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_NEGATIVE, AppAnalyticsHelper.Companion.ReviewPopupAction.REVIEW_LATER)
                    maybeLaterInstanceSelected = true
                    dataManager.setReviewRequestState(ReviewRequestState.MAYBE_LATER)
                }
    }
}
