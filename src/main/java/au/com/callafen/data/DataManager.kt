/*
 * Gives screens one place to reach both the remote API and locally stored preferences. Most
 * network methods build a request keyed by the OneSignal user id and send it through the API
 * service. On success, they copy the settings the server echoes back into PreferencesService, so
 * the synchronous getters later read what the server accepted. Registration also stores the
 * current metadata as last submitted and marks onboarding complete. saveIncompleteUserRegistration
 * is the local-only counterpart: it stores the chosen airports with every toggle on and flags the
 * OneSignal id as unregistered. The remaining getters and counters pass straight through to
 * preferences.
 */
package au.com.callafen.data

import au.com.callafen.BuildConfig
import au.com.callafen.data.local.PreferencesService
import au.com.callafen.data.remote.IKTPApiService
import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.CurrentDealsRequest
import au.com.callafen.data.remote.model.CurrentDealsResponse
import au.com.callafen.data.remote.model.Deal
import au.com.callafen.data.remote.model.NewUserRequest
import au.com.callafen.data.remote.model.NewUserResponse
import au.com.callafen.data.remote.model.RegisterAppInfoRequest
import au.com.callafen.data.remote.model.UpdateCategoriesRequest
import au.com.callafen.data.remote.model.UpdateCategoriesResponse
import au.com.callafen.data.remote.model.UpdatePreferenceRequest
import au.com.callafen.data.remote.model.UpdatePreferenceResponse
import au.com.callafen.data.remote.model.UserFeedbackRequest
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.metadata.MetadataHelper
import au.com.callafen.feature.notification.OneSignalService
import au.com.callafen.feature.store.StoreHelper
import au.com.callafen.util.DateUtil
import au.com.callafen.util.StringUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import okhttp3.ResponseBody

import org.threeten.bp.LocalDate

