/*
 * Sends app usage events to Firebase Analytics through the AppAnalyticsService interface. Each
 * tracking method builds a Bundle from the string values of the nested enums, mostly under
 * CONTENT_TYPE and sometimes ITEM_NAME or VALUE. It then logs that Bundle under a standard
 * Firebase event such as SHARE or SELECT_CONTENT. trackScreen instead records the current screen
 * against an Activity. The single Firebase handle is fetched in init from the injected context, so
 * no setup call is needed before any method.
 */
package au.com.callafen.feature.analytics

import android.app.Activity
import android.os.Bundle
import android.content.Context
import au.com.callafen.injection.context.ApplicationContext
import com.google.firebase.analytics.FirebaseAnalytics

class AppAnalyticsHelper(@ApplicationContext private val context: Context) : AppAnalyticsService {

    /**
     * Assigned in init, so it is always set before any tracking method can run and the lateinit
     * access cannot fail.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    companion object {
        /**
         * Each value is the exact screen name sent to Firebase by trackScreen, so renaming one
         * changes the reported name.
         */
        enum class Screen(val value: String) {
            LAUNCHER("Launcher screen"),
            ONBOARDING_WELCOME("Onboarding Welcome screen"),
            ONBOARDING_AIRPORTS("Onboarding Airports screen"),
            DEALS("Deals screen"),
            BOOKINGS("Bookings screen"),
            MORE("More screen"),
            FEEDBACK("Feedback screen"),
            AIRPORTS("Airports screen"),
            ALERTSSOUNDS("Alerts & Sounds screen")
        }

        /**
         * These strings are reported under CONTENT_TYPE to group related events, such as every
         * deal event carrying "Deal".
         */
        enum class GACategory(val value: String) {
            AIRPORTS("Airports"),
            DEAL("Deal"),
            FEEDBACK("Feedback"),
            NOTIFICATION("Notification"),
            ONBOARDING("Onboarding"),
            MORE("More"),
            REVIEW("Review"),
            BOOKINGS("Bookings"),
            PAUSE_ALERTS("Pause Alerts"),
            ANNOUNCEMENT("Announcement")
        }

        /**
         * Sent as ITEM_NAME to qualify a category, with SUBMIT used by the feedback and
         * departing-airport events.
         */
        enum class GAAction(val value: String) {
            SHARE("Share"),
            OPEN("Open"),
            SUBMIT("Submit"),
            ACTION_POSITIVE("Action Positive"),
            ACTION_NEGATIVE("Action Negative")
        }

        /**
         * These values are mostly sent alone as CONTENT_TYPE for events with one fixed target, and
         * COVID_PAUSE is the one sent as ITEM_NAME.
         */
        enum class GAValue(val value: String) {
            APP("App"),
            DEAL("Deal"),
            PRIVACY_POLICY("Privacy Policy"),
            STORE_LISTING("Store Listing"),
            WEBSITE_CALLAFEN("Website I Know The Pilot"),
            WEBSITE_IWANTTHATFLIGHT("Website I Want That Flight"),
            FLIGHTS("Flights"),
            HOTELS("Hotels"),
            HOLIDAYS("Holidays"),
            COVID_PAUSE("COVID Pause"),
        }

        /**
         * These values play two roles in trackReviewPopupAction: POSITIVE and NEGATIVE are the
         * rating sent as ITEM_NAME, while NOW and LATER are the follow-up choice turned into
         * VALUE.
         */
        enum class ReviewPopupAction(val value: String) {
            REVIEW_POSITIVE("Action Positive"),
            REVIEW_NEGATIVE("Action Negative"),
            REVIEW_NOW("Now"),
            REVIEW_LATER("Later")
        }

        /**
         * Sent as ITEM_NAME in trackDealOpen to record which of the two transitions went with
         * opening the deal.
         */
        enum class DealOpenTransition(val value: String) {
            LEFT_APP("Left App"),
            RETURNED_TO_APP("Returned to App")
        }

        /**
         * Returns the interface type, so callers depend on AppAnalyticsService and not on this
         * Firebase-backed class.
         */
        fun newInstance(applicationContext: Context): AppAnalyticsService {
            return AppAnalyticsHelper(applicationContext)
        }
    }

    override fun trackScreen(activity: Activity, screen: Screen) {
        // A null screen class override lets Firebase use the activity's own class name next to
        // screen.value.
        firebaseAnalytics.setCurrentScreen(activity, screen.value, null)
    }

    override fun trackAppShare() {
        // The also block returns the same Bundle after filling it, so params is the finished
        // parameter set passed to logEvent.
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.APP.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params)
    }

    override fun trackPrivacyPolicyOpen() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.PRIVACY_POLICY.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackStoreListingOpen() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.STORE_LISTING.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackWebsiteCallaFen() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.WEBSITE_CALLAFEN.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackWebsiteIWantThatFlight() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.WEBSITE_IWANTTHATFLIGHT.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackSendFeedback() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.FEEDBACK.value)
            // Pairs the Feedback category with SUBMIT, so this event marks a sent form and not a
            // screen visit.
            it.putString(FirebaseAnalytics.Param.ITEM_NAME, GAAction.SUBMIT.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackReviewPopupDisplayed() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.REVIEW.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * The rating and the follow-up choice are both typed ReviewPopupAction, so callers must pass a
     * member from the right half of the enum for each.
     */
    override fun trackReviewPopupAction(
        ratingAction: ReviewPopupAction,
        callToAction: ReviewPopupAction
    ) {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.REVIEW.value)
            // For example, REVIEW_POSITIVE gives ITEM_NAME "Action Positive".
            it.putString(FirebaseAnalytics.Param.ITEM_NAME, ratingAction.value)
            // REVIEW_NOW gives VALUE 1.0 and REVIEW_LATER gives 0.0, so summing VALUE counts "now"
            // choices.
            when (callToAction) {
                ReviewPopupAction.REVIEW_NOW -> it.putDouble(FirebaseAnalytics.Param.VALUE, 1.0)
                ReviewPopupAction.REVIEW_LATER -> it.putDouble(FirebaseAnalytics.Param.VALUE, 0.0)
                else /* do nothing */ -> {}
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackNotificationOpened() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.NOTIFICATION.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackDealOpen(transition: DealOpenTransition) {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.DEAL.value)
            // For example, RETURNED_TO_APP gives ITEM_NAME "Returned to App" under the Deal
            // category.
            it.putString(FirebaseAnalytics.Param.ITEM_NAME, transition.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackDealShare() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.DEAL.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params)
    }

    override fun trackUpdateDepartingAirports() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.AIRPORTS.value)
            it.putString(FirebaseAnalytics.Param.ITEM_NAME, GAAction.SUBMIT.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params)
    }

    override fun trackPauseAlerts(monthDuration: Int) {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.PAUSE_ALERTS.value)
            // The duration is formatted into the label unchecked, so 3 gives "Months - 3", and 0
            // or a negative number is sent as given.
            it.putString(FirebaseAnalytics.Param.ITEM_NAME, "Months - $monthDuration")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params)
    }

    override fun trackAnnouncementCovidPauseAlerts() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GACategory.ANNOUNCEMENT.value)
            it.putString(FirebaseAnalytics.Param.ITEM_NAME, GAValue.COVID_PAUSE.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params)
    }

    /**
     * The three bookings methods differ only in their GAValue, and each is logged as
     * SELECT_CONTENT with no category or item name.
     */
    override fun trackBookingsFlights() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.FLIGHTS.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackBookingsHotels() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.HOTELS.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun trackBookingsHolidays() {
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GAValue.HOLIDAYS.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }
}
