/*
 * Exercises the feedback screen from its send menu item to the posted request, the confirmation
 * dialog and the failure snackbar. The private send helper fills both fields, clicks the send menu
 * item and idles the main looper, so each test can assert straight after it. Every test first sets
 * up onboarding state and the answer for the feedback endpoint through the shared AppTest helpers,
 * and only then launches the activity. shows matches whole strings under the window's decor view.
 */
package au.com.callafen

import android.app.Activity
import android.widget.EditText
import au.com.callafen.feature.feedback.FeedbackActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class FeedbackTest : AppTest() {

    private fun send(activity: FeedbackActivity, email: String, message: String) {
        activity.findViewById<EditText>(R.id.feedbackEmailEditText).setText(email)
        activity.findViewById<EditText>(R.id.feedbackMessageEditText).setText(message)
        // The menu item is clicked through the activity shadow, so no visible toolbar is needed.
        shadowOf(activity).clickMenuItem(R.id.sendMessage)
        // Idling runs the work that the click posted to the main looper; without it the validation
        // messages and request would not exist yet when the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * This is an exact match on a whole view text, so the failure test uses any with contains for
     * the longer snackbar message.
     */
    private fun shows(activity: Activity, text: String) = texts(activity.window.decorView).contains(text)

    @Test
    fun sendPostsTheMessageWithItsExtraInfoAndConfirms() {
        onboarded("Sydney")
        // The stored count of 4 comes back in extra_info as the string "4", not as a number.
        preferences.edit().putInt("KEY_DEAL_OPEN_TOTAL", 4).commit()
        respond("feedback", "OK")
        val activity = launch(FeedbackActivity::class.java).get()
        activity.findViewById<EditText>(R.id.feedbackMessageEditText).setText("hello")
        // "hello" is five characters, so the counter reads 5 out of the 500 limit.
        assertTrue(shows(activity, "5/500"))

        send(activity, "me@example.com", "The deals from Sydney are great, thanks!")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // One selected airport is sent as "Sydney, ", so the airport name is followed by a
        // separator even when the list has only one entry.
        assertEquals("""{"player_id":"${(activity.application as IKTPApplication).getApplicationComponent.oneSignalService().userId}",""" +
            """"message":"The deals from Sydney are great, thanks!","email_address":"me@example.com","extra_info":{"deal_open_total":"4",""" +
            """"locale":"AU","device_info":"${au.com.callafen.util.StringUtil.deviceInfo}","app_version":"2.3.6 (126)",""" +
            """"selected_departure_airports":"Sydney, "}}""", sent("feedback").single())
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.view).contains("Feedback Sent"))
        // Confirming the dialog is what finishes the screen with RESULT_OK.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("content_type=Feedback") })
    }

    @Test
    fun emailMustBeValidIfGivenAndTheMessageAtLeast25Characters() {
        onboarded()
        respond("feedback", "OK")
        val activity = launch(FeedbackActivity::class.java).get()
        send(activity, "not-an-email", "x".repeat(30))
        waitUntil { shows(activity, "Please enter a valid email address") }
        // An empty email passes the email check, so only the length rule can reject this
        // 24-character message.
        send(activity, "", "x".repeat(24))
        waitUntil { shows(activity, "The message must be longer than 25 characters") }
        // Neither rejected attempt reached the network.
        assertTrue(requests.isEmpty())
        // Exactly 25 characters is accepted, so the limit is inclusive despite the wording of the
        // error message.
        send(activity, "", "x".repeat(25))
        waitUntil { sent("feedback").size == 1 }
        // A blank email is sent as an empty string rather than being left out.
        assertTrue(sent("feedback").single().contains(""""email_address":"""""))
    }

    @Test
    fun aFailedSendShowsTheSnackbarAndReportsTheFailure() {
        onboarded()
        respond("feedback", "", 502)
        val activity = launch(FeedbackActivity::class.java).get()
        send(activity, "", "x".repeat(40))
        waitUntil { texts(activity.window.decorView).any { it.contains("send your message") } }
        // The screen stays open after a failed send, so the user can retry.
        assertFalse(activity.isFinishing)
        // The crash report names the failing call and carries the HTTP status from the 502 answer.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.msg.contains("submitUserFeedback") })
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.msg.contains("HTTP 502") })
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "screen: Feedback screen (FeedbackActivity)" })
    }
}
