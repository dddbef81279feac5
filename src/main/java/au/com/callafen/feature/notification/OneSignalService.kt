/*
 * Exposes the OneSignal user id and whether it is ready.
 */
package au.com.callafen.feature.notification

interface OneSignalService {

    val userId: String

    val isUserIdReady: Boolean

}
