/*
 * Base MVP presenter that holds the attached view from attachView until detachView, so subclasses
 * can test for it or fail fast with MvpViewNotAttachedException.
 */
package au.com.callafen.feature.common

open class BasePresenter<T : MvpView> : Presenter<T> {

    /*-----------------------------------------------------------------------------
    * Variables
    * ---------------------------------------------------------------------------*/
    var mvpView: T? = null
        /**
         * Only attachView and detachView change this reference. A second attachView replaces the
         * earlier view without detaching it.
         */
        private set

    /*-----------------------------------------------------------------------------
    * Lifecycle methods
    * ---------------------------------------------------------------------------*/
    override fun attachView(mvpView: T) {
        this.mvpView = mvpView
    }

    override fun detachView() {
        this.mvpView = null
    }

    /**
     * Throws instead of returning false, so code after this call runs only while a view is
     * attached.
     */
    fun checkViewAttached() {
        if (!isViewAttached()) throw MvpViewNotAttachedException()
    }

    fun isViewAttached(): Boolean {
        return mvpView != null
    }

    /*-----------------------------------------------------------------------------
    * Throwable
    * ---------------------------------------------------------------------------*/
    class MvpViewNotAttachedException : RuntimeException("Please set Presenter with 'attachView(MvpView)' before triggering a function")
}
