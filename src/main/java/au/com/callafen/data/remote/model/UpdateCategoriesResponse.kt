/*
 * Moshi-mapped reply holding the category list, which may be null.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class UpdateCategoriesResponse(
        @Json(name = "categories")
        val categoryList: List<String>?
)
