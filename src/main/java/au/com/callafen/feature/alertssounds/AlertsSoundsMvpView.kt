/*
 * Callbacks through which the alerts and sounds presenter reports the request state of its three
 * actions: deal sound, remote notifications, and pausing alerts.
 */
package au.com.callafen.feature.alertssounds

import au.com.callafen.data.remote.model.UpdatePreferenceResponse
import au.com.callafen.feature.common.MvpView
import au.com.callafen.feature.common.RequestState

interface AlertsSoundsMvpView : MvpView {
  fun showToggleNewDealSoundResult(requestState: RequestState<UpdatePreferenceResponse>)
  fun showToggleReceiveNotificationsResult(requestState: RequestState<UpdatePreferenceResponse>)
  fun showUpdatePauseAlertsResult(requestState: RequestState<UpdatePreferenceResponse>)
}
