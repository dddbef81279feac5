/*
 * Reads and writes the current user's covid-banner flag and pause-alerts date through
 * PreferencesService, holding no state of its own, so each read goes back to preferences.
 */
package au.com.callafen.feature.currentuserinfo

import au.com.callafen.data.local.PreferencesService

import javax.inject.Inject

class CurrentUserInfoHelper @Inject constructor(private val preferencesService: PreferencesService) : CurrentUserInfoService {

    override val hasViewedBannerAlertTypeCovid: Boolean
        get() = preferencesService.getHasViewedBannerAlertTypeCovid()

    override fun setHasViewedBannerAlertTypeCovid() = preferencesService.setHasViewedBannerAlertTypeCovid()

    override val pauseAlertsDate: String
        get() = preferencesService.getPauseAlertsDate()

    override fun clearPauseAlertsDate() {
        // Clearing writes an empty string through the setter rather than removing the stored
        // entry.
        preferencesService.setPauseAlertsDate("")
    }

    companion object {

        fun newInstance(preferencesService: PreferencesService): CurrentUserInfoService =
            CurrentUserInfoHelper(preferencesService)
    }
}
