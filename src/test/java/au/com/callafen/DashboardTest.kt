/*
 * Tests what the dashboard does around its load. It registers a user the server lacks, but holds
 * registration back until notifications are on and an airport is set. It sends app metadata only
 * when that differs from what was stored. It also routes an opened push notification to the
 * dashboard.
 */
package au.com.callafen

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import au.com.callafen.feature.airports.AirportsActivity
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.notification.IKTPNotificationOpenHandler
import au.com.callafen.util.StringUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.onesignal.OSNotificationOpenedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class DashboardTest : AppTest() {

    private val emptyDeals = """{"deals":[]}"""

    /**
     * sent() counts every deals request in the test, so after the first launch this wait ends at
     * once; it only guarantees that one load has gone out.
     */
    private fun resumeDashboard(): DashboardActivity {
        respond("current_deals_by_category", emptyDeals)
        val activity = launch(DashboardActivity::class.java).get()
        waitUntil { sent("current_deals_by_category").isNotEmpty() }
        return activity
    }

    @Test
    fun resumeRegistersAnUnregisteredUser() {
        onboarded(registered = false)
        respond("new_user", """{"categories":["Sydney"],"enable_deal_sound":true,"enable_notifications":true,"show_expired_deals":true}""")
        resumeDashboard()
        waitUntil { preferences.getBoolean("KEY_ONESIGNAL_USERID_REGISTRATION_STATE", false) }
        val body = sent("new_user").single()
        // Passing the body as the message prints it when the check fails.
        assertTrue(body, body.contains(""""categories":["Sydney"]""") && body.contains(StringUtil.deviceInfo))
    }

    @Test
    fun registrationWaitsForPushIdAndAirports() {
        onboarded(registered = true)
        resumeDashboard()
        // Notifications are off, so the unregistered launch below must not register.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        onboarded(registered = false)
        resumeDashboard()

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(true)
        // Notifications are back on but no airport is set, so the dashboard asks for airports
        // instead of registering.
        onboarded(airport = "", registered = false)
        val activity = resumeDashboard()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.view).contains("New Departing Airports"))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(AirportsActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        // Covers all three launches above, since no new_user request went out at any point.
        assertTrue(sent("new_user").isEmpty())
    }

    @Test
    fun appMetadataGoesOutOnlyWhenChangedAndIsStoredOnSuccess() {
        onboarded()
        resumeDashboard()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The build number and device info from onboarded() match, so nothing is sent.
        assertTrue(sent("update_app").isEmpty())

        preferences.edit().putString("KEY_METADATA_SUBMITTED_BUILD_NUMBER", "125").commit()
        respond("update_app", "nope", 500)
        resumeDashboard()
        waitUntil { sent("update_app").size == 1 }
        // A failed send leaves the old value in place, so the next resume tries again.
        assertEquals("125", preferences.getString("KEY_METADATA_SUBMITTED_BUILD_NUMBER", null))

        respond("update_app", "OK")
        resumeDashboard()
        // The build number is stored only after the OK reply, and it is the same value onboarded()
        // uses.
        waitUntil { preferences.getString("KEY_METADATA_SUBMITTED_BUILD_NUMBER", null) == "126" }
        val body = sent("update_app").last()
        assertTrue(body, body.contains(""""app_build":"126"""") && body.contains(StringUtil.deviceInfo))
    }

    @Test
    fun openedNotificationIsRecordedAndOpensTheDashboard() {
        val application = RuntimeEnvironment.getApplication() as IKTPApplication
        // An empty opened-result is enough for the handler to start the dashboard from the
        // application context.
        IKTPNotificationOpenHandler(application).notificationOpened(OSNotificationOpenedResult())

        val intent = shadowOf(application).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra(DashboardActivity.EXTRA_TRIGGERED_VIA_NOTIFICATION_OPEN, false))
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Robolectric captures the analytics log, so the opened event is checked through its log
        // line.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("content_type=Notification") })
    }
}
