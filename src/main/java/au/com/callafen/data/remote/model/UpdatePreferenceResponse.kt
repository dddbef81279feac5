/*
 * Holds the server's reply to a preference update, with Moshi mapping each snake_case JSON key
 * onto a nullable property.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class UpdatePreferenceResponse(
    @Json(name = "enable_deal_sound")
    val enableDealSound: Boolean?,
    @Json(name = "enable_notifications")
    val enableRemoteNotifications: Boolean?,
    @Json(name = "resume_send_notifications_on")
    val resumeSendNotificationsOn: String?,
)
