/*
 * Request body for a new user, mapped by Moshi to snake_case JSON keys.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

/**
 * deviceType falls back to "android" when the caller omits it.
 */
data class NewUserRequest(
        @Json(name = "user_id")
        val userId: String,
        @Json(name = "app_build")
        val appBuild: String,
        @Json(name = "device_info")
        val deviceInfo: String,
        @Json(name = "categories")
        val categoryList: List<String>,
        @Json(name = "device_type")
        val deviceType: String = "android"
)
