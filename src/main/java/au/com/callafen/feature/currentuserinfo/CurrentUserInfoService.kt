/*
 * Read and reset access to the covid-banner flag and pause-alerts date.
 */
package au.com.callafen.feature.currentuserinfo

interface CurrentUserInfoService {

    val hasViewedBannerAlertTypeCovid: Boolean
    fun setHasViewedBannerAlertTypeCovid()

    val pauseAlertsDate: String
    fun clearPauseAlertsDate()
}
