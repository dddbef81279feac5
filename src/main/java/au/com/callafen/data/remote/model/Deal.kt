/*
 * Describes one deal. Every field is nullable, so callers must check each value, including
 * isExpired and the category list, before they use it.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class Deal(@Json(name = "title") val title: String?,
                @Json(name = "overlay_description") val overlayDescription: String?,
                @Json(name = "url") val url: String?,
                @Json(name = "image_url") val imageUrl: String?,
                @Json(name = "date") val date: String?,
                @Json(name = "is_expired") val isExpired: Boolean?,
                @Json(name = "categories") val categoryList: List<String>?)
