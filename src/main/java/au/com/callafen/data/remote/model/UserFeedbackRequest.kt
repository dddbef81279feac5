/*
 * Feedback body sent to the server; Moshi writes each property under its @Json key and nests
 * ExtraInfo as the extra_info object.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class UserFeedbackRequest(
    @Json(name = "player_id")
    val playerId: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "email_address")
    val emailAddress: String?,
    @Json(name = "extra_info")
    val extraInfo: ExtraInfo?,
) {
    /**
     * All values are strings, even the deal open total, so counts and airport selections must be
     * turned into text before building this.
     */
    data class ExtraInfo(
        @Json(name = "deal_open_total")
        val dealOpenTotal: String?,
        @Json(name = "locale")
        val locale: String?,
        @Json(name = "device_info")
        val deviceInfo: String?,
        @Json(name = "app_version")
        val appVersion: String?,
        @Json(name = "selected_departure_airports")
        val selectedDepartureAirports: String?
    )
}
