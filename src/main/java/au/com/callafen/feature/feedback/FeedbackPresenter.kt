/*
 * Sends user feedback through DataManager and reports every request state to the attached view.
 * submitUserFeedback turns the Single into an Observable and tags it with SAVE_FEEDBACK via
 * withStateAnd. It runs the request on the io scheduler and delivers states on the main thread.
 * Error states are logged and sent to Crashlytics before the view receives them. detachView clears
 * pending subscriptions so results stop flowing to a detached view.
 */
package au.com.callafen.feature.feedback

import au.com.callafen.data.DataManager
import au.com.callafen.feature.common.BasePresenter
import au.com.callafen.feature.common.RequestState.Error
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil.HttpErrorType.HTTP_CLIENT
import au.com.callafen.util.ErrorUtil.HttpErrorType.HTTP_OTHER
import au.com.callafen.util.ErrorUtil.HttpErrorType.HTTP_SERVER
import au.com.callafen.util.ErrorUtil.StreamErrorType
import au.com.callafen.util.PresenterUtil.FeedbackPresenterActions
import au.com.callafen.util.extensions.clearIfNotDisposed
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.withStateAnd

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.HttpException

import timber.log.Timber

class FeedbackPresenter @Inject constructor(private val dataManager: DataManager): BasePresenter<FeedbackMvpView>() {

  private val disposables = CompositeDisposable()

  /**
   * Clears subscriptions before super.detachView so an in-flight request is dropped rather than
   * delivered.
   */
  override fun detachView() {
    disposables.clearIfNotDisposed()
    super.detachView()
  }

  private fun submitUserFeedbackStream(email: String, message: String): Single<ResponseBody> {
    return dataManager.submitUserFeedback(email, message)
  }

  fun submitUserFeedback(emailString: String, messageString: String) {
    disposables +
      submitUserFeedbackStream(emailString, messageString)
        .toObservable()
        .withStateAnd(FeedbackPresenterActions.SAVE_FEEDBACK)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { feedback ->
          if (feedback is Error)
            // Inside this lambda this is the presenter, so the logged class name is the
            // presenter's.
            handleRequestError(feedback.error, this::class.java.name, "submitUserFeedback", feedback.action as FeedbackPresenterActions, feedback.errorType)
          // mvpView is null once detached, and the state is then silently discarded.
          mvpView?.showSubmitUserFeedbackResult(feedback)
        }
  }


  private fun handleRequestError(t: Throwable, classInFocus: String, methodName: String, action: FeedbackPresenterActions, streamError: StreamErrorType) {

    Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${t::class.java.name}', Reason - '${t.message}'")

    // The three HTTP error types assume the throwable is an HttpException and log it as a network
    // error. Every other stream error is logged as non-fatal.
    when(streamError) {
      HTTP_CLIENT,
      HTTP_OTHER,
      HTTP_SERVER -> CrashlyticsUtil.logNetworkErrorException(t as HttpException, classInFocus, methodName, action.name)

      else -> CrashlyticsUtil.logNonFatalException(t, classInFocus, methodName, action.name)
    }

  }

}
