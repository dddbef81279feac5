/*
 * Follows the app's launch chain under Robolectric, then reports and renders the screen it settles
 * on. Each step builds an activity from the current intent and takes the next intent it started.
 * The loop goes on only while the screen just built is finishing. Output goes to standard out and
 * to a PNG file.
 */
package au.com.callafen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (start.sh), not a test: starts the manifest's launcher activity as a device
 * does, follows the screen it opens, prints that screen's texts and writes it to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var screen: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            // A screen that starts nothing ends the loop through break and is the result. A screen
            // that starts another yet keeps running also ends the loop, and its started intent is
            // not followed.
            intent = shadowOf(screen).nextStartedActivity ?: break
        } while (screen.isFinishing)
        // Let the screen's first requests answer.
        repeat(100) {
            // Runs queued main-thread work, then sleeps in real time so background requests can
            // answer; about two seconds in all.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    /**
     * Unlike the helper in AppTest, this one skips a hidden group's whole subtree up front and
     * drops blank texts, not just empty ones.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
