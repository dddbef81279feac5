/*
 * Country implements this to expose each country's own airports.
 */
package au.com.callafen.data.local.model

interface Airports {
    val list: Array<Airport>
}
