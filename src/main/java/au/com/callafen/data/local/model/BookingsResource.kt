/*
 * One bookable link: its category, title, image resource id, website URL and optional subtitle.
 */
package au.com.callafen.data.local.model

data class BookingsResource(val type: ResourceType, val title: String, val imageResource: Int,
                            val websiteUrl: String, val subtitle: String?) {
    enum class ResourceType {
        FLIGHTS, HOTELS, HOLIDAYS
    }
}
