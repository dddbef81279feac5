/*
 * Handles a tap on a OneSignal notification by recording an analytics event and opening the
 * dashboard, marked as launched from a notification.
 */
package au.com.callafen.feature.notification

import android.content.Intent
import au.com.callafen.IKTPApplication
import au.com.callafen.feature.dashboard.DashboardActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

class IKTPNotificationOpenHandler(private val applicationContext: IKTPApplication) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        applicationContext.getApplicationComponent.appAnalyticsService().trackNotificationOpened()

        val intent = Intent(this.applicationContext, DashboardActivity::class.java)
        // NEW_TASK is required when starting an activity from the application context. CLEAR_TOP
        // removes anything stacked above an existing dashboard.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(DashboardActivity.EXTRA_TRIGGERED_VIA_NOTIFICATION_OPEN, true)
        applicationContext.startActivity(intent)
    }
}
