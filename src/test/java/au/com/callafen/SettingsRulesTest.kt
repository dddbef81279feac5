/*
 * Checks how DataManager's preference updates talk to the update_preference endpoint and store its
 * answers, and how the Alerts & Sounds screen reads the stored pause date. dataManager fetches the
 * application component on each access. pauseDate reads the raw stored string, which is null when
 * the key is absent. Each test sets the endpoint's answer before the call it is meant for, because
 * every update goes through the same endpoint.
 */
package au.com.callafen

import android.view.View
import android.widget.TextView
import au.com.callafen.data.DataManager
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity
import au.com.callafen.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The rules that the airports, Alerts & Sounds and More screens rest on. */
class SettingsRulesTest : AppTest() {

    private val dataManager: DataManager
        get() = (RuntimeEnvironment.getApplication() as IKTPApplication).getApplicationComponent.dataManager()

    private val pauseDate get() = preferences.getString("KEY_PAUSE_ALERTS_DATE", null)

    @Test
    fun pauseSendsADateOrUnpauseAndStoresTheDateOnlyForADateAnswer() {
        onboarded()
        // The expected date is built with the same pattern, so the test assumes it runs within one
        // day.
        val inTwoMonths = LocalDate.now().plusMonths(2).format(DateUtil.pauseAlertsFormatPattern)
        // The answer's date value is not copied: any value other than "unpause" leads to storing
        // the locally computed date.
        respond("update_preference", """{"resume_send_notifications_on":"whatever"}""")
        dataManager.updatePauseAlerts(2).blockingGet()
        assertTrue(sent("update_preference").last().contains(""""resume_send_notifications_on":"$inTwoMonths""""))
        assertEquals(inTwoMonths, pauseDate)

        respond("update_preference", """{"resume_send_notifications_on":"unpause"}""")
        // A pause of 0 months is sent as "unpause", and the stored date is cleared to an empty
        // string.
        dataManager.updatePauseAlerts(0).blockingGet()
        assertTrue(sent("update_preference").last().contains(""""resume_send_notifications_on":"unpause""""))
        assertEquals("", pauseDate)

        respond("update_preference", """{"resume_send_notifications_on":"whatever"}""")
        dataManager.updatePauseAlerts(1).blockingGet()
        assertTrue(pauseDate!!.isNotEmpty())
        // If the answer has no date field, the stored date is cleared even though 4 months were
        // requested.
        respond("update_preference", "{}")
        dataManager.updatePauseAlerts(4).blockingGet()
        assertEquals("", pauseDate)
    }

    @Test
    fun toggleAnswersAreStoredAndAMissingOneCountsAsEnabled() {
        onboarded()
        // Each toggle's stored state comes from the answer, not from the value sent.
        respond("update_preference", """{"enable_deal_sound":false,"enable_notifications":false}""")
        dataManager.updateNewDealSoundPreference(false).blockingGet()
        dataManager.updateReceiveNotificationsPreference(false).blockingGet()
        assertFalse(dataManager.getDealSoundEnabledState() || dataManager.getRemoteNotificationsEnabledState())
        assertTrue(sent("update_preference").first().contains(""""enable_deal_sound":false"""))

        // An empty answer counts both toggles as enabled, even though false was requested.
        respond("update_preference", "{}")
        dataManager.updateNewDealSoundPreference(false).blockingGet()
        dataManager.updateReceiveNotificationsPreference(false).blockingGet()
        assertTrue(dataManager.getDealSoundEnabledState() && dataManager.getRemoteNotificationsEnabledState())
    }

    @Test
    fun alertsScreenShowsOnlyAFuturePause() {
        onboarded()
        fun screen(date: String): AlertsSoundsActivity {
            preferences.edit().putString("KEY_PAUSE_ALERTS_DATE", date).commit()
            return launch(AlertsSoundsActivity::class.java).get()
        }
        fun AlertsSoundsActivity.paused() = findViewById<View>(R.id.alertsPausedLayout).visibility == View.VISIBLE
        fun AlertsSoundsActivity.label() = findViewById<TextView>(R.id.pausedUntilValueLabel).text.toString()

        // Tomorrow counts as a future pause, so the paused layout shows with the same date text.
        val future = LocalDate.now().plusDays(1).format(DateUtil.pauseAlertsFormatPattern)
        assertTrue(screen(future).paused())
        assertEquals(future, screen(future).label())

        // A pause dated today is treated as over, hidden, and cleared from storage.
        val today = screen(LocalDate.now().format(DateUtil.pauseAlertsFormatPattern))
        assertFalse(today.paused())
        assertEquals("", pauseDate)

        // An unreadable date leaves the label blank but is not removed from storage.
        val unreadable = screen("tomorrow")
        assertEquals("", unreadable.label())
        assertEquals("tomorrow", pauseDate)
    }
}
