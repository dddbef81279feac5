/*
 * Base class for the app tests. Before each test it starts the mock server and points the base-URL
 * system property at it; after the test it clears the property and shuts the server down. Tests
 * queue replies with respond(), seed preferences with onboarded() and drive screens with launch()
 * and waitUntil(). They read outcomes with sent(), nextStarted() and texts().
 */
package au.com.callafen

import android.app.Activity
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import au.com.callafen.util.StringUtil
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the app under Robolectric against a MockWebServer that answers each API action with the
 * body set in [responses] (404 for an action without one), and records every request.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val server = MockWebServer()
    /**
     * Keyed by the request's action query parameter and read from the server's thread, hence the
     * concurrent map.
     */
    protected val responses = ConcurrentHashMap<String, MockResponse>()
    /** Every request the app sent, as its action and body, in order. */
    protected val requests: MutableList<Pair<String?, String>> = java.util.Collections.synchronizedList(mutableListOf())

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Image fetches get the fixed PNG bytes and are not recorded, so requests holds
                // API calls only.
                if (request.path!!.startsWith("/images/")) return MockResponse().setBody(okio.Buffer().write(PNG))
                val action = request.requestUrl?.queryParameter("action")
                // Reading drains the request body, so this list keeps the only readable copy for
                // sent() to return.
                requests.add(Pair(action, request.body.readUtf8()))
                return responses[action] ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Set after start() because the URL needs the port the server bound.
        System.setProperty("callafen.baseUrl", server.url("/").toString())
    }

    @After
    fun stopServer() {
        System.clearProperty("callafen.baseUrl")
        server.shutdown()
    }

    protected fun respond(action: String, json: String, code: Int = 200) {
        // Replaces any earlier reply for the action; every later request with that action gets
        // this reply until it is replaced.
        responses[action] = MockResponse().setResponseCode(code).setBody(json)
    }

    /** The bodies of the requests sent with [action] so far. */
    protected fun sent(action: String): List<String> = synchronized(requests) { requests.filter { it.first == action }.map { it.second } }

    /**
     * Fetched afresh on each access from Robolectric's application, which is new for every test.
     */
    protected val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** A user who finished onboarding with [airport]; [registered] says whether the server has them. */
    protected fun onboarded(airport: String = "Sydney", registered: Boolean = true) {
        // commit() writes synchronously, so the screen launched next reads these values. The build
        // number and device info count as already submitted, which keeps update_app from going out
        // (see DashboardTest).
        preferences.edit().putBoolean("KEY_ONBOARDING_COMPLETE_STATE", true).putString("KEY_SELECTED_CATEGORIES", airport)
            .putBoolean("KEY_ONESIGNAL_USERID_REGISTRATION_STATE", registered)
            .putString("KEY_METADATA_SUBMITTED_BUILD_NUMBER", "126").putString("KEY_METADATA_SUBMITTED_DEVICE_INFO", StringUtil.deviceInfo).commit()
    }

    /** Runs the main looper until [condition] holds, while background requests finish. */
    protected fun waitUntil(condition: () -> Boolean) {
        // Ten-second real-time cap; a condition that is already true returns after one idle step.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Advances the main looper's clock by 10 ms and runs whatever falls due, so posted
            // delays elapse without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // A real sleep lets background threads, such as the mock server and network calls,
            // make progress.
            Thread.sleep(10)
        }
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()

    /**
     * Robolectric hands out each started intent once, so repeated calls walk the queue and return
     * null when it is empty. Tests also call this just to discard an intent.
     */
    protected fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** Runs the swipe-to-refresh gesture's listener, as a pull does. */
    protected fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Reads the layout's private listener by reflection and calls it directly; the layout's
        // own refreshing state is not touched.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Walks depth-first in child order; buttons and checkboxes count as TextViews. A TextView's
     * isShown is false when any ancestor is hidden.
     */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}
