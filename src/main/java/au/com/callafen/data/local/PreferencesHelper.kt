/*
 * Keeps the app's user settings, flags and counters in the default SharedPreferences of the
 * application context, behind the PreferencesService interface. Each setting is reached through
 * one string from the nested Keys enum. Getters supply a default when a key is absent, and two of
 * them first write that default so the key then exists. Toggles read the current value and write
 * its negation, and counters read, add one and write back. Every write goes through the androidx
 * edit extension, which calls apply by default: memory is updated at once and the disk write
 * happens later.
 */
package au.com.callafen.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import au.com.callafen.feature.store.StoreHelper
import au.com.callafen.injection.context.ApplicationContext
import javax.inject.Inject

/**
 * Helper class for the shared preferences.
 */
class PreferencesHelper @Inject constructor(@ApplicationContext context: Context) : PreferencesService {
    /**
     * This is the app-wide default preferences file, so the Keys strings share it with any other
     * code that uses the default file.
     */
    val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        // Builds an instance without injection and returns it typed as the interface.
        fun newInstance(@ApplicationContext context: Context): PreferencesService {
            return PreferencesHelper(context)
        }
    }

    override fun getOnboardingCompleteState(): Boolean {
        return sharedPreferences.getBoolean(Keys.ONBOARDING_COMPLETE_STATE.value, false)
    }

    override fun setOnboardingComplete() {
        sharedPreferences.edit {
            putBoolean(
                    Keys.ONBOARDING_COMPLETE_STATE.value, true
            )
        }
    }

    override fun setSelectedCategories(categoryList: List<String>) {
        // Joins the names with a pipe, e.g. ["a","b"] is stored as "a|b"; a name that itself
        // contains | comes back as two entries.
        val categoryListString = categoryList.joinToString("|")
        sharedPreferences.edit {
            putString(
                    Keys.SELECTED_CATEGORIES.value, categoryListString
            )
        }
    }

    override fun getSelectedCategories(): List<String> {
        val rawString = sharedPreferences.getString(Keys.SELECTED_CATEGORIES.value, "") ?: ""
        // Splits on the pipe and trims each entry. An unset key or a saved empty list gives "",
        // which splits to [""], so the result is never an empty list.
        return rawString.split("|").map { it.trim() }
    }

    override fun setDealSoundEnabledState(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(
                    Keys.DEAL_SOUND_ENABLED_STATE.value, enabled
            )
        }
    }

    override fun getDealSoundEnabledState(): Boolean {
        // Sound counts as enabled until something is stored.
        return sharedPreferences.getBoolean(Keys.DEAL_SOUND_ENABLED_STATE.value, true)
    }

    override fun setRemoteNotificationsEnabledState(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(
                    Keys.REMOTE_NOTIFICATIONS_ENABLED_STATE.value, enabled
            )
        }
    }

    override fun getRemoteNotificationsEnabledState(): Boolean {
        // When the key is absent, true is written first and the getter calls itself once. Because
        // apply updates memory at once, the second call finds the key and reads it.
        if (!sharedPreferences.contains(Keys.REMOTE_NOTIFICATIONS_ENABLED_STATE.value)) {
            setRemoteNotificationsEnabledState(true)
            return getRemoteNotificationsEnabledState()
        }

        return sharedPreferences.getBoolean(Keys.REMOTE_NOTIFICATIONS_ENABLED_STATE.value, true)
    }

    override fun setShowExpiredDealsState(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(
                    Keys.SHOW_EXPIRED_DEALS_STATE.value, enabled
            )
        }
    }

    override fun getShowExpiredDealsState(): Boolean {
        // Expired deals are shown until something is stored.
        return sharedPreferences.getBoolean(Keys.SHOW_EXPIRED_DEALS_STATE.value, true)
    }

    override fun toggleShowExpiredDealsState() {
        // Uses the same default of true as the getter, so toggling a key that was never set stores
        // false.
        val currentSetting = sharedPreferences.getBoolean(Keys.SHOW_EXPIRED_DEALS_STATE.value, true)
        sharedPreferences.edit {
            putBoolean(
                    Keys.SHOW_EXPIRED_DEALS_STATE.value, !currentSetting
            )
        }
    }

    override fun toggleDealSoundEnabledState() {
        // Uses the getter's default of true, so the first toggle on an unset key stores false.
        val currentSetting = sharedPreferences.getBoolean(Keys.DEAL_SOUND_ENABLED_STATE.value, true)
        sharedPreferences.edit {
            putBoolean(
                    Keys.DEAL_SOUND_ENABLED_STATE.value, !currentSetting
            )
        }
    }

    override fun toggleRemoteNotificationsEnabledState() {
        // Uses the getter's default of true, so toggling before anything is stored writes false.
        val currentSetting = sharedPreferences.getBoolean(Keys.REMOTE_NOTIFICATIONS_ENABLED_STATE.value, true)
        sharedPreferences.edit {
            putBoolean(
                    Keys.REMOTE_NOTIFICATIONS_ENABLED_STATE.value, !currentSetting
            )
        }
    }

    override fun incrementDealOpenTotal() {
        // An unset total reads as 0, so the first call stores 1; a stored 4 becomes 5.
        val total = getDealOpenTotal()
        val newTotal = total + 1

        sharedPreferences.edit {
            putInt(Keys.DEAL_OPEN_TOTAL.value, newTotal)
        }
    }

    override fun getDealOpenTotal(): Int {
        return sharedPreferences.getInt(Keys.DEAL_OPEN_TOTAL.value, 0)
    }

    override fun getMainScreenLoadTotal(): Int {
        return sharedPreferences.getInt(Keys.MAIN_SCREEN_LOAD_TOTAL.value, 0)
    }

    override fun incrementMainScreenLoadTotal() {
        // Counts from 0 when unset, like incrementDealOpenTotal.
        val total = getMainScreenLoadTotal() + 1

        sharedPreferences.edit {
            putInt(Keys.MAIN_SCREEN_LOAD_TOTAL.value, total)
        }
    }

    override fun getReviewRequestState(): StoreHelper.ReviewRequestState {
        // 0, which is also the default when unset, maps to UNASKED and 1 maps to MAYBE_LATER. Any
        // other number maps to COMPLETE. The setter stores state.value, so a state survives a save
        // and read only if its value matches this table.
        return when (sharedPreferences.getInt(Keys.REVIEW_REQUEST_STATE.value, 0)) {
            0 -> StoreHelper.ReviewRequestState.UNASKED
            1 -> StoreHelper.ReviewRequestState.MAYBE_LATER
            else -> StoreHelper.ReviewRequestState.COMPLETE
        }
    }

    override fun setReviewRequestState(state: StoreHelper.ReviewRequestState) {
        val stateInt = state.value
        sharedPreferences.edit {
            putInt(
                    Keys.REVIEW_REQUEST_STATE.value, stateInt
            )
        }
    }

    override fun getOneSignalUserIdRegistrationState(): Boolean {
        // On the first call it stores false and reads it back through one recursive call. The true
        // default below is therefore reached only after a key exists.
        if (!sharedPreferences.contains(Keys.ONESIGNAL_USERID_REGISTRATION_STATE.value)) {
            setOneSignalUserIdRegistrationState(false)
            return getOneSignalUserIdRegistrationState()
        }

        return sharedPreferences.getBoolean(Keys.ONESIGNAL_USERID_REGISTRATION_STATE.value, true)
    }

    override fun setOneSignalUserIdRegistrationState(registered: Boolean) {
        sharedPreferences.edit {
            putBoolean(
                    Keys.ONESIGNAL_USERID_REGISTRATION_STATE.value, registered
            )
        }
    }

    override fun getLastSubmittedMetadata(): Pair<String, String> {
        // The pair is (build number, device info). Each part is an empty string until
        // updateLastSubmittedMetadata has run.
        val lastSubmittedBuildNumber = sharedPreferences.getString(Keys.METADATA_SUBMITTED_BUILD_NUMBER.value, "") ?: ""
        val lastSubmittedDeviceInfo = sharedPreferences.getString(Keys.METADATA_SUBMITTED_DEVICE_INFO.value, "") ?: ""

        return Pair(lastSubmittedBuildNumber, lastSubmittedDeviceInfo)
    }

    override fun updateLastSubmittedMetadata(buildNumber: String, deviceInfo: String) {
        // Both strings go in one edit, so they are applied together.
        sharedPreferences.edit {
            putString(
                    Keys.METADATA_SUBMITTED_BUILD_NUMBER.value, buildNumber
            )
            putString(
                    Keys.METADATA_SUBMITTED_DEVICE_INFO.value, deviceInfo
            )
        }
    }

    override fun getHasViewedBannerAlertTypeCovid(): Boolean {
        // Stays false until the setter runs; no method here sets it back to false.
        return sharedPreferences.getBoolean(Keys.HAS_VIEWED_BANNER_ALERT_TYPE_COVID.value, false)
    }

    override fun setHasViewedBannerAlertTypeCovid() {
        sharedPreferences.edit {
            putBoolean(
                    Keys.HAS_VIEWED_BANNER_ALERT_TYPE_COVID.value, true
            )
        }
    }

    override fun getPauseAlertsDate(): String {
        // Returns an empty string when nothing is saved; the text is kept exactly as passed to
        // setPauseAlertsDate.
        return sharedPreferences.getString(Keys.PAUSE_ALERTS_DATE.value, "") ?: ""
    }

    override fun setPauseAlertsDate(resumeDate: String) {
        sharedPreferences.edit {
            putString(
                    Keys.PAUSE_ALERTS_DATE.value, resumeDate
            )
        }
    }

    /**
     * These strings are the keys actually stored on the device; changing one leaves data already
     * saved under the old string unread.
     */
    enum class Keys(val value: String) {
        SELECTED_CATEGORIES("KEY_SELECTED_CATEGORIES"),
        DEAL_SOUND_ENABLED_STATE("KEY_DEAL_SOUND_ENABLED_STATE"),
        REMOTE_NOTIFICATIONS_ENABLED_STATE("KEY_REMOTE_NOTIFICATIONS_ENABLED_STATE"),
        SHOW_EXPIRED_DEALS_STATE("KEY_SHOW_EXPIRED_DEALS_STATE"),
        ONBOARDING_COMPLETE_STATE("KEY_ONBOARDING_COMPLETE_STATE"),
        DEAL_OPEN_TOTAL("KEY_DEAL_OPEN_TOTAL"),
        MAIN_SCREEN_LOAD_TOTAL("KEY_MAIN_SCREEN_LOAD_TOTAL"),
        REVIEW_REQUEST_STATE("KEY_REVIEW_REQUEST_STATE"),
        ONESIGNAL_USERID_REGISTRATION_STATE("KEY_ONESIGNAL_USERID_REGISTRATION_STATE"),
        METADATA_SUBMITTED_BUILD_NUMBER("KEY_METADATA_SUBMITTED_BUILD_NUMBER"),
        METADATA_SUBMITTED_DEVICE_INFO("KEY_METADATA_SUBMITTED_DEVICE_INFO"),
        HAS_VIEWED_BANNER_ALERT_TYPE_COVID("KEY_HAS_VIEWED_BANNER_ALERT_TYPE_COVID"),
        PAUSE_ALERTS_DATE("KEY_PAUSE_ALERTS_DATE")
    }
}
