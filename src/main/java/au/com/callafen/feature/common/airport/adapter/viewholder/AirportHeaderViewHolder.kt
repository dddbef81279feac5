/*
 * Holds the header row of the airport results list with the same shape as the airport item holder:
 * bind runs resetUi and then populateUi, and prepareForViewRecycle is the per-row hook for
 * releasing work before the view is reused.
 */
package au.com.callafen.feature.common.airport.adapter.viewholder

import android.view.View

import au.com.callafen.feature.common.airport.AirportResultsBaseViewHolder
import au.com.callafen.feature.common.airport.AirportResultsBaseViewModel
import au.com.callafen.feature.common.airport.AirportResultsRecyclerAdapter

import kotlinx.android.extensions.LayoutContainer

class AirportHeaderViewHolder(override val containerView: View, private val adapter: AirportResultsRecyclerAdapter) : AirportResultsBaseViewHolder(containerView), LayoutContainer {

    override fun bind(index: Int, viewModel: AirportResultsBaseViewModel) {
        resetUi()
        populateUi()
    }

    fun prepareForViewRecycle() {

    }

    private fun populateUi() {

    }

    private fun resetUi() {

    }
}
