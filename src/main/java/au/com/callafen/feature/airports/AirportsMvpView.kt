/*
 * Callbacks through which the presenter reports the load and update requests as RequestState
 * values, and reports a selection that was saved only on the device.
 */
package au.com.callafen.feature.airports

import au.com.callafen.data.remote.model.Category
import au.com.callafen.data.remote.model.UpdateCategoriesResponse
import au.com.callafen.feature.common.MvpView
import au.com.callafen.feature.common.RequestState

interface AirportsMvpView : MvpView {
    fun showLoadAirportsResult(requestState: RequestState<List<Category>>)
    fun showUpdateAirportsResult(requestState: RequestState<UpdateCategoriesResponse>)
    fun showUpdateAirportsLocallyResult()
}
