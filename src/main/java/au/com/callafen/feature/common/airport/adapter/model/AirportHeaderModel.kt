/*
 * Empty marker model that stands for the header row in the airport results list.
 */
package au.com.callafen.feature.common.airport.adapter.model

import au.com.callafen.feature.common.airport.AirportResultsBaseModel

class AirportHeaderModel : AirportResultsBaseModel
