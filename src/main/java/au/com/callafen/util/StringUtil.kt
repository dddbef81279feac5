/*
 * Builds outgoing tracking URLs by appending affiliate query parameters, chosen from
 * BuildConfig.DOMAIN_ID, to a given link. Deal links also carry a campaign medium, the app version
 * code and an origin airport code found in the current country's airport list. Flight and hotel
 * links carry only the affiliate id and the app-source fields.
 */
package au.com.callafen.util

import android.os.Build
import au.com.callafen.BuildConfig
import au.com.callafen.data.local.model.Airport
import au.com.callafen.data.local.model.Country

object StringUtil {

    fun createDealTrackingUrlSuffix(url:String, category: String): String {

        // DOMAIN_ID 1, 2 and 3 each select their own value here and for afid. Any other id leaves
        // both values empty.
        val medium = when (BuildConfig.DOMAIN_ID) {
            1 -> "IKTPAU"
            2 -> "IKTPUS"
            3 -> "IKTPNZ"
            else -> ""
        }

        val afid = when (BuildConfig.DOMAIN_ID) {
            1 -> "2728"
            2 -> "2744"
            3 -> "2736"
            else -> ""
        }

        val queryParam = "&originairportcode=${getAirportCode(category).airportCode}"

        val finalAffiliateUrlSuffix = "afid=$afid" +
                "&utm_medium=$medium" +
                "&utm_source=Android_App&utm_content=${BuildConfig.VERSION_CODE}&ver=2&appsrc=android" +
                queryParam


        // The joiner depends on whether the URL already has a query string: a/deal becomes
        // a/deal?afid=..., while a/deal?id=5 becomes a/deal?id=5&afid=...
        return "$url${if(url.contains("?")) '&' else '?'}$finalAffiliateUrlSuffix"
    }

    fun createFlightsTrackingUrlSuffix(url: String): String {

        val afid = when (BuildConfig.DOMAIN_ID) {
            1 -> "3026"
            2 -> "3027"
            3 -> "3028"
            else -> ""
        }

        val finalAffiliateUrlSuffix = "afid=$afid" + "&ver=2&appsrc=android"
        return "$url${if(url.contains("?")) '&' else '?'}$finalAffiliateUrlSuffix"
    }

    fun createHotelsTrackingUrlSuffix(url: String): String {

        val afid = when (BuildConfig.DOMAIN_ID) {
            1 -> "3026"
            2 -> "3027"
            3 -> "3028"
            else -> ""
        }

        // Hotel links put the id inside a label parameter, for example label=afid3026, rather than
        // sending it as afid=.
        val finalAffiliateUrlSuffix = "label=afid$afid" + "&ver=2&appsrc=android"
        return "$url${if(url.contains("?")) '&' else '?'}$finalAffiliateUrlSuffix"
    }

    val deviceInfo get() = "${Build.MANUFACTURER} ${Build.MODEL} - Android ${Build.VERSION.RELEASE}"

    /**
     * Throws NoSuchElementException when no airport's city display name equals the given category.
     */
    private fun getAirportCode(city: String): Airport = Country.currentCountry().list.first { it.city.displayName == city }
}
