/*
 * Wraps the header model for the airport results adapter. viewType hands the model to the type
 * factory, and the factory's type overload for AirportHeaderModel decides the row's view type.
 */
package au.com.callafen.feature.common.airport.adapter.viewmodel

import au.com.callafen.feature.common.airport.AirportResultsBaseViewModel
import au.com.callafen.feature.common.airport.AirportResultsTypeFactory
import au.com.callafen.feature.common.airport.adapter.model.AirportHeaderModel

class AirportHeaderViewModel(private val model: AirportHeaderModel) : AirportResultsBaseViewModel() {
    override fun viewType(typeFactory: AirportResultsTypeFactory): Int =
        typeFactory.type(model)
}
