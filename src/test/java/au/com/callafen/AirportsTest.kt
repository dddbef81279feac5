/*
 * Robolectric tests of the departing-airport picker against the mock server. Each test stores an
 * onboarded airport, serves a two-airport categories list, then drives row clicks and the Done
 * menu item. They check which row is ticked, what update_categories carries and what is kept in
 * preferences. They also check whether the screen finishes, shows a message or opens a dialog.
 */
package au.com.callafen

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import au.com.callafen.feature.airports.AirportsActivity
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

class AirportsTest : AppTest() {

    private fun open(): AirportsActivity {
        // Adapter position 0 is not an airport row; Melbourne and Sydney land at positions 1 and
        // 2. Waiting for position 2 therefore means both rows are bound before a test reads them.
        // Calling this replaces any earlier categories response.
        respond("categories", """{"categories":[{"name":"Melbourne","categories_image_url":null},{"name":"Sydney","categories_image_url":null}]}""")
        val activity = launch(AirportsActivity::class.java).get()
        waitUntil { list(activity).findViewHolderForAdapterPosition(2) != null }
        return activity
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.airportsRecyclerView)!!

    /**
     * Checkbox states of the two airport rows in list order, Melbourne first; the !! fails at once
     * if either row is not bound.
     */
    private fun ticked(activity: AirportsActivity): List<Boolean> =
        (1..2).map { list(activity).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.airportCheckBox).isChecked }

    private fun done(activity: AirportsActivity) {
        shadowOf(activity).clickMenuItem(R.id.airportsDoneButton)
    }

    @Test
    fun tickingOneAirportAndDoneSavesItOnTheServer() {
        // Stored in lower case, yet the Sydney row starts ticked, so matching against the stored
        // airport ignores case.
        onboarded("sydney")
        val activity = open()
        waitUntil { ticked(activity) == listOf(false, true) }

        // Ticking Melbourne unticks Sydney, so the picker keeps a single airport.
        list(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { ticked(activity) == listOf(true, false) }

        respond("update_categories", """{"categories":["Melbourne"]}""")
        done(activity)
        waitUntil { activity.isFinishing }
        assertTrue(sent("update_categories").single().contains(""""categories":["Melbourne"]"""))
        assertEquals("Melbourne", preferences.getString("KEY_SELECTED_CATEGORIES", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun doneWithoutAnAirportOnlySaysSo() {
        // Perth is not in the served list, so no row is ticked and Done has nothing to save.
        onboarded("Perth")
        val activity = open()
        done(activity)
        waitUntil { texts(activity.window.decorView).contains("Select a departing airport") }
        assertTrue(sent("update_categories").isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutPushUserIdSavesLocallyAndSaysSo() {
        onboarded("Sydney")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        val activity = open()
        list(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Lets the tick settle before Done, since this test does not wait on it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        done(activity)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.view).contains("Notification Issue"))
        // Checked while the dialog is still open: the airport is already saved locally before the
        // dialog is answered.
        assertEquals("Melbourne", preferences.getString("KEY_SELECTED_CATEGORIES", null))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(sent("update_categories").isEmpty())
    }

    @Test
    fun failedLoadOrSaveShowsTheSnackbar() {
        onboarded("Sydney")
        respond("categories", "", 500)
        val failed = launch(AirportsActivity::class.java).get()
        waitUntil { texts(failed.window.decorView).any { it.contains("load the departing airports") } }

        // open() sets a good categories response, so this second screen loads while only the save
        // is made to fail.
        val activity = open()
        respond("update_categories", "{}", 404)
        done(activity)
        waitUntil { texts(activity.window.decorView).any { it.contains("save your departing airports") } }
        assertEquals("Sydney", preferences.getString("KEY_SELECTED_CATEGORIES", null))
        assertFalse(activity.isFinishing)
    }
}
