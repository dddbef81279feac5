/*
 * Adapts an AirportModel for the results adapter. The view type comes from the factory's overload
 * for AirportModel, and airport exposes the model's category, whose name, isChecked and imageUrl
 * the item holder reads.
 */
package au.com.callafen.feature.common.airport.adapter.viewmodel

import au.com.callafen.data.remote.model.Category
import au.com.callafen.feature.common.airport.AirportResultsBaseViewModel
import au.com.callafen.feature.common.airport.AirportResultsTypeFactory
import au.com.callafen.feature.common.airport.adapter.model.AirportModel

/**
 * Airport item
 */
class AirportViewModel(private val model: AirportModel) : AirportResultsBaseViewModel() {

    override fun viewType(typeFactory: AirportResultsTypeFactory): Int =
        typeFactory.type(model)

    val airport: Category
        get() = model.category
}
