/*
 * Reads the OneSignal device state fresh on each access. The user id falls back to an empty
 * string, and readiness means the device is subscribed.
 */
package au.com.callafen.feature.notification

import com.onesignal.OneSignal

class OneSignalHelper : OneSignalService {

    override val userId: String
        get() = OneSignal.getDeviceState()?.userId.orEmpty()

    override val isUserIdReady: Boolean
        get() = OneSignal.getDeviceState()?.isSubscribed == true

    companion object {
        fun newInstance(): OneSignalService = OneSignalHelper()
    }
}
