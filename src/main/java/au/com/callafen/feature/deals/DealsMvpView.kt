/*
 * Declares the single callback through which the deals presenter sends each load state to its
 * view.
 */
package au.com.callafen.feature.deals

import au.com.callafen.data.remote.model.Deal
import au.com.callafen.feature.common.MvpView
import au.com.callafen.feature.common.RequestState

interface DealsMvpView : MvpView {
    fun showLoadDealsResult(requestState: RequestState<List<Deal>>)
}
