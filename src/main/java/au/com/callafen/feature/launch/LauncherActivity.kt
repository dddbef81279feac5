/*
 * Picks the first real screen at launch. After injecting its fields and recording a launcher
 * screen view, it opens the dashboard if onboarding is complete and onboarding otherwise, then
 * finishes itself.
 */
package au.com.callafen.feature.launch

import android.content.Intent
import android.os.Bundle

import au.com.callafen.R
import au.com.callafen.data.DataManager
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.onboarding.OnboardingActivity

import javax.inject.Inject

class LauncherActivity : BaseActivity() {
    @Inject
    lateinit var appAnalyticsService: AppAnalyticsService
    @Inject
    lateinit var dataManager: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        // Injection must come before the analytics and onboarding calls below. Reading either
        // lateinit field first would throw.
        getActivityComponent().inject(this)

        appAnalyticsService.trackScreen(this, AppAnalyticsHelper.Companion.Screen.LAUNCHER)

        val activityIntent: Intent
        if (dataManager.isOnboardingComplete())
            activityIntent = Intent(this, DashboardActivity::class.java)
        else
            activityIntent = Intent(this, OnboardingActivity::class.java)

        activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(activityIntent)

        // Finishing right after startActivity means back does not return to this screen.
        finish()
    }
}
