/*
 * Tells DiffUtil how the deals list changed between two snapshots, treating deals as the same item
 * when their titles match exactly, case-sensitively.
 */
package au.com.callafen.feature.deals

import androidx.recyclerview.widget.DiffUtil
import au.com.callafen.data.remote.model.Deal

class DealsListDiffCallback(
    private val oldList: List<Deal>,
    private val newList: List<Deal>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].title.equals(oldList[oldItemPosition].title, false)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val isSameTitle =
            newList[newItemPosition].title.equals(oldList[oldItemPosition].title, false)

        // Contents count as unchanged whenever the titles match, so a deal that changes other
        // fields but keeps its title is not redrawn by the diff.
        return when {
            !isSameTitle -> false
            else -> true
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
        super.getChangePayload(oldItemPosition, newItemPosition)
}
