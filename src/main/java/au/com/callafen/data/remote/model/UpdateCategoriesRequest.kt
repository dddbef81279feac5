/*
 * Moshi-mapped category update body; unlike NewUserRequest, every field is nullable and deviceType
 * has no default.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class UpdateCategoriesRequest(
        @Json(name = "user_id")
        val userId: String?,
        @Json(name = "categories")
        val categoryList: List<String>?,
        @Json(name = "device_type")
        val deviceType: String?
)
