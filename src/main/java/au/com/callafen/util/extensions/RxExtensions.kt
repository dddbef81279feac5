package au.com.callafen.util.extensions

import au.com.callafen.feature.common.RequestState
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Lets "disposables + d" register d; the Boolean is add's result.
 */
operator fun CompositeDisposable.plus(disposable: Disposable): Boolean {
    return add(disposable)
}

fun CompositeDisposable.clearIfNotDisposed() {
    if (!isDisposed) {
        dispose()
    }
}

fun <T> Observable<T>.withStateAnd(action: PresenterUtil.Actions):
        Observable<RequestState<T>> {
    // Emits Initialising at once, Loading when the source is subscribed, then one Loaded or Error
    // and completes; source errors never reach downstream as onError. Disposing downstream
    // disposes the source's subscription.
    return Observable.create { emitter ->
        emitter.onNext(RequestState.Initialising)
        emitter.setDisposable(doOnSubscribe { emitter.onNext(RequestState.Loading) }
                .subscribe(
                        {
                            //todo add no content state?
                            emitter.onNext(RequestState.Loaded(it))
                            emitter.onComplete()
                        },
                        {
                            val generalErrorType = it.streamErrorType()
                            val errorType: ErrorUtil.StreamErrorType = when (generalErrorType) {
                                // The cast holds because streamErrorType returns HTTP only for an
                                // HttpException.
                                ErrorUtil.GeneralErrorType.HTTP ->
                                    (it as HttpException).httpErrorType()

                                else -> generalErrorType
                            }
                            emitter.onNext(RequestState.Error(it, errorType, action))
                            emitter.onComplete()
                        }
                ))
    }
}
