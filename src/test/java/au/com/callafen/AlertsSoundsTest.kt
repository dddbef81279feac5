/*
 * Robolectric tests of the alerts-and-sounds screen. A tap on a row sends update_preference with
 * the flipped value, and the checkbox and stored flags end up as the server's reply says. The
 * tests also cover registering a user the server lacks instead of toggling, and pausing with a
 * resume date and unpausing. A failed request leaves the checkbox as it was.
 */
package au.com.callafen

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity
import au.com.callafen.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

class AlertsSoundsTest : AppTest() {

    private fun open(): AlertsSoundsActivity = launch(AlertsSoundsActivity::class.java).get()

    private fun checked(activity: AlertsSoundsActivity, id: Int) = activity.findViewById<CheckBox>(id).isChecked

    private fun visible(activity: AlertsSoundsActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun togglesSendTheFlippedValueAndFollowTheServersAnswer() {
        onboarded()
        // Deal sound starts off, while alerts keep whatever onboarding leaves, which the asserts
        // below read as on.
        preferences.edit().putBoolean("KEY_DEAL_SOUND_ENABLED_STATE", false).commit()
        val activity = open()
        assertTrue(checked(activity, R.id.receiveAlertsCheckBox))
        assertFalse(checked(activity, R.id.newDealSoundCheckBox))

        respond("update_preference", """{"enable_notifications":false,"enable_deal_sound":false}""")
        activity.findViewById<View>(R.id.receiveAlertsLayout).performClick()
        // Polled rather than read at once, because the checkbox changes only after the background
        // request answers.
        waitUntil { !checked(activity, R.id.receiveAlertsCheckBox) }
        assertTrue(sent("update_preference").single().contains(""""enable_notifications":false"""))

        respond("update_preference", """{"enable_notifications":false,"enable_deal_sound":true}""")
        activity.findViewById<View>(R.id.newDealSoundLayout).performClick()
        waitUntil { checked(activity, R.id.newDealSoundCheckBox) }
        assertTrue(sent("update_preference").last().contains(""""enable_deal_sound":true"""))
        // The remote-notifications flag is stored false, matching both replies, which each carry
        // enable_notifications false.
        assertFalse(preferences.getBoolean("KEY_REMOTE_NOTIFICATIONS_ENABLED_STATE", true))
    }

    @Test
    fun anUnregisteredUserIsRegisteredInsteadOfTogglingOnceThereIsAPushId() {
        onboarded(registered = false)
        respond("new_user", """{"categories":["Sydney"]}""")
        val activity = open()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // With notifications turned off at the system level, the tap sends nothing at all, not
        // even a registration.
        notifications.setNotificationsEnabled(false)
        activity.findViewById<View>(R.id.receiveAlertsLayout).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(requests.isEmpty())

        notifications.setNotificationsEnabled(true)
        activity.findViewById<View>(R.id.receiveAlertsLayout).performClick()
        // Once notifications are on, the same tap registers the user through new_user instead of
        // sending update_preference.
        waitUntil { sent("new_user").isNotEmpty() && preferences.getBoolean("KEY_ONESIGNAL_USERID_REGISTRATION_STATE", false) }
        assertTrue(sent("update_preference").isEmpty())
    }

    @Test
    fun pausingSendsTheResumeDateAndShowsItUntilUnpaused() {
        onboarded()
        // Three months from today in the app's pause-date pattern, so the expected body, the reply
        // and the label all use one string.
        val resume = LocalDate.now().plusMonths(3).format(DateUtil.pauseAlertsFormatPattern)
        respond("update_preference", """{"resume_send_notifications_on":"$resume"}""")
        val activity = open()
        assertTrue(visible(activity, R.id.pauseAlertsLayout))
        activity.findViewById<View>(R.id.monthThreeLayout).performClick()
        waitUntil { visible(activity, R.id.alertsPausedLayout) }
        assertTrue(sent("update_preference").single().contains(""""resume_send_notifications_on":"$resume""""))
        assertEquals(resume, activity.findViewById<TextView>(R.id.pausedUntilValueLabel).text.toString())
        assertFalse(visible(activity, R.id.pauseAlertsLayout))

        // The reply's unpause marker ends the pause: the pause choices and the unpaused layout
        // show again and the stored pause date is emptied.
        respond("update_preference", """{"resume_send_notifications_on":"unpause"}""")
        activity.findViewById<View>(R.id.unpauseAlertsButton).performClick()
        waitUntil { visible(activity, R.id.pauseAlertsLayout) && visible(activity, R.id.alertsUnpausedLayout) }
        assertTrue(sent("update_preference").last().contains(""""resume_send_notifications_on":"unpause""""))
        assertEquals("", preferences.getString("KEY_PAUSE_ALERTS_DATE", null))
    }

    @Test
    fun aFailedToggleShowsTheSnackbarAndKeepsTheStoredValue() {
        onboarded()
        // Every update_preference request answers 500 in this test.
        respond("update_preference", "", 500)
        val activity = open()
        activity.findViewById<View>(R.id.newDealSoundLayout).performClick()
        waitUntil { texts(activity.window.decorView).any { it.contains("update your new deal sound") } }
        // Still ticked: the deal sound reads as on here because onboarded() leaves it unset, and
        // the failure keeps that value.
        assertTrue(checked(activity, R.id.newDealSoundCheckBox))
    }
}
