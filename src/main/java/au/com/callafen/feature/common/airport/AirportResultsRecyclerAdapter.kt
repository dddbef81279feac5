/*
 * Holds the adapter calls, plus the shared Picasso and disposables, that the type factory hands to
 * each view holder.
 */
package au.com.callafen.feature.common.airport

import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable

interface AirportResultsRecyclerAdapter {

    fun canSelectCategory() : Boolean
    fun updateItemCheckedState(itemIndex: Int)
    val picasso: Picasso
    val disposables: CompositeDisposable
}
