/*
 * Sets out the reads and writes of the app's saved settings, flags and counters; PreferencesHelper
 * implements it over SharedPreferences. Most settings come as get and set pairs. Toggle and
 * increment calls do their own read and write, and some setters take no argument and only mark a
 * flag as done.
 */
package au.com.callafen.data.local

import au.com.callafen.feature.store.StoreHelper

interface PreferencesService {
    fun getOnboardingCompleteState(): Boolean
    fun setOnboardingComplete()

    fun setSelectedCategories(categoryList: List<String>)
    fun getSelectedCategories(): List<String>

    fun setDealSoundEnabledState(enabled: Boolean)
    fun getDealSoundEnabledState(): Boolean

    fun setShowExpiredDealsState(enabled: Boolean)
    fun getShowExpiredDealsState(): Boolean

    fun setRemoteNotificationsEnabledState(enabled: Boolean)
    fun getRemoteNotificationsEnabledState(): Boolean

    /**
     * In PreferencesHelper each toggle treats an unset key as true, so the first toggle stores
     * false.
     */
    fun toggleShowExpiredDealsState()
    fun toggleDealSoundEnabledState()
    fun toggleRemoteNotificationsEnabledState()
    fun incrementDealOpenTotal()
    fun getDealOpenTotal(): Int

    fun getMainScreenLoadTotal(): Int
    fun incrementMainScreenLoadTotal()

    fun getReviewRequestState(): StoreHelper.ReviewRequestState
    fun setReviewRequestState(state: StoreHelper.ReviewRequestState)

    fun getOneSignalUserIdRegistrationState(): Boolean
    fun setOneSignalUserIdRegistrationState(registered: Boolean)

    /**
     * First is the build number, second the device info.
     */
    fun getLastSubmittedMetadata(): Pair<String, String>
    fun updateLastSubmittedMetadata(buildNumber: String, deviceInfo: String)

    fun getHasViewedBannerAlertTypeCovid(): Boolean
    fun setHasViewedBannerAlertTypeCovid()

    fun getPauseAlertsDate(): String
    fun setPauseAlertsDate(resumeDate: String)
}
