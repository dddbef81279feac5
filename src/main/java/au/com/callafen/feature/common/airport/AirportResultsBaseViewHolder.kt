/*
 * Base class for row holders. bind gets the position and the base row model, which subclasses
 * narrow themselves.
 */
package au.com.callafen.feature.common.airport

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AirportResultsBaseViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(
    itemView
) {

    abstract fun bind(index: Int, viewModel: AirportResultsBaseViewModel)
}
