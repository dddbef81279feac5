/*
 * Callbacks the onboarding presenter uses to return airport-load and user-creation results as
 * RequestState values, and to report that notification registration was not ready.
 */
package au.com.callafen.feature.onboarding

import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.NewUserResponse
import au.com.callafen.feature.common.MvpView
import au.com.callafen.feature.common.RequestState

interface OnboardingMvpView : MvpView {

    fun showLoadAirportsResult(requestState: RequestState<CategoriesResponse>)
    fun showSubmitDepartingAirportsResult(requestState: RequestState<NewUserResponse>)
    fun showOnboardingIncomplete()

}