class DataManager @Inject constructor(
    private val iktpApiService: IKTPApiService,
    private val preferencesService: PreferencesService,
    private val oneSignalService: OneSignalService,
    private val appAnalyticsService: AppAnalyticsService
) {

    fun loadCategories(): Single<CategoriesResponse> {
        return iktpApiService.getCategoryList()
    }

    /**
     * Sends the airport list chosen during onboarding; registerUserDetails sends the same request
     * but reads the stored categories instead.
     */
    fun submitOnboardingUserDetails(airportNameList: List<String>): Single<NewUserResponse> {
        return iktpApiService.createNewUser(
            NewUserRequest(
                oneSignalService.userId,
                BuildConfig.VERSION_CODE.toString(),
                StringUtil.deviceInfo,
                airportNameList
            )
        )
            .doOnSuccess {
                successSaveUserRegistration(it)
                // Runs only after the server accepts the user, so the metadata is recorded as
                // submitted only when registration succeeded.
                preferencesService.updateLastSubmittedMetadata(
                    MetadataHelper.getCurrentMetadata().first,
                    MetadataHelper.getCurrentMetadata().second
                )
            }
    }

    /**
     * Re-registers using the categories already saved in preferences, for example those kept by
     * saveIncompleteUserRegistration.
     */
    fun registerUserDetails(): Single<NewUserResponse> {
        return iktpApiService.createNewUser(
            NewUserRequest(
                oneSignalService.userId,
                BuildConfig.VERSION_CODE.toString(),
                StringUtil.deviceInfo,
                preferencesService.getSelectedCategories()
            )
        )
            .doOnSuccess {
                successSaveUserRegistration(it)

                preferencesService.updateLastSubmittedMetadata(
                    MetadataHelper.getCurrentMetadata().first,
                    MetadataHelper.getCurrentMetadata().second
                )
            }
    }

    /**
     * Only the sound field is set; the other preference fields are null, which leaves those
     * settings out of this update.
     */
    fun updateNewDealSoundPreference(newState: Boolean): Single<UpdatePreferenceResponse> {
        return iktpApiService.updateUserPreference(
            UpdatePreferenceRequest(
                oneSignalService.userId,
                newState,
                null,
                null,
                "android"
            )
        )
            .doOnSuccess {
                // Stores the server's echoed value, defaulting to enabled when the response omits
                // it.
                preferencesService.setDealSoundEnabledState(it.enableDealSound ?: true)
            }
    }

    fun updateReceiveNotificationsPreference(newState: Boolean): Single<UpdatePreferenceResponse> {
        return iktpApiService.updateUserPreference(
            UpdatePreferenceRequest(
                oneSignalService.userId,
                null,
                newState,
                null,
                "android"
            )
        )
            .doOnSuccess {
                // Stores the echoed remote-notification state, treating a missing value as
                // enabled.
                preferencesService.setRemoteNotificationsEnabledState(
                    it.enableRemoteNotifications ?: true
                )
            }
    }

    /**
     * A duration of 0 sends the literal "unpause". Otherwise the request carries a resume date,
     * e.g. 3 months added to today's date and formatted with pauseAlertsFormatPattern.
     */
    fun updatePauseAlerts(monthDuration: Int): Single<UpdatePreferenceResponse> {
        val request = if (monthDuration == 0) {
            UpdatePreferenceRequest(
                oneSignalService.userId,
                null,
                null,
                "unpause",
                "android"
            )
        } else {
            UpdatePreferenceRequest(
                oneSignalService.userId,
                null,
                null,
                LocalDate.now().plusMonths(monthDuration.toLong()).format(DateUtil.pauseAlertsFormatPattern),
                "android"
            )
        }

        return iktpApiService.updateUserPreference(request)
            .doOnSuccess {
                appAnalyticsService.trackPauseAlerts(monthDuration)
                // An empty string is stored both when the server echoes "unpause" and when it
                // returns no resume date, so either case reads locally as not paused.
                if (it.resumeSendNotificationsOn != null) {
                    if (it.resumeSendNotificationsOn == "unpause") {
                        preferencesService.setPauseAlertsDate("")
                    } else {
                        // The resume date is computed again from today's date when the response
                        // arrives, instead of being reused from the request.
                        val date = LocalDate.now().plusMonths(monthDuration.toLong())
                            .format(DateUtil.pauseAlertsFormatPattern)
                        preferencesService.setPauseAlertsDate(date)
                    }
                } else {
                    preferencesService.setPauseAlertsDate("")
                }
            }
    }

    /**
     * Replaces the user's whole category list on the server with the given names.
     */
    fun updateUserAirports(categoryNameList: List<String>): Single<UpdateCategoriesResponse> {
        return iktpApiService.updateUserCategories(
            UpdateCategoriesRequest(
                oneSignalService.userId,
                categoryNameList,
                "android"
            )
        )
            .doOnSuccess {
                // Saves the list the server returned, not the one sent; a null list is stored as
                // empty.
                preferencesService.setSelectedCategories(it.categoryList ?: emptyList())
            }
    }

    /**
     * Asks only for deals in the categories currently saved in preferences.
     */
    fun loadDeals(): Single<CurrentDealsResponse> {
        return iktpApiService.getCurrentDeals(
            CurrentDealsRequest(preferencesService.getSelectedCategories())
        )
    }

    /**
     * Both sources emit a single item, so combineLatest emits one pair. Observable.just reads the
     * selected categories when this method is called, not when the stream is subscribed. Example:
     * with selected ["SYD"], a deal tagged ["syd", "MEL"] is kept, while one tagged ["BNE"] or
     * untagged is dropped.
     */
    fun loadDepartingAirportDeals(): Observable<List<Deal>> {
        return Observable.combineLatest(
            loadDeals().toObservable(),
            Observable.just(preferencesService.getSelectedCategories()),
            BiFunction<CurrentDealsResponse, List<String>, Pair<CurrentDealsResponse, List<String>>> { currentDealsResponse, airportNameList ->
                Pair(currentDealsResponse, airportNameList)
            })
            .map {
                // A null or empty deal list yields an empty result rather than an error.
                if (it.first.dealList.isNullOrEmpty()) {
                    emptyList<Deal>()
                } else {
                    // Keep deals tagged with any selected airport, compared case-insensitively
                    it.first.dealList!!
                        .filter { !it.categoryList.isNullOrEmpty() }
                        .filter { deal ->
                            deal.categoryList!!.any { category ->
                                it.second.map { it.toLowerCase() }.contains(category.toLowerCase())
                            }
                        }
                }
            }
    }

    fun submitUserFeedback(email: String, message: String): Single<ResponseBody> {
        // Builds a comma list with a trailing separator, e.g. ["SYD", "MEL"] becomes "SYD, MEL, ";
        // with no categories it stays an empty string.
        var departingAirports = ""
        getSelectedCategories().forEach {
            departingAirports += "$it, "
        }

        return iktpApiService.submitUserFeedback(
            UserFeedbackRequest(
                oneSignalService.userId,
                message,
                email,
                UserFeedbackRequest.ExtraInfo(
                    getDealOpenTotal().toString(),
                    "AU",
                    StringUtil.deviceInfo,
                    "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
                    departingAirports
                )
            )
        )
    }

    /**
     * Unlike the registration methods, this does not update the last-submitted metadata in
     * preferences.
     */
    fun submitAppMetadata(buildNumber: String, deviceInfo: String): Single<ResponseBody> {
        return iktpApiService.submitAppMetadata(
            RegisterAppInfoRequest(
                oneSignalService.userId,
                buildNumber,
                deviceInfo
            )
        )
    }

    fun toggleShowExpiredDealsState() = preferencesService.toggleShowExpiredDealsState()

    fun getShowExpiredDealsState(): Boolean = preferencesService.getShowExpiredDealsState()

    fun getDealSoundEnabledState(): Boolean = preferencesService.getDealSoundEnabledState()

    fun getRemoteNotificationsEnabledState(): Boolean = preferencesService.getRemoteNotificationsEnabledState()

    fun getSelectedCategories(): List<String> = preferencesService.getSelectedCategories()

    fun isOnboardingComplete(): Boolean = preferencesService.getOnboardingCompleteState()

    fun incrementDealOpenTotal() = preferencesService.incrementDealOpenTotal()

    fun incrementMainScreenLoadTotal() = preferencesService.incrementMainScreenLoadTotal()

    fun getDealOpenTotal(): Int = preferencesService.getDealOpenTotal()

    fun getMainScreenLoadTotal(): Int = preferencesService.getMainScreenLoadTotal()

    fun getReviewRequestState(): StoreHelper.ReviewRequestState = preferencesService.getReviewRequestState()

    fun setReviewRequestState(state: StoreHelper.ReviewRequestState) {
        preferencesService.setReviewRequestState(state)
    }

    /**
     * Saves onboarding choices locally without any server call, so that onboarding counts as
     * complete even though registration has not succeeded.
     */
    fun saveIncompleteUserRegistration(airportNameList: List<String>) {
        preferencesService.setSelectedCategories(airportNameList)

        // Enable state of these items is based on last API response otherwise true by default
        preferencesService.setShowExpiredDealsState(true)
        // Defaults match the fallbacks used when a server response omits these values.
        preferencesService.setDealSoundEnabledState(true)
        preferencesService.setRemoteNotificationsEnabledState(true)

        preferencesService.setOnboardingComplete()

        // false records that the server has not yet accepted this OneSignal user id.
        preferencesService.setOneSignalUserIdRegistrationState(false)
    }

    /**
     * Mirrors the server's registration response into preferences; any missing toggle defaults to
     * true and a missing category list becomes empty.
     */
    private fun successSaveUserRegistration(response: NewUserResponse) {
        preferencesService.setShowExpiredDealsState(response.showExpiredDeals ?: true)
        preferencesService.setDealSoundEnabledState(response.enableDealSound ?: true)
        preferencesService.setRemoteNotificationsEnabledState(
            response.enableRemoteNotifications ?: true
        )
        preferencesService.setSelectedCategories(response.categoryList ?: emptyList())

        preferencesService.setOnboardingComplete()

        // Set last so that the registration is marked as accepted only after the returned settings
        // are saved.
        preferencesService.setOneSignalUserIdRegistrationState(true)
    }

    /**
     * Changes the local list only; the server is not told.
     */
    fun saveUpdatedAirportsLocally(airportNameList: List<String>) {
        preferencesService.setSelectedCategories(airportNameList)
    }

    fun getOneSignalUserIdRegistrationState(): Boolean = preferencesService.getOneSignalUserIdRegistrationState()
}
