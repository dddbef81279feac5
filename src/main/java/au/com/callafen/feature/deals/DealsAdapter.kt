/*
 * Shows deals as cards in a RecyclerView, and DealItemViewHolder binds each card to a title, a
 * relative post date, an expiry or price overlay and a banner image loaded off the main thread.
 * The fragment pushes new lists through setItems, which diffs them against the current list, and
 * card and share taps go back to the fragment through the adapter. All holders share one
 * CompositeDisposable for image loads, and each holder drops its own load when recycled so that a
 * late bitmap never lands on a reused card.
 */
package au.com.callafen.feature.deals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import au.com.callafen.R
import au.com.callafen.data.remote.model.Deal
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ImageUtil
import au.com.callafen.util.RxSharedUtil
import au.com.callafen.util.extensions.plus
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_dealitem.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class DealsAdapter(private val parentView: DealsFragment,
                   private val picasso: Picasso) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_DEAL = 0

    private val disposables = CompositeDisposable()

    private val items = ArrayList<Deal>()

    /**
     * The banner height comes from the screen width: for a 1080 px wide screen it is 1080 /
     * 2.2656903 ≈ 476.7, which bind applies as 476.
     */
    private val aspectSizedHeight: Float = (parentView.resources.displayMetrics.widthPixels / 2.2656903f)

    fun setItems(itemList: List<Deal>) {
        // The diff must run before items is cleared, because the callback gets this same list as
        // the old contents.
        val result = DiffUtil.calculateDiff(DealsListDiffCallback(items, itemList))
        items.clear()
        items.addAll(itemList)
        result.dispatchUpdatesTo(this)
    }

    fun isEmpty() = items.isEmpty()

    private fun triggerShareDeal(titleUrlPair: Pair<String, String>) {
        parentView.triggerShareDeal(titleUrlPair)
    }

    private fun triggerOpenDeal(url: String?) {
        parentView.triggerOpenDeal(url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_dealitem, parent, false)
        return DealItemViewHolder(view, this, picasso, disposables, aspectSizedHeight)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every row is bound as a deal.
        if (getItemViewType(position) == TYPE_DEAL) {
            (holder as DealItemViewHolder).bind(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_DEAL
    }

    override fun getItemCount() = items.size

    /**
     * Cancels the holder's pending image load before the row is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is DealItemViewHolder -> holder.prepareViewRecycle()
        }
        super.onViewRecycled(holder)
    }

    class DealItemViewHolder(override val containerView: View,
                             private val adapter: DealsAdapter,
                             private val picasso: Picasso,
                             private val disposables: CompositeDisposable,
                             private val aspectSizeHeight: Float) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private lateinit var deal: Deal

        /**
         * Holds only this holder's latest load, so recycling can dispose it without touching other
         * rows' loads.
         */
        private var imageLoadDisposable: Disposable? = null

        fun bind(deal: Deal) {
            this.deal = deal

            containerView.dealItemCardLayout.isClickable = true
            containerView.dealItemCardLayout.isFocusable = true

            // Listeners are replaced on each bind so that they capture the current deal and not
            // one from an earlier position.
            containerView.dealClickableLayout.setOnClickListener { adapter.triggerOpenDeal(deal.url) }

            containerView.dealItemShareButton.setOnClickListener {
                val dealTitle = deal.title
                val dealUrl = deal.url
                // A share tap is ignored unless both the title and the URL are present and
                // non-empty.
                if (!dealTitle.isNullOrEmpty() && !dealUrl.isNullOrEmpty()) {
                    adapter.triggerShareDeal(Pair(dealTitle, dealUrl))
                }
            }

            val params = containerView.dealItemImageBanner.layoutParams
            params.height = aspectSizeHeight.toInt()
            containerView.dealItemImageBanner.layoutParams = params

            // Reset clears the text, image and overlay left by an earlier deal before the new
            // values are filled in.
            resetUi()
            populateUi()
        }

        private fun resetUi() {
            containerView.dealItemImageBanner.setImageDrawable(null)
            containerView.dealItemTitle.text = ""
            containerView.dealItemTime.text = ""
            containerView.dealOverlayLayout.visibility = View.GONE
            containerView.dealOverlayLeadingWord.visibility = View.VISIBLE
            containerView.dealOverlayLeadingWord.text = ""
            containerView.dealOverlayRemainingWords.text = ""
        }

        private fun populateUi() {
            // Title
            containerView.dealItemTitle.text = deal.title

            // Toggle overlay
            deal.isExpired?.let {
                // A null expiry flag leaves the overlay hidden as reset left it. An expired deal
                // shows only the word EXPIRED, and otherwise the price overlay appears only if a
                // description exists.
                if (it) {
                    containerView.dealOverlayLayout.visibility = View.VISIBLE
                    containerView.dealOverlayLeadingWord.visibility = View.GONE
                    containerView.dealOverlayRemainingWords.text = "EXPIRED"
                } else {
                    containerView.dealOverlayLeadingWord.visibility = View.VISIBLE

                    deal.overlayDescription?.let {
                        showPriceOverlay(it)
                    }
                }
            }

            // Time
            deal.date?.let { dateRaw ->
                val dateFormatter = DateTimeFormatter.ofPattern("EEE, d MMM yyyy H:m:s Z", Locale.ENGLISH)
                try {
                    // The raw date is parsed with its own offset and then moved to the device
                    // zone, so Today and Yesterday follow the local calendar.
                    val localZoneDateTime = ZonedDateTime.parse(dateRaw, dateFormatter).withZoneSameInstant(ZoneId.systemDefault())
                    val dealPostDate = localZoneDateTime.toLocalDate()
                    val todayDate = LocalDate.now()
                    val yesterdayDate = todayDate.minusDays(1)

                    // A post from today reads Today and one from the day before reads Yesterday.
                    // One from two or more days back shows the day and short month, and a date
                    // after today in local time gives empty text.
                    val timeText = when {
                        dealPostDate.isEqual(todayDate) -> "Today"
                        dealPostDate.isEqual(yesterdayDate) -> "Yesterday"
                        dealPostDate.isBefore(yesterdayDate) -> dealPostDate.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH))
                        else -> ""
                    }
                    containerView.dealItemTime.text = timeText
                } catch (dtpe: DateTimeParseException) {
                    // An unparseable date is reported as non-fatal and leaves the time blank, so
                    // the rest of the bind still runs.
                    CrashlyticsUtil.logNonFatalException(dtpe, javaClass.simpleName, "populateUi()")
                    containerView.dealItemTime.text = ""
                }
            }

            // Image
            deal.imageUrl?.let { imageUrl ->
                imageLoadDisposable = Observable.just(imageUrl)
                        .subscribeOn(Schedulers.io())
                        .flatMap { RxSharedUtil.fetchImageWithRetry(picasso, it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bitmap ->

                            containerView.dealItemImageBanner.setImageBitmap(bitmap)
                            // This runs on the main thread because of observeOn, and a failed load
                            // is only logged, so the banner keeps the empty image that resetUi
                            // set.
                            ImageUtil.fadeInImageView(containerView.dealItemImageBanner, 100)

                        }, { exception ->

                            Timber.e("Image Load Error: %s", exception.localizedMessage)

                        })

                // Handed to the shared set so that prepareViewRecycle can later remove it.
                imageLoadDisposable?.let { disposables + it }
            }
        }

        private fun showPriceOverlay(description: String) {
            containerView.dealOverlayLayout.visibility = View.VISIBLE

            // Splits on single spaces, so ONLY 5 LEFT gives ONLY as the leading word and 5 LEFT as
            // the rest. A single word goes to the remaining-words view and leaves the leading word
            // empty.
            val text = description.trim().split(" ")

            when (text.size) {
                0 -> containerView.dealOverlayLayout.visibility = View.GONE
                1 -> containerView.dealOverlayRemainingWords.text = text.first()
                else -> {
                    containerView.dealOverlayLeadingWord.text = text.first()

                    var descriptionBuilder = ""
                    // Rejoins the remaining words with single spaces, and the trim below removes
                    // the space added after the last word.
                    text.drop(1).forEach { word -> descriptionBuilder += "$word " }

                    containerView.dealOverlayRemainingWords.text = descriptionBuilder.trim()
                }
            }

        }

        fun prepareViewRecycle() {
            imageLoadDisposable?.run {
                // CompositeDisposable.remove also disposes the load, so a bitmap that arrives
                // afterwards is never set on this reused view.
                disposables.remove(this)
            }
            imageLoadDisposable = null
        }
    }
}
