/*
 * Supplies the Picasso instance that AirportResultsAdapter reads once when it is constructed.
 */
package au.com.callafen.feature.common.airport

import com.squareup.picasso.Picasso

interface AirportResultsViewParent {
    fun getPicasso(): Picasso
}
