package au.com.callafen.feature.common

/**
 * Interface representing a Presenter in a model view presenter (MVP) pattern.
 * In this context, Presenter is interchangeable with other names such as Controller etc
 */
interface Presenter<in V: MvpView> {
    /**
     * Method that is used to attach the corresponding View for the Presenter.
     * @param mvpView View that is being attached.
     */
    fun attachView(mvpView: V)

    /**
     * Method that control the lifecycle of the view. It should be called in the view's
     * (Activity or Fragment) onDestroy() method to prevent memory leaks.
     */
    fun detachView()
}
