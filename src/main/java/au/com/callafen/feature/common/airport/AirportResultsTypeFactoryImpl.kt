/*
 * Type factory whose view types are the row layout resource IDs, which lets the adapter inflate a
 * view type directly as a layout. The adapter passed in is stored only so it can be handed to each
 * holder.
 */
package au.com.callafen.feature.common.airport

import android.view.View

import au.com.callafen.R
import au.com.callafen.feature.common.airport.adapter.model.AirportHeaderModel
import au.com.callafen.feature.common.airport.adapter.model.AirportModel
import au.com.callafen.feature.common.airport.adapter.viewholder.AirportHeaderViewHolder
import au.com.callafen.feature.common.airport.adapter.viewholder.AirportViewHolder

class AirportResultsTypeFactoryImpl(
    val adapter: AirportResultsRecyclerAdapter,
) : AirportResultsTypeFactory {

    //region Interface implementation
    override fun type(model: AirportHeaderModel): Int {
        return R.layout.view_airportheaderitem
    }

    override fun type(model: AirportModel): Int {
        return R.layout.view_airportitem
    }

    /**
     * Each holder receives the same adapter. An unrecognised type falls back to a header holder
     * instead of throwing, so a bad view type still yields a holder.
     */
    override fun holder(type: Int, view: View): AirportResultsBaseViewHolder {
        return when (type) {
            R.layout.view_airportheaderitem -> AirportHeaderViewHolder(
                containerView = view,
                adapter = adapter
            )

            R.layout.view_airportitem -> AirportViewHolder(
                containerView = view,
                adapter = adapter
            )

            else -> AirportHeaderViewHolder(
                containerView = view,
                adapter = adapter
            )
        }
    }
    //endregion
}
