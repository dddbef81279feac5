/*
 * Checks, run through the real app component, the data rules behind the deals screens. They cover
 * which deals the stored airports select, how the show-expired toggle filters and how tracking
 * suffixes are joined to links. They also cover when the rating prompt appears, how its answers
 * are kept, and that each dashboard launch counts as a screen load.
 */
package au.com.callafen

import android.view.View
import au.com.callafen.data.DataManager
import au.com.callafen.data.remote.model.Deal
import au.com.callafen.feature.announcement.AnnouncementActivity
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.deals.DealsMvpView
import au.com.callafen.feature.deals.DealsPresenter
import au.com.callafen.feature.store.StoreHelper
import au.com.callafen.util.StringUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules that the deals tab, deal opening, sharing and the review prompt rest on. */
class DealsRulesTest : AppTest() {

    private val dataManager: DataManager
        get() = (RuntimeEnvironment.getApplication() as IKTPApplication).getApplicationComponent.dataManager()

    /**
     * Builds a minimal deal JSON. A null expired becomes a JSON null and categories is inserted
     * raw, so tests can pass null, [] or a list.
     */
    private fun deal(title: String, expired: Boolean?, categories: String) =
        """{"title":"$title","is_expired":$expired,"categories":$categories}"""

    @Test
    fun airportFilterMatchesAnyCaseAndDropsUntaggedDeals() {
        onboarded("Sydney")
        respond("current_deals_by_category", """{"deals":[${deal("a", false, """["SYDNEY","Perth"]""")},${deal("b", false, "null")},
            ${deal("c", false, "[]")},${deal("d", false, """["Perth"]""")}]}""")
        // SYDNEY matches the stored Sydney regardless of case. Deals with null or empty
        // categories, and deals for other airports only, are dropped.
        assertEquals(listOf("a"), dataManager.loadDepartingAirportDeals().blockingFirst().map { it.title })

        respond("current_deals_by_category", "{}")
        // A reply without a deals key yields an empty list rather than an error.
        assertEquals(emptyList<Deal>(), dataManager.loadDepartingAirportDeals().blockingFirst())

        // Several airports are stored joined by |; they go out as a categories list, and a deal
        // for any of them is kept.
        onboarded("Sydney|Perth")
        respond("current_deals_by_category", """{"deals":[${deal("a", false, """["Sydney"]""")},${deal("d", false, """["Perth"]""")}]}""")
        assertEquals(listOf("a", "d"), dataManager.loadDepartingAirportDeals().blockingFirst().map { it.title })
        assertEquals("""{"categories":["Sydney","Perth"]}""", sent("current_deals_by_category").last())
    }

    @Test
    fun expiredDealsStayOnlyWhileShowExpiredIsOnAndUnknownExpiryStays() {
        onboarded("Sydney")
        respond("current_deals_by_category", """{"deals":[${deal("old", true, """["Sydney"]""")},${deal("new", false, """["Sydney"]""")},
            ${deal("unknown", null, """["Sydney"]""")}]}""")
        // Runs a fresh presenter on each call and waits for its Loaded result, so each call sees
        // the current toggle state.
        fun shown(): List<String?> {
            var result: List<Deal>? = null
            DealsPresenter(dataManager).apply {
                attachView(object : DealsMvpView {
                    override fun showLoadDealsResult(requestState: RequestState<List<Deal>>) {
                        if (requestState is RequestState.Loaded) result = requestState.result
                    }
                })
            }.loadDeals()
            waitUntil { result != null }
            return result!!.map { it.title }
        }
        // Show-expired is on by default here, so all three deals stay, in server order.
        assertEquals(listOf("old", "new", "unknown"), shown())
        dataManager.toggleShowExpiredDealsState()
        // After the toggle only the expired deal goes; a null expiry counts as not expired.
        assertEquals(listOf("new", "unknown"), shown())
    }

