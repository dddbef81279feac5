/*
 * DiffUtil callback that compares old and new airport row lists for AirportResultsAdapter. Rows
 * match by kind alone: any header pairs with any header, and any airport with any airport. For a
 * matched airport pair, the row contents then decide whether DiffUtil reports it as changed and
 * rebinds it.
 */
package au.com.callafen.feature.common.airport

import androidx.recyclerview.widget.DiffUtil

import au.com.callafen.feature.common.airport.adapter.viewmodel.AirportHeaderViewModel
import au.com.callafen.feature.common.airport.adapter.viewmodel.AirportViewModel

class AirportListDiffCallback(
    private val oldList: List<AirportResultsBaseViewModel>,
    private val newList: List<AirportResultsBaseViewModel>,
) : DiffUtil.Callback() {

    /*-----------------------------------------------------------------------------
    * DiffUtil.Callback methods
    * ---------------------------------------------------------------------------*/
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity is never checked, so a reorder shows as changed rows, not moves. For example, [H,
     * x, y] becoming [H, y, x] yields changes at positions 1 and 2.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]

        return when {
            new is AirportHeaderViewModel && old is AirportHeaderViewModel -> {
                true
            }

            new is AirportViewModel && old is AirportViewModel -> {
                true
            }

            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]

        return when {
            new is AirportHeaderViewModel && old is AirportHeaderViewModel -> {
                true
            }

            // Only name, checked state and image URL are compared. A row that differs in any of
            // them is dispatched as a change.
            new is AirportViewModel && old is AirportViewModel -> {
                val nameEqual = new.airport.name == old.airport.name
                val checkedEqual = new.airport.isChecked == old.airport.isChecked
                val imageUrlEqual = new.airport.imageUrl == old.airport.imageUrl
                nameEqual && checkedEqual && imageUrlEqual
            }

            else -> {
                false
            }
        }
    }

    /**
     * The superclass returns null, so changed rows are rebound in full rather than through a
     * partial payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
