package au.com.callafen.feature.feedback

import au.com.callafen.feature.common.MvpView
import au.com.callafen.feature.common.RequestState

import okhttp3.ResponseBody

/**
 * Interface for any Activity, Fragment etc that uses the FeedbackPresenter
 */
interface FeedbackMvpView : MvpView {

  /**
   * Receives every request state on the main thread, including errors.
   */
  fun showSubmitUserFeedbackResult(requestState: RequestState<ResponseBody>)

}
