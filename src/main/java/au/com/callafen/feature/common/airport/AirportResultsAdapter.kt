/*
 * RecyclerView adapter for an airport list: one header row followed by one row per Category, with
 * at most one airport checked. setItems and updateItemCheckedState each build a complete new row
 * list and pass it to setViewModelItems. That method diffs the new list against the current rows
 * and dispatches only the updates. The type factory maps rows to view types and creates holders
 * that receive this adapter, giving them its Picasso, its disposables and its check-state calls.
 */
package au.com.callafen.feature.common.airport

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import au.com.callafen.data.remote.model.Category
import au.com.callafen.feature.common.airport.adapter.model.AirportHeaderModel
import au.com.callafen.feature.common.airport.adapter.model.AirportModel
import au.com.callafen.feature.common.airport.adapter.viewmodel.AirportHeaderViewModel
import au.com.callafen.feature.common.airport.adapter.viewmodel.AirportViewModel

import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable

class AirportResultsAdapter(
    private val parentView: AirportResultsViewParent,
) : RecyclerView.Adapter<AirportResultsBaseViewHolder>(), AirportResultsRecyclerAdapter {

    /*-----------------------------------------------------------------------------
    * Variables
    * ---------------------------------------------------------------------------*/
    private val items: ArrayList<AirportResultsBaseViewModel> = ArrayList()
    /**
     * The factory receives this adapter so that every holder it creates can call back into it.
     */
    private val viewFactory: AirportResultsTypeFactory = AirportResultsTypeFactoryImpl(this)
    override val picasso: Picasso = parentView.getPicasso()
    override val disposables: CompositeDisposable = CompositeDisposable()

    fun setItems(itemList: List<Category>) {
        val list = ArrayList<AirportResultsBaseViewModel>()
        // The header always takes position 0, so airport i of itemList ends up at adapter position
        // i + 1.
        list.add(AirportHeaderViewModel(AirportHeaderModel()))
        itemList.forEach {
            list.add(AirportViewModel(AirportModel(it)))
        }
        setViewModelItems(list)
    }

    private fun setViewModelItems(itemList: List<AirportResultsBaseViewModel>) {
        // The diff must be computed before items is cleared, because the callback keeps a
        // reference to this same list, not a copy.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            AirportListDiffCallback(
                oldList = items,
                newList = itemList
            )
        )
        items.clear()
        items.addAll(itemList)
        // Updates are dispatched after the swap, so any rebind they trigger reads the new rows.
        diffResult.dispatchUpdatesTo(this)
    }

    /*-----------------------------------------------------------------------------
    * Selection
    * ---------------------------------------------------------------------------*/
    fun getSelectedAirportNames(): List<String> {
        val allAirportModels = items.filterIsInstance<AirportViewModel>()
        val airports = allAirportModels.map { it.airport }
        val airportsChecked = airports.filter { it.isChecked }
        return airportsChecked.map { it.name }
    }

    /*-----------------------------------------------------------------------------
    * RecyclerAdapter
    * ---------------------------------------------------------------------------*/
    override fun canSelectCategory(): Boolean {
        val allAirportModels = items.filterIsInstance<AirportViewModel>()
        val airports = allAirportModels.map { it.airport }
        val airportsChecked = airports.filter { it.isChecked }
        // Returns true only while no airport is checked, which includes when the list holds no
        // airports.
        return airportsChecked.isNotEmpty().not()
    }

    /**
     * itemIndex is an adapter position that counts the header. For example, [H, x checked, y] with
     * itemIndex 2 becomes [H, x, y checked], while index 0 leaves every airport unchecked. An
     * index past the end throws.
     */
    override fun updateItemCheckedState(itemIndex: Int) {
        val currentList = ArrayList<AirportResultsBaseViewModel>(items.size)
        items.forEach {
            if (it is AirportViewModel) {
                // New row objects are built instead of mutating the old ones. Otherwise the old
                // and new lists would share models, compare equal, and no change would be
                // dispatched.
                val model = AirportViewModel(
                    AirportModel(
                        Category(
                            name = it.airport.name,
                            imageUrl = it.airport.imageUrl,
                            isChecked = false
                        )
                    )
                )
                currentList.add(model)
            } else {
                currentList.add(it)
            }
        }
        val targetModel = currentList[itemIndex] as? AirportViewModel
        targetModel?.airport?.isChecked = true
        setViewModelItems(currentList)
    }

    /*-----------------------------------------------------------------------------
    * RecyclerView.Adapter
    * ---------------------------------------------------------------------------*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirportResultsBaseViewHolder {
        // The view type is a layout resource ID, so it is inflated directly. attachToRoot is false
        // because RecyclerView attaches the view itself.
        return viewFactory.holder(
            type = viewType,
            view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AirportResultsBaseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(position, item)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType(viewFactory)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
