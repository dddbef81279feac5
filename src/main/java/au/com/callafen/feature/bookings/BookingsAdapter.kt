/*
 * Shows a list of BookingsResource items as rows in a RecyclerView. The fragment hands the list in
 * through setItems, and each row holder binds one item. A tap on a row goes from the holder,
 * through the adapter, back to the fragment's bookingsResourceSelected. Every banner image gets
 * one height, worked out once from the screen width.
 */
package au.com.callafen.feature.bookings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.callafen.R
import au.com.callafen.data.local.model.BookingsResource
import au.com.callafen.util.extensions.dpToPx

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_bookingitem.view.*

class BookingsAdapter(private val parentView: BookingsFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The adapter owns this list; setItems copies the caller's elements into it, so later changes
    // to the caller's list are not shown.
    private val items = ArrayList<BookingsResource>()

    // Only one view type exists, so getItemViewType always returns this value and every row is
    // bound.
    private var TYPE_RESOURCE = 0

    // Full width minus 16dp on each side, divided by 16:9; e.g. 1080px wide at density 3 gives
    // (1080 - 96) / 1.7777778 ≈ 553.5, later truncated to 553px. requireContext needs the fragment
    // attached when the adapter is built.
    private val aspectSizedHeight: Float =
        (parentView.resources.displayMetrics.widthPixels.toFloat() - (16f.dpToPx(parentView.requireContext()) * 2)) / 1.7777778f

    fun setItems(itemList: List<BookingsResource>) {
        items.clear()
        items.addAll(itemList)
        // Every row is redrawn with no diffing, which is enough for a short fixed list.
        notifyDataSetChanged()
    }

    private fun bookingResourceSelected(resource: BookingsResource) {
        parentView.bookingsResourceSelected(resource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookingItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_bookingitem, parent, false), this, aspectSizedHeight)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_RESOURCE) {
            (holder as BookingItemViewHolder).bind(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_RESOURCE
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BookingItemViewHolder(override val containerView: View, private val adapter: BookingsAdapter, private val aspectSizedHeight: Float) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Holds the item bound last, so a click reads the row's current item rather than one from
         * before the holder was recycled.
         */
        private var bookingsResource: BookingsResource? = null

        fun bind(item: BookingsResource) {

            // Holders are reused, so clearing first keeps a previous item's subtitle or image from
            // showing when the new item lacks them.
            resetUi()

            this.bookingsResource = item
            populateUi(item)
        }

        private fun populateUi(item: BookingsResource) {
            containerView.bookingItemTitle.text = item.title

            // A null subtitle leaves the label GONE from resetUi; only a non-null one makes it
            // visible.
            item.subtitle?.run {
                containerView.bookingItemSubtitle.text = this
                containerView.bookingItemSubtitle.visibility = View.VISIBLE
            }

            containerView.bookingItemImageBanner.run {
                val layoutParams = this.layoutParams
                // Only the height is forced; the width comes from the layout.
                layoutParams.height = aspectSizedHeight.toInt()
                this.layoutParams = layoutParams

                setImageResource(item.imageResource)
            }

            // The listener is replaced on each bind and reads the field at click time.
            containerView.bookingClickableLayout.setOnClickListener {
                // open website in browser
                bookingsResource?.run {
                    adapter.bookingResourceSelected(this)
                }
            }
        }

        private fun resetUi() {
            bookingsResource = null
            containerView.bookingItemTitle.text = ""

            containerView.bookingItemSubtitle.visibility = View.GONE
            containerView.bookingItemSubtitle.text = ""

            containerView.bookingItemImageBanner.setImageDrawable(null)
        }
    }
}
