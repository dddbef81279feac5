/*
 * Moshi-mapped reply to a new-user request; each field is nullable, so a JSON null for the
 * categories or a flag arrives as null.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class NewUserResponse(
        @Json(name = "categories")
        val categoryList: List<String>?,
        @Json(name = "enable_deal_sound")
        val enableDealSound: Boolean?,
        @Json(name = "enable_notifications")
        val enableRemoteNotifications: Boolean?,
        @Json(name = "show_expired_deals")
        val showExpiredDeals: Boolean?
)
