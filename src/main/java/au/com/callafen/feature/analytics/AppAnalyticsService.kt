/*
 * Declares every analytics call the app can make, one per tracked screen or user action, with
 * AppAnalyticsHelper as the Firebase-backed implementation. Its parameter types are enums nested
 * in that class's companion, so callers choose from fixed labels and not free text.
 */
package au.com.callafen.feature.analytics

import android.app.Activity

interface AppAnalyticsService {
    fun trackScreen(activity: Activity, screen: AppAnalyticsHelper.Companion.Screen)
    fun trackAppShare()
    fun trackPrivacyPolicyOpen()
    fun trackStoreListingOpen()
    fun trackWebsiteCallaFen()
    fun trackWebsiteIWantThatFlight()
    fun trackSendFeedback()
    fun trackReviewPopupDisplayed()
    fun trackReviewPopupAction(ratingAction: AppAnalyticsHelper.Companion.ReviewPopupAction, callToAction: AppAnalyticsHelper.Companion.ReviewPopupAction)
    fun trackNotificationOpened()
    fun trackDealOpen(transition: AppAnalyticsHelper.Companion.DealOpenTransition)
    fun trackDealShare()
    fun trackUpdateDepartingAirports()
    fun trackPauseAlerts(monthDuration: Int)
    fun trackAnnouncementCovidPauseAlerts()
    fun trackBookingsFlights()
    fun trackBookingsHotels()
    fun trackBookingsHolidays()
}
