/*
 * End-to-end tests of the dashboard's deals and bookings tabs. Deals are served by the mock
 * server, with images fetched from its /images/ path. The tests check the rows shown and refresh
 * results, and the tracked links opened or shared. They also cover the rating prompt after a deal
 * open, tab state across recreation and how the announcement screen's result is handled.
 */
package au.com.callafen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.callafen.feature.announcement.AnnouncementActivity
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity
import au.com.callafen.feature.bookings.BookingsFragment
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.feedback.FeedbackActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class DealsTest : AppTest() {

    /**
     * Tracking suffix expected on a Sydney deal link, in the same form DealsRulesTest checks,
     * ending in Sydney's code.
     */
    private val suffix = "afid=2728&utm_medium=IKTPAU&utm_source=Android_App&utm_content=126&ver=2&appsrc=android&originairportcode=SYD"

    /**
     * Server-style date daysAgo days before now, where a negative value gives a future date. Hour,
     * minute and second are not zero-padded.
     */
    private fun date(daysAgo: Long) = ZonedDateTime.now().minusDays(daysAgo)
        .format(DateTimeFormatter.ofPattern("EEE, d MMM yyyy H:m:s Z", Locale.ENGLISH))

    /**
     * A null url becomes a JSON null rather than a string. $99 stays literal because a digit
     * cannot start a Kotlin template.
     */
    private fun deal(title: String, daysAgo: Long, expired: Boolean?, categories: String, url: String? = "https://deals.example/$title",
                     overlay: String = "from $99 return") =
        """{"title":"$title","overlay_description":"$overlay","url":${url?.let { "\"$it\"" }},"image_url":"${server.url("/images/$title.png")}",
           "date":"${date(daysAgo)}","is_expired":$expired,"categories":$categories}"""

    private fun showDeals(vararg deals: String): ActivityController<DashboardActivity> {
        respond("current_deals_by_category", """{"deals":[${deals.joinToString(",")}]}""")
        val controller = launch(DashboardActivity::class.java)
        // Waits for both a non-empty list and a bound first row, since the adapter can hold items
        // before layout binds them.
        waitUntil { list(controller.get()).adapter!!.itemCount > 0 && list(controller.get()).findViewHolderForAdapterPosition(0) != null }
        return controller
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.dealsRecyclerView)!!

    /**
     * Only rows bound on screen have a view holder; the !! fails otherwise, so off-screen rows
     * need a scroll first.
     */
    private fun row(activity: Activity, position: Int): View = list(activity).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun dealsTabShowsTheAirportsDealsWithTheirDateOverlayAndImage() {
        onboarded()
        val activity = showDeals(
            deal("Bali", 0, false, """["sydney"]"""),
            deal("Perth", 0, false, """["Melbourne"]"""),
            deal("Tokyo", 1, null, """["Sydney"]"""),
            deal("London", 9, true, """["Sydney"]""")).get()

        // The stored airport goes to the server as given, and the lower-case sydney deal is still
        // matched.
        assertEquals("""{"categories":["Sydney"]}""", sent("current_deals_by_category").first())
        // Perth's deal is tagged Melbourne only, so three of the four deals remain.
        assertEquals(3, list(activity).adapter!!.itemCount)
        // The first row splits the overlay into its first word and the rest, then shows the title
        // and Today for a deal from today.
        assertEquals(listOf("from", "$99 return", "Bali", "Today"), texts(row(activity, 0)))
        // Tokyo, from yesterday, shows only its title and Yesterday; its unknown expiry gives no
        // EXPIRED label.
        assertEquals(listOf("Tokyo", "Yesterday"), texts(row(activity, 1)))
        // The banner loads from the mock server's /images/ path, so the drawable appears only
        // after the fetch.
        waitUntil { row(activity, 0).findViewById<ImageView>(R.id.dealItemImageBanner).drawable != null }
        list(activity).scrollToPosition(2)
        waitUntil { list(activity).findViewHolderForAdapterPosition(2) != null }
        // A nine-day-old deal shows its date as day and short month rather than a relative word.
        val older = ZonedDateTime.now().minusDays(9).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH))
        assertEquals(listOf("EXPIRED", "London", older), texts(row(activity, 2)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dealsPlaceholderLayout).visibility)
    }

    @Test
    fun aOneWordOverlayHasNoLeadingWordAndAFutureDateNoAge() {
        onboarded()
        // Two days ahead: the overlay is trimmed, a single word gets no leading-word label, and a
        // future date shows no age at all.
        val activity = showDeals(deal("Promo", -2, false, """["Sydney"]""", overlay = " Sale ")).get()
        assertEquals(listOf("Sale", "Promo"), texts(row(activity, 0)))
    }

    @Test
    fun pullToRefreshReloadsAndShowsThePlaceholderOrTheError() {
        onboarded()
        val activity = showDeals(deal("Bali", 0, false, """["Sydney"]""")).get()
        // Counts the loads so far, so the wait below needs a new request rather than the first
        // one.
        val loads = sent("current_deals_by_category").size

        respond("current_deals_by_category", """{"deals":[]}""")
        pullToRefresh(activity.findViewById<SwipeRefreshLayout>(R.id.dealsSwipeRefresh))
        waitUntil { sent("current_deals_by_category").size > loads && list(activity).adapter!!.itemCount == 0 }
        // An empty reply shows the placeholder.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dealsPlaceholderLayout).visibility)

        respond("current_deals_by_category", "down", 503)
        pullToRefresh(activity.findViewById<SwipeRefreshLayout>(R.id.dealsSwipeRefresh))
        // A 503 shows a message naming both the server trouble and the failed deals load.
        waitUntil { texts(activity.window.decorView).any { it.contains("server is having trouble") && it.contains("load the deals") } }
    }

    @Test
    fun openingADealOpensItsTrackedLinkAndAsksForAReviewWhenDue() {
        onboarded()
        // Five loads and nine opens: the open below makes ten, which meets the rating criteria.
        preferences.edit().putInt("KEY_MAIN_SCREEN_LOAD_TOTAL", 5).putInt("KEY_DEAL_OPEN_TOTAL", 9).commit()
        val controller = showDeals(deal("Bali", 0, false, """["Sydney"]"""), deal("Nolink", 0, false, """["Sydney"]""", url = null))
        val activity = controller.get()

        row(activity, 0).findViewById<View>(R.id.dealClickableLayout).performClick()
        val opened = nextStarted(activity)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The deal link has no query, so it gets ? and then the tracking suffix.
        assertEquals("https://deals.example/Bali?$suffix", opened.dataString)
        assertEquals(10, preferences.getInt("KEY_DEAL_OPEN_TOTAL", 0))

        // Going to the background and back resumes the dashboard, which is when the prompt appears
        // here.
        controller.pause().stop().restart().start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val question = ShadowDialog.getLatestDialog() as MaterialDialog
        question.view.findViewById<View>(R.id.ratingPositiveLayout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // A positive rating followed by the positive button opens the store listing.
        assertEquals("market://details?id=au.com.callafen", nextStarted(activity)!!.dataString)
        assertEquals(2, preferences.getInt("KEY_REVIEW_REQUEST_STATE", 0))

        waitUntil { list(activity).findViewHolderForAdapterPosition(1) != null }
        row(activity, 1).findViewById<View>(R.id.dealClickableLayout).performClick()
        // A deal without a url shows a message and starts nothing.
        waitUntil { texts(activity.window.decorView).contains("Deal link is missing") }
        assertNull(nextStarted(activity))
    }

    @Test
    fun theNegativeReviewAnswerOpensFeedback() {
        onboarded()
        // Nineteen opens: the click below makes twenty, a multiple of ten.
        preferences.edit().putInt("KEY_MAIN_SCREEN_LOAD_TOTAL", 5).putInt("KEY_DEAL_OPEN_TOTAL", 19).commit()
        val controller = showDeals(deal("Bali", 0, false, """["Sydney"]"""))
        row(controller.get(), 0).findViewById<View>(R.id.dealClickableLayout).performClick()
        // Discards the deal-link intent, so the next check sees the feedback screen.
        nextStarted(controller.get())
        // A pause and a resume are enough here to bring up the prompt.
        controller.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).view.findViewById<View>(R.id.ratingNegativeLayout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // A negative rating sends the user to feedback instead of the store, and the stored rating
        // state matches the positive path.
        assertEquals(FeedbackActivity::class.java.name, nextStarted(controller.get())!!.component!!.className)
        assertEquals(2, preferences.getInt("KEY_REVIEW_REQUEST_STATE", 0))
    }

    @Test
    fun sharingADealOpensAChooserWithTitleAndTrackedLink() {
        onboarded()
        val activity = showDeals(deal("Bali", 0, false, """["Sydney"]""")).get()
        row(activity, 0).findViewById<View>(R.id.dealItemShareButton).performClick()
        val chooser = nextStarted(activity)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the title, a dash and the same tracked link that opening a deal uses.
        assertEquals("Bali - https://deals.example/Bali?$suffix", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bookingsTabOpensTheTrackedFlightsAndHotelsLinks() {
        onboarded()
        val controller = showDeals(deal("Bali", 0, false, """["Sydney"]"""))
        val activity = controller.get()
        // Changing the bottom navigation selection shows the bookings tab.
        activity.findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationView).selectedItemId = R.id.dashboardBookings
        val bookings = activity.findViewById<RecyclerView>(R.id.bookingsRecyclerView)
        waitUntil { bookings.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Flights"), texts(bookings.findViewHolderForAdapterPosition(0)!!.itemView))
        bookings.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bookingClickableLayout).performClick()
        // Flight links get ? and their own tracking values; the hotel link below uses label=
        // instead.
        assertEquals("https://flights.example/?afid=3026&ver=2&appsrc=android", nextStarted(activity)!!.dataString)
        bookings.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bookingClickableLayout).performClick()
        assertEquals("https://hotels.example/?label=afid3026&ver=2&appsrc=android", nextStarted(activity)!!.dataString)

        val recreated = controller.recreate().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After recreation three fragments are restored, with only the bookings one visible and
        // its tab still selected.
        assertEquals(3, recreated.supportFragmentManager.fragments.size)
        assertEquals(listOf(BookingsFragment::class.java), recreated.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
        assertEquals(R.id.dashboardBookings, recreated.findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationView).selectedItemId)
    }

    @Test
    fun announcementPauseAlertsOpensAlertsAndSoundsAndDismissDoesNot() {
        onboarded()
        val dashboard = showDeals(deal("Bali", 0, false, """["Sydney"]""")).get()
        dashboard.findViewById<View>(R.id.readMoreButton).performClick()
        val request = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(AnnouncementActivity::class.java.name, request.intent.component!!.className)
        // Clears the announcement intent from the plain started queue, so the null check below
        // sees only later starts.
        nextStarted(dashboard)

        // The announcement is launched by hand with the captured intent, and its result is fed
        // back through receiveResult.
        val announcement = launch(AnnouncementActivity::class.java, request.intent).get()
        announcement.findViewById<View>(R.id.dismissButton).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(announcement).resultCode)
        // Dismissing marks the banner as viewed and cancels, so the dashboard starts nothing.
        assertTrue(preferences.getBoolean("KEY_HAS_VIEWED_BANNER_ALERT_TYPE_COVID", false))
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertNull(nextStarted(dashboard))

        val again = launch(AnnouncementActivity::class.java, request.intent).get()
        again.findViewById<View>(R.id.pauseAlertsButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, null)
        // An OK result switches the dashboard to its More tab and opens the alerts-and-sounds
        // screen.
        assertEquals(R.id.dashboardMore, dashboard.findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationView).selectedItemId)
        assertEquals(AlertsSoundsActivity::class.java.name, nextStarted(dashboard)!!.component!!.className)
    }
}
