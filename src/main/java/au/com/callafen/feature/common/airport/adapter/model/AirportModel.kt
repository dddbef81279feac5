package au.com.callafen.feature.common.airport.adapter.model

import au.com.callafen.data.remote.model.Category
import au.com.callafen.feature.common.airport.AirportResultsBaseModel

/**
 * Airport row model; the category carries the name, image URL and checked state.
 */
class AirportModel(val category: Category) : AirportResultsBaseModel
