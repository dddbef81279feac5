/*
 * Checks where the launcher sends the user: on a first start it hands off to onboarding and
 * finishes, and onboarding's screen shows Next; once onboarding is completed, it hands off to the
 * dashboard instead.
 */
package au.com.callafen

import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.launch.LauncherActivity
import au.com.callafen.feature.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun firstStartOpensOnboardingWelcomeWithNext() {
        val launcher = launch(LauncherActivity::class.java).get()
        val intent = nextStarted(launcher)!!
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        assertTrue(launcher.isFinishing)

        // Onboarding gets the launcher's own intent, so it starts as the launcher asked.
        val onboarding = launch(OnboardingActivity::class.java, intent).get()
        assertTrue(texts(onboarding.window.decorView).contains("Next"))
    }

    @Test
    fun completedOnboardingOpensTheDashboard() {
        onboarded()
        val launcher = launch(LauncherActivity::class.java).get()
        assertEquals(DashboardActivity::class.java.name, nextStarted(launcher)!!.component?.className)
    }
}
