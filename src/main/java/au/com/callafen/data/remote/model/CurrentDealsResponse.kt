/*
 * Deals returned by getCurrentDeals; the list is null when "deals" is missing.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class CurrentDealsResponse(@Json(name = "deals") val dealList: List<Deal>?)