    @Test
    fun trackingSuffixesJoinWithQuestionMarkOrAmpersand() {
        // A URL that already has a query gets & and then the suffix, which ends with the code
        // looked up from the airport name.
        assertEquals("https://d.example/x?a=1&afid=2728&utm_medium=IKTPAU&utm_source=Android_App&utm_content=126&ver=2&appsrc=android&originairportcode=OOL",
            StringUtil.createDealTrackingUrlSuffix("https://d.example/x?a=1", "Gold Coast"))
        // Without a query, the suffix starts with ?.
        assertEquals("https://f.example/?afid=3026&ver=2&appsrc=android", StringUtil.createFlightsTrackingUrlSuffix("https://f.example/"))
        assertEquals("https://h.example/?q=1&label=afid3026&ver=2&appsrc=android", StringUtil.createHotelsTrackingUrlSuffix("https://h.example/?q=1"))
        // An airport name with no code throws NoSuchElementException.
        assertTrue(runCatching { StringUtil.createDealTrackingUrlSuffix("https://d.example/", "Auckland") }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun reviewIsAskedOnEveryTenthDealOpenAfterFiveLoadsUntilAnswered() {
        // Any activity works as a host for the dialogs.
        val activity = launch(AnnouncementActivity::class.java).get()
        val helper = StoreHelper(analytics, dataManager)
        fun asked(by: StoreHelper = helper): Boolean {
            // A prompt is detected by a rise in the count of shown dialogs.
            val before = ShadowDialog.getShownDialogs().size
            by.requestReview(activity)
            return ShadowDialog.getShownDialogs().size > before
        }
        // Four loads and ten opens: one load short of the five the criteria need.
        repeat(4) { dataManager.incrementMainScreenLoadTotal() }
        repeat(10) { dataManager.incrementDealOpenTotal() }
        assertFalse(helper.hasInitialReviewCriteriaBeenMet())
        assertFalse(asked())

        dataManager.incrementMainScreenLoadTotal()
        assertTrue(helper.hasInitialReviewCriteriaBeenMet())
        assertTrue(asked())
        // At eleven opens the criteria still hold but no prompt appears; it returns at twenty.
        dataManager.incrementDealOpenTotal()
        assertTrue(helper.hasInitialReviewCriteriaBeenMet())
        assertFalse(asked())

        repeat(9) { dataManager.incrementDealOpenTotal() }
        assertTrue(asked())
        (ShadowDialog.getLatestDialog() as MaterialDialog).view.findViewById<View>(R.id.ratingPositiveLayout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // Declining after a positive rating stores MAYBE_LATER. This helper asks no more, while a
        // new helper at the same counts asks again.
        assertEquals(StoreHelper.ReviewRequestState.MAYBE_LATER, dataManager.getReviewRequestState())
        assertFalse(asked())
        assertTrue(asked(StoreHelper(analytics, dataManager)))

        dataManager.setReviewRequestState(StoreHelper.ReviewRequestState.COMPLETE)
        // COMPLETE keeps even a new helper from asking.
        assertFalse(asked(StoreHelper(analytics, dataManager)))

        dataManager.setReviewRequestState(StoreHelper.ReviewRequestState.UNASKED)
        // Robolectric now checks that started intents resolve to an activity; the positive answer
        // must still end in COMPLETE.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(asked(StoreHelper(analytics, dataManager)))
        (ShadowDialog.getLatestDialog() as MaterialDialog).view.findViewById<View>(R.id.ratingPositiveLayout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(StoreHelper.ReviewRequestState.COMPLETE, dataManager.getReviewRequestState())
    }

    @Test
    fun eachDashboardOpenCountsAsAScreenLoad() {
        onboarded()
        respond("current_deals_by_category", """{"deals":[]}""")
        launch(DashboardActivity::class.java)
        launch(DashboardActivity::class.java)
        // Each launch counts once, starting from zero in this test's fresh preferences.
        assertEquals(2, dataManager.getMainScreenLoadTotal())
    }

    private val analytics
        get() = (RuntimeEnvironment.getApplication() as IKTPApplication).getApplicationComponent.appAnalyticsService()
}
