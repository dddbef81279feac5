/*
 * Body for getCurrentDeals, written as a "categories" array of category names.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class CurrentDealsRequest(@Json(name = "categories") val categoryList: List<String>)
