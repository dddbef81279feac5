/*
 * Maps each row model kind to an Int view type through overloads, and builds the holder for a
 * given view type and inflated view.
 */
package au.com.callafen.feature.common.airport

import android.view.View

import au.com.callafen.feature.common.airport.adapter.model.AirportHeaderModel
import au.com.callafen.feature.common.airport.adapter.model.AirportModel

interface AirportResultsTypeFactory {

    fun type(model: AirportHeaderModel) : Int
    fun type(model: AirportModel) : Int
    fun holder(type: Int, view: View): AirportResultsBaseViewHolder
}
