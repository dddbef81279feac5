/*
 * Opens the dashboard's More tab and checks every preference entry: the activity or link it
 * starts, the value it stores, and the summary it derives from stored state. openMore answers the
 * deals endpoint with an empty list, switches the bottom navigation to More, idles, and calls
 * nextStarted once before it returns the fragment found under its class-name tag. Later calls to
 * opened then see only the intent started by the click under test. Each test writes its
 * preferences before openMore, because the fragment reads them when it is built. opened fails with
 * a null error if a click started nothing.
 */
package au.com.callafen

import android.content.Intent
import android.provider.Settings
import android.app.NotificationManager
import android.os.Build
import android.content.Context
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import au.com.callafen.feature.airports.AirportsActivity
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.feedback.FeedbackActivity
import au.com.callafen.feature.more.MoreFragment
import au.com.callafen.util.DateUtil
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.threeten.bp.LocalDate

class MoreTest : AppTest() {

    private fun openMore(): Pair<DashboardActivity, MoreFragment> {
        respond("current_deals_by_category", """{"deals":[]}""")
        val activity = launch(DashboardActivity::class.java).get()
        activity.findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationView).selectedItemId = R.id.dashboardMore
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // This takes one started intent off the queue before any entry is clicked, so the first
        // opened() call in a test does not pick it up.
        nextStarted(activity)
        return Pair(activity, activity.supportFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as MoreFragment)
    }

    private fun MoreFragment.pref(key: String): Preference? = findPreference(key)

    private fun DashboardActivity.opened(): Intent = nextStarted(this)!!

    @Test
    fun everyEntryDoesWhatItSays() {
        onboarded()
        // With 3 main-screen loads and 12 deal opens the review entry stays hidden. The next test
        // uses 4 and 13, and then the entry shows.
        preferences.edit().putInt("KEY_MAIN_SCREEN_LOAD_TOTAL", 3).putInt("KEY_DEAL_OPEN_TOTAL", 12).commit()
        val (activity, more) = openMore()

        more.pref("preference_updatedepartureairports")!!.performClick()
        assertEquals(AirportsActivity::class.java.name, activity.opened().component!!.className)

        val showExpired = more.pref("preference_showexpireddeals") as CheckBoxPreference
        // With nothing stored, show-expired starts checked.
        assertTrue(showExpired.isChecked)
        showExpired.performClick()
        // A single click both writes false under the stored key and unchecks the box.
        assertFalse(preferences.getBoolean("KEY_SHOW_EXPIRED_DEALS_STATE", true))
        assertFalse(showExpired.isChecked)

        assertEquals("Enabled", more.pref("preference_notificationpermission")!!.summary)
        more.pref("preference_alertssounds")!!.performClick()
        assertEquals(AlertsSoundsActivity::class.java.name, activity.opened().component!!.className)

        more.pref("preference_share")!!.performClick()
        // Share starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        val share = activity.opened().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the assertion message, so a failure prints the actual share text.
        assertTrue(text, text.endsWith(" - https://play.google.com/store/apps/details?id=au.com.callafen"))
        more.pref("preference_sendmessage")!!.performClick()
        assertEquals(FeedbackActivity::class.java.name, activity.opened().component!!.className)
        assertNull("review hidden below 5 loads", more.pref("preference_review"))

        more.pref("preference_opensourcelicences")!!.performClick()
        val licences = activity.opened()
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component!!.className)
        // The licences screen is launched with the very intent that the entry started.
        val licencesScreen = launch(OssLicensesMenuActivity::class.java, licences).get()
        assertEquals("Open Source Licences", licencesScreen.title)
        assertTrue(texts(licencesScreen.window.decorView).any { it.contains("Conductor\nApache License, Version 2.0") })

        more.pref("preference_website_privacypolicy")!!.performClick()
        assertEquals("https://www.sample-site.example/privacy-policy/", activity.opened().dataString)
        more.pref("preference_website_iktp")!!.performClick()
        assertEquals("https://www.sample-site.example/", activity.opened().dataString)
        more.pref("preference_website_iwtf")!!.performClick()
        assertEquals("https://www.other-site.example/", activity.opened().dataString)

        // Scrolling to the last item makes the list bind the version and region rows, so texts can
        // find them.
        more.listView.scrollToPosition(more.listView.adapter!!.itemCount - 1)
        waitUntil { texts(more.requireView()).containsAll(listOf("v2.3.6", "Australia")) }
        // In this build the environment entry is absent and the development category has an empty
        // title.
        assertNull(more.pref("preference_environment"))
        assertEquals("", more.pref("category_development")!!.title)
    }

    @Test
    fun reviewEntryShowsOnceDueAndOpensTheStoreListing() {
        onboarded()
        preferences.edit().putInt("KEY_MAIN_SCREEN_LOAD_TOTAL", 4).putInt("KEY_DEAL_OPEN_TOTAL", 13).commit()
        val (activity, more) = openMore()
        more.pref("preference_review")!!.performClick()
        assertEquals("market://details?id=au.com.callafen", activity.opened().dataString)

        // With activity checking on, the shadow application throws when no activity resolves the
        // intent. The second click therefore checks that the review entry copes with a missing
        // store app, and the test passes if nothing escapes.
        shadowOf(activity.application).checkActivities(true)
        more.pref("preference_review")!!.performClick()
    }

    @Test
    fun disabledNotificationsSayHowToReEnable() {
        onboarded()
        // Notifications are turned off before openMore, so the summary is built from the disabled
        // state.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        val (activity, more) = openMore()
        val permission = more.pref("preference_notificationpermission")!!
        assertEquals("Disabled. Tap to re-enable", permission.summary)
        permission.performClick()
        // The settings screen is started for a result rather than with a plain start.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals("au.com.callafen", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // SDK_INT is forced to N_MR1 so that the click takes the older branch, which uses the
        // app_package and app_uid extras. The finally block restores it so that later tests run at
        // the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        try {
            permission.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        val nougatSettings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("au.com.callafen", nougatSettings.getStringExtra("app_package"))
        assertEquals(activity.applicationInfo.uid, nougatSettings.getIntExtra("app_uid", -1))
    }

    @Test
    fun alertsSummaryShowsAFuturePauseAndClearsAPastOrUnreadableOne() {
        onboarded()
        // A date two months ahead, written in the same pattern the app parses, yields a "Paused
        // until" summary.
        val future = LocalDate.now().plusMonths(2).format(DateUtil.pauseAlertsFormatPattern)
        preferences.edit().putString("KEY_PAUSE_ALERTS_DATE", future).commit()
        val (_, more) = openMore()
        assertEquals("Paused until $future", more.pref("preference_alertssounds")!!.summary)

        // A date of today counts as past, and reopening More clears the stored value to an empty
        // string.
        val past = LocalDate.now().format(DateUtil.pauseAlertsFormatPattern)
        preferences.edit().putString("KEY_PAUSE_ALERTS_DATE", past).commit()
        openMore()
        assertEquals("", preferences.getString("KEY_PAUSE_ALERTS_DATE", null))

        // For an unreadable date the summary is blank, but the stored value is left as it was.
        preferences.edit().putString("KEY_PAUSE_ALERTS_DATE", "soon").commit()
        val (_, unreadable) = openMore()
        assertEquals("", unreadable.pref("preference_alertssounds")!!.summary)
        assertEquals("soon", preferences.getString("KEY_PAUSE_ALERTS_DATE", null))
    }
}
