/*
 * Wraps the category list sent by the categories call; it is null when the key is absent.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class CategoriesResponse(@Json(name = "categories") val categoryList: List<Category>?)
