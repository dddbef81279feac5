/*
 * Moshi-mapped body updating a user's deal sound and notification settings plus the resume time;
 * every field is nullable and deviceType has no default.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class UpdatePreferenceRequest(
        @Json(name = "user_id")
        val userId: String?,
        @Json(name = "enable_deal_sound")
        val enableDealSound: Boolean?,
        @Json(name = "enable_notifications")
        val enableRemoteNotifications: Boolean?,
        @Json(name = "resume_send_notifications_on")
        val resumeSendNotificationsOn: String?,
        @Json(name = "device_type")
        val deviceType: String?
)
