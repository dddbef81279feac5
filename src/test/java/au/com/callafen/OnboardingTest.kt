/*
 * Walks onboarding from the intro's next button to the airport list and its done action, then
 * checks the registration body, the stored choices and the error snackbars. openAirports answers
 * the categories endpoint with two airports, presses next and waits for the list to fill. tap
 * waits until the requested row is bound, clicks it and idles. done fires the toolbar's done item
 * and idles. Each test chains these helpers in that order, because done acts on whatever selection
 * the taps left.
 */
package au.com.callafen

import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.onboarding.OnboardingActivity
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

class OnboardingTest : AppTest() {

    /**
     * The two airports arrive in the order Melbourne, Sydney, which puts them at positions 1 and 2
     * in the list.
     */
    private val categories = """{"categories":[{"name":"Melbourne","categories_image_url":null},{"name":"Sydney","categories_image_url":null}]}"""

    private fun openAirports(): OnboardingActivity {
        respond("categories", categories)
        val activity = launch(OnboardingActivity::class.java).get()
        activity.findViewById<android.view.View>(R.id.nextButton).performClick()
        // Two categories give three adapter items, so position 0 is not an airport.
        waitUntil { activity.findViewById<RecyclerView>(R.id.onboardingAirportsRecyclerView)?.adapter?.itemCount == 3 }
        return activity
    }

    private fun tap(activity: OnboardingActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.onboardingAirportsRecyclerView)
        // The row may not be laid out yet when the adapter count first matches.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun done(activity: OnboardingActivity) {
        // performIdentifierAction runs the menu item's action directly, without a visible toolbar
        // click.
        activity.findViewById<Toolbar>(R.id.onboardingAirportsToolbar).menu.performIdentifierAction(R.id.onboardingDoneButton, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun registersTheChosenAirportAndOpensTheDashboard() {
        val activity = openAirports()
        // The new_user answer carries enable_deal_sound false, which is why the stored sound state
        // ends up false below.
        respond("new_user", """{"categories":["Sydney"],"enable_deal_sound":false,"enable_notifications":true,"show_expired_deals":false}""")
        tap(activity, 2)
        done(activity)

        waitUntil { activity.isFinishing }
        val body = sent("new_user").single()
        // The request body carries the chosen airport and the app build, 126.
        assertTrue(body, body.contains(""""categories":["Sydney"]""") && body.contains(""""app_build":"126""""))
        assertEquals(DashboardActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertTrue(preferences.getBoolean("KEY_ONBOARDING_COMPLETE_STATE", false))
        assertTrue(preferences.getBoolean("KEY_ONESIGNAL_USERID_REGISTRATION_STATE", false))
        assertFalse(preferences.getBoolean("KEY_DEAL_SOUND_ENABLED_STATE", true))
        assertEquals("Sydney", preferences.getString("KEY_SELECTED_CATEGORIES", null))
    }

    @Test
    fun doneNeedsExactlyOneAirport() {
        val activity = openAirports()
        done(activity)
        // Done with nothing selected shows a prompt and sends only the categories request, never
        // new_user.
        assertTrue(texts(activity.window.decorView).contains("Select a departing airport"))
        assertEquals(listOf("categories"), requests.map { it.first })
    }

    @Test
    fun withoutPushUserIdStoresTheChoiceAndSaysSo() {
        // With notifications disabled, done shows a dialog instead of calling new_user. The choice
        // is still stored locally and the registration flag stays false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        val activity = openAirports()
        tap(activity, 1)
        done(activity)

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.view).contains("Notification Issue"))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertEquals("Melbourne", preferences.getString("KEY_SELECTED_CATEGORIES", null))
        assertFalse(preferences.getBoolean("KEY_ONESIGNAL_USERID_REGISTRATION_STATE", true))
        assertEquals(listOf("categories"), requests.map { it.first })
    }

    @Test
    fun failedLoadOrRegistrationShowsTheSnackbar() {
        // A 500 status on categories produces the server-trouble message for loading airports.
        respond("categories", "oops", 500)
        val activity = launch(OnboardingActivity::class.java).get()
        activity.findViewById<android.view.View>(R.id.nextButton).performClick()
        waitUntil { texts(activity.window.decorView).any { it.contains("server is having trouble") && it.contains("load the departing airports") } }

        // A fresh activity with a working categories answer reaches the list, so the next error
        // can come from registration.
        val retried = openAirports()
        // A 400 status on new_user produces the not-accepted message, and the screen stays open.
        respond("new_user", "{}", 400)
        tap(retried, 1)
        done(retried)
        waitUntil { texts(retried.window.decorView).any { it.contains("not accepted") && it.contains("register your departing airport") } }
        assertFalse(retried.isFinishing)
    }
}
