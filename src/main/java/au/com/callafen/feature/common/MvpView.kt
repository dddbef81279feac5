package au.com.callafen.feature.common

/**
 * Base interface that any class that wants to act as a View in the MVP pattern must implement.
 * Generally this interface will be extended by a more specific interface that then usually
 * will be implemented by an Activity or Fragment.
 */
interface MvpView
