/*
 * Sends the app's build number and device info to the IKTP API, but only when the user is
 * registered and the pair differs from the one last saved in preferences.
 * checkAndSubmitMetadataUpdate runs both checks at once and then calls submitUpdatedMetadata. That
 * method sends the request on the io scheduler and handles the result on the main thread. On
 * success the saved pair is replaced, so the next check finds no change. On error the failure is
 * logged and reported through CrashlyticsUtil. Each subscription is added to one
 * CompositeDisposable owned by the instance.
 */
package au.com.callafen.feature.metadata

import au.com.callafen.BuildConfig
import au.com.callafen.data.DataManager
import au.com.callafen.data.local.PreferencesService
import au.com.callafen.feature.common.RequestState
import au.com.callafen.util.CrashlyticsUtil
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.StringUtil
import au.com.callafen.util.extensions.plus
import au.com.callafen.util.extensions.withStateAnd

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

class MetadataHelper constructor(
    val dataManager: DataManager,
    val preferencesService: PreferencesService): MetadataService {

    /**
     * Every submission subscription is added here through the plus extension.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        // Returns the helper typed as the interface, so callers depend only on MetadataService.
        fun newInstance(dataManager: DataManager,
                        preferencesService: PreferencesService): MetadataService
                = MetadataHelper(dataManager, preferencesService)

        // The build number and the device info together form the pair compared with, and
        // saved as, the last submission.
        fun getCurrentMetadata(): Pair<String, String> = Pair(BuildConfig.VERSION_CODE.toString(), StringUtil.deviceInfo)
    }

    /**
     * Both fields must match for the method to return without a request. With a saved pair of
     * ("42", X), VERSION_CODE 42 on device X skips. VERSION_CODE 43, or the same build on a
     * different device string, submits.
     */
    override fun checkAndSubmitMetadataUpdate() {
        // Check if user is yet to register with the IKTP API
        if (!dataManager.getOneSignalUserIdRegistrationState()) {
            Timber.v("User has not yet registered with IKTP API")
            return
        }

        // Retrieve current and last submitted metadata details
        val currentMetadata = MetadataHelper.getCurrentMetadata()
        val lastSubmittedMetadata = getLastSubmittedMetadata()

        // Check to see if the current metadata is different to the metadata last submitted to
        // the IKTP API to indicate an update is required
        if ((currentMetadata.first == lastSubmittedMetadata.first)
                && (currentMetadata.second == lastSubmittedMetadata.second)) {
            Timber.v("Last submitted metadata matches the existing metadata")
            return
        }

        submitUpdatedMetadata()
    }

    // Private Methods

    private fun submitUpdatedMetadata() {
        // Reads the current pair itself, so the values sent and the values saved on success are
        // the same pair.
        val currentMetadata = MetadataHelper.getCurrentMetadata()
        val action = PresenterUtil.MetadataPresenterActions.UPDATE_APPMETADATA

        // The subscriber receives RequestState values. Only Loaded and Error are acted on, and
        // every other state is ignored.
        disposables + dataManager.submitAppMetadata(
            currentMetadata.first,
            currentMetadata.second).toObservable()
            .withStateAnd(action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is RequestState.Loaded -> {
                        // Saving only on Loaded leaves the old pair in place after a failure, so a
                        // later check tries again.
                        preferencesService.updateLastSubmittedMetadata(
                            currentMetadata.first,
                            currentMetadata.second)
                        Timber.i("Metadata successfully submitted to the IKTP API")
                    }

                    is RequestState.Error ->
                        handleRequestError(
                            throwable = it.error,
                            classInFocus = this@MetadataHelper.javaClass.name,
                            methodName = "submitUpdatedMetadata",
                            action = it.action as PresenterUtil.MetadataPresenterActions,
                            streamError = it.errorType)

                    else -> { }
                }
            }
    }

    private fun getLastSubmittedMetadata(): Pair<String, String> = preferencesService.getLastSubmittedMetadata()

    private fun saveLastSubmittedMetadata() {
        val currentMetadata = MetadataHelper.getCurrentMetadata()
        preferencesService.updateLastSubmittedMetadata(currentMetadata.first, currentMetadata.second)
    }

    /**
     * Logs every failure with its class, method, action and exception type. streamError then picks
     * which Crashlytics report is made.
     */
    private fun handleRequestError(throwable: Throwable,
                                   classInFocus: String,
                                   methodName: String,
                                   action: PresenterUtil.MetadataPresenterActions,
                                   streamError: ErrorUtil.StreamErrorType) {

        Timber.e("Error: Class - '$classInFocus', Method - '$methodName', Action - '${action.name}', Type - '${throwable::class.java.name}', Reason - '${throwable.message}'")

        // Check to see if the error is a network error and if so
        // check the error type to log it appropriately in Crashlytics
        when (streamError) {
            // These three HTTP types cast the throwable to HttpException, so they must only arrive
            // with one. Any other type is reported as a non-fatal exception.
            ErrorUtil.HttpErrorType.HTTP_CLIENT,
            ErrorUtil.HttpErrorType.HTTP_OTHER,
            ErrorUtil.HttpErrorType.HTTP_SERVER ->
                CrashlyticsUtil.logNetworkErrorException(
                    throwable as HttpException,
                    classInFocus,
                    methodName,
                    action.name)
            else ->
                CrashlyticsUtil.logNonFatalException(
                    throwable,
                    classInFocus,
                    methodName,
                    action.name)
        }
    }
}
