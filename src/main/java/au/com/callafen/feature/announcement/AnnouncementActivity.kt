/*
 * Shows a one-off announcement screen whose two buttons both record, through the current-user info
 * service, that the banner alert was viewed, then close the screen. Pausing also logs an analytics
 * event and returns RESULT_OK, while dismissing returns RESULT_CANCELED, so the launching screen
 * can tell the choices apart. onCreate sets the layout, injects dependencies, then lets init wire
 * the toolbar, buttons and text.
 */
package au.com.callafen.feature.announcement

import android.app.Activity
import android.os.Bundle

import au.com.callafen.R
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_announcement.*

class AnnouncementActivity : BaseActivity() {

    @Inject
    lateinit var appAnalyticsService: AppAnalyticsService

    @Inject
    lateinit var currentUserInfoService: CurrentUserInfoService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement)
        // Injection runs before init so the lateinit services are set before any click listener
        // can use them.
        getActivityComponent().inject(this)
        init()
    }

    private fun init() {
        setSupportActionBar(announcementToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = "Announcement"

        pauseAlertsButton.setOnClickListener {
            // Both buttons make this call, so either choice counts as having seen the
            // announcement.
            currentUserInfoService.setHasViewedBannerAlertTypeCovid()
            appAnalyticsService.trackAnnouncementCovidPauseAlerts()
            setResult(Activity.RESULT_OK)
            finish()
        }

        dismissButton.setOnClickListener {
            currentUserInfoService.setHasViewedBannerAlertTypeCovid()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        announcementLabel.text = "Due to COVID-19 travel bans, we’ve decided to stop posting deals for the moment. Hopefully, we'll be back in a few months for travel in 2021. We're already going a bit crazy at home...\n\nIf you’d like to take a break from travel alerts, we’ve added the ability to pause alerts! You can pause them for 1 to 6 months.\n\nThe app will still work, but you won't be sent alerts until the selected duration has passed, or if you choose to unpause them."
    }
}
