/*
 * Binds one airport row: a name label, a checkbox and a circular avatar that loads in the
 * background. bind stores the cast view model, clears the old content, records the index and then
 * fills the row in. A tap on the parent layout asks the adapter to update the checked state for
 * the stored index. The image subscription and the Picasso request are tied to this holder, so
 * prepareForViewRecycle can cancel them when the view is reused.
 */
package au.com.callafen.feature.common.airport.adapter.viewholder

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import au.com.callafen.R
import au.com.callafen.feature.common.airport.AirportResultsBaseViewHolder
import au.com.callafen.feature.common.airport.AirportResultsBaseViewModel
import au.com.callafen.feature.common.airport.AirportResultsRecyclerAdapter
import au.com.callafen.feature.common.airport.adapter.viewmodel.AirportViewModel
import au.com.callafen.util.ImageUtil
import au.com.callafen.util.RxSharedUtil
import au.com.callafen.util.extensions.fadeIn
import au.com.callafen.util.extensions.plus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class AirportViewHolder(override val containerView: View, private val adapter: AirportResultsRecyclerAdapter) : AirportResultsBaseViewHolder(containerView), LayoutContainer {

    /**
     * Holds -1 while no item is bound; resetUi restores it before each bind stores the real
     * position.
     */
    private var itemIndex: Int = -1

    private lateinit var viewModel: AirportViewModel
    /**
     * Set only when the airport has an imageUrl; prepareForViewRecycle removes it from the
     * adapter's disposables and then clears it.
     */
    private var imageLoadDisposable: Disposable? = null

    override fun bind(index: Int, viewModel: AirportResultsBaseViewModel) {
        // The cast throws ClassCastException if the adapter routes any other view model type to
        // this holder.
        this.viewModel = viewModel as AirportViewModel
        // Resetting first means a recycled view never shows the previous airport's name, avatar or
        // tick while the new values are set.
        resetUi()
        itemIndex = index
        populateUi()
    }

    fun prepareForViewRecycle() {
        // Cancels any pending Picasso load aimed at the avatar view, so a late result from an
        // earlier request is not delivered into it.
        adapter.picasso.cancelRequest(containerView.findViewById<AppCompatImageView>(R.id.airportItemAvatar))
        imageLoadDisposable?.let {
            adapter.disposables.remove(it)
            imageLoadDisposable = null }
    }

    private fun populateUi() {
        containerView.findViewById<AppCompatTextView>(R.id.airportNameLabel).text = viewModel.airport.name

        if (viewModel.airport.isChecked) {
            // Tick the box after a short delay on the main thread, unless the holder was re-bound
            // to an unchecked airport meanwhile
            GlobalScope.launch(Dispatchers.Main) {
                delay(10L)
                containerView.findViewById<AppCompatCheckBox>(R.id.airportCheckBox).isChecked = viewModel.airport.isChecked
            }
        } else {
            containerView.findViewById<AppCompatCheckBox>(R.id.airportCheckBox).isChecked = false
        }

        // Taps on the checkbox itself do nothing. Its state changes only through the parent layout
        // listener below and the next bind.
        containerView.findViewById<AppCompatCheckBox>(R.id.airportCheckBox).isClickable = false

        // Without a URL the avatar stays cleared from resetUi. The fetch asks for a 100 by 100
        // centre-cropped image. The circle crop in map runs before observeOn, so only the two
        // subscribe callbacks are sure to run on the main thread.
        viewModel.airport.imageUrl?.let { url ->
            imageLoadDisposable =
                Observable
                    .just(url)
                    .subscribeOn(Schedulers.io())
                    .flatMap { RxSharedUtil.fetchImageWithCenterCropRetry(adapter.picasso, it, 100, 100) }
                    .map { image -> ImageUtil.createCircleCroppedImage(itemView.context, image) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ drawable ->
                        containerView.findViewById<AppCompatImageView>(R.id.airportItemAvatar).setImageDrawable(drawable)
                        // The fade starts after the drawable is set, so the avatar appears
                        // gradually.
                        containerView.findViewById<AppCompatImageView>(R.id.airportItemAvatar).fadeIn(100)
                    }, {
                        // Failures are only logged, and the avatar keeps the empty state from
                        // resetUi.
                        Timber.e("Image Load Error: ${it.localizedMessage}")
                    }).apply {
                        // Passes the subscription to the adapter's disposables through the
                        // imported plus extension. prepareForViewRecycle later removes it by the
                        // same reference.
                        adapter.disposables + this
                    }
        }

        containerView.findViewById<LinearLayout>(R.id.airportItemParentLayout).setOnClickListener {
            // itemIndex is read at tap time, so the listener uses whichever index the latest bind
            // stored.
            adapter.updateItemCheckedState(itemIndex)
        }
    }

    private fun resetUi() {
        // Cleared here because bind assigns the real index only after this call returns.
        itemIndex = -1
        containerView.findViewById<AppCompatTextView>(R.id.airportNameLabel).text = ""
        containerView.findViewById<AppCompatImageView>(R.id.airportItemAvatar).setImageDrawable(null)
        containerView.findViewById<AppCompatCheckBox>(R.id.airportCheckBox).isChecked = false
    }
}
