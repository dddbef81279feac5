/*
 * Moshi-mapped body sending a user's app build and device info; it matches NewUserRequest without
 * the categories list.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class RegisterAppInfoRequest(
        @Json(name = "user_id")
        val userId: String,
        @Json(name = "app_build")
        val appBuild: String,
        @Json(name = "device_info")
        val deviceInfo: String,
        @Json(name = "device_type")
        val deviceType: String = "android"
)
