/*
 * Declares no members, so it only gives model classes a common type.
 */
package au.com.callafen.feature.common.airport

interface AirportResultsBaseModel {

}
