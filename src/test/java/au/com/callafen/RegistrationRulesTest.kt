/*
 * Checks, away from any screen, the rules that registration, stored preferences and request state
 * depend on. registerUserDetails is run against an empty answer to show how missing fields are
 * stored. A fresh PreferencesHelper shows the defaults and how airports round-trip. withStateAnd
 * is driven with plain observables to show the order of states, how errors are classified and that
 * disposal passes upstream. The last test shows that the string chosen for an IO error depends on
 * connectivity.
 */
package au.com.callafen

import android.content.Context
import android.net.ConnectivityManager
import au.com.callafen.data.local.PreferencesHelper
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.store.StoreHelper
import au.com.callafen.util.ErrorUtil
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.withStateAnd
import au.com.callafen.util.resolveToString
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

/** The rules that start, onboarding and the dashboard's upkeep rest on. */
class RegistrationRulesTest : AppTest() {

    /**
     * The getter fetches the application on each access instead of holding one instance.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Any action would do here; it is only checked for being carried through into the Error state.
     */
    private val action = PresenterUtil.DashboardPresenterActions.CREATE_USER

    @Test
    fun registrationSavesNullFieldsAsEnabledAndNullCategoriesAsNone() {
        onboarded(registered = false)
        // Both toggles are stored as false first, so that the empty answer below visibly flips
        // them back.
        preferences.edit().putBoolean("KEY_DEAL_SOUND_ENABLED_STATE", false).putBoolean("KEY_SHOW_EXPIRED_DEALS_STATE", false).commit()
        respond("new_user", "{}")
        (context as IKTPApplication).getApplicationComponent.dataManager().registerUserDetails().blockingGet()

        val helper = PreferencesHelper(context)
        assertTrue(helper.getDealSoundEnabledState() && helper.getShowExpiredDealsState() && helper.getRemoteNotificationsEnabledState())
        // Null categories are stored as a list with one empty string, the same value a fresh
        // helper returns.
        assertEquals(listOf(""), helper.getSelectedCategories())
        assertTrue(helper.getOneSignalUserIdRegistrationState() && helper.getOnboardingCompleteState())
    }

    @Test
    fun preferencesStartAtTheirDefaultsAndRoundTripTheAirports() {
        val helper = PreferencesHelper(context)
        assertEquals(listOf(""), helper.getSelectedCategories())
        assertFalse(helper.getOnboardingCompleteState())
        assertTrue(helper.getRemoteNotificationsEnabledState())
        // The key is already in storage here, so the notifications default is saved, not just
        // returned.
        assertTrue(helper.sharedPreferences.contains("KEY_REMOTE_NOTIFICATIONS_ENABLED_STATE"))
        assertFalse(helper.getOneSignalUserIdRegistrationState())
        assertEquals(StoreHelper.ReviewRequestState.UNASKED, helper.getReviewRequestState())
        assertEquals(Pair("", ""), helper.getLastSubmittedMetadata())

        helper.setSelectedCategories(listOf("Sydney", " Gold Coast "))
        // Names are trimmed of surrounding spaces when stored, so " Gold Coast " reads back as
        // "Gold Coast".
        assertEquals(listOf("Sydney", "Gold Coast"), helper.getSelectedCategories())
        helper.setReviewRequestState(StoreHelper.ReviewRequestState.MAYBE_LATER)
        assertEquals(StoreHelper.ReviewRequestState.MAYBE_LATER, helper.getReviewRequestState())
    }

    @Test
    fun requestsGoThroughInitialisingAndLoadingToLoadedOrError() {
        // A successful source emits Initialising, then Loading, then Loaded with the value, here
        // 7.
        assertEquals(listOf(RequestState.Initialising, RequestState.Loading, RequestState.Loaded(7)),
            Observable.just(7).withStateAnd(action).toList().blockingGet())

        fun errorType(error: Throwable) =
            (Observable.error<Int>(error).withStateAnd(action).toList().blockingGet().last() as RequestState.Error).errorType
        // The status is wrapped in a retrofit HttpException with an empty body.
        fun http(code: Int) = HttpException(Response.error<Int>(code, "".toResponseBody()))
        // 404 falls in the client range and 503 in the server range, while 600 lies outside both
        // and counts as other.
        assertEquals(ErrorUtil.HttpErrorType.HTTP_CLIENT, errorType(http(404)))
        assertEquals(ErrorUtil.HttpErrorType.HTTP_SERVER, errorType(http(503)))
        assertEquals(ErrorUtil.HttpErrorType.HTTP_OTHER, errorType(http(600)))
        assertEquals(ErrorUtil.GeneralErrorType.NETWORK_TIMEOUT, errorType(SocketTimeoutException()))
        assertEquals(ErrorUtil.GeneralErrorType.SSL, errorType(SSLHandshakeException("no")))
        // The same exception type splits on its message: "End of input" counts as an unreadable
        // JSON document, while any other message is a general IO error.
        assertEquals(ErrorUtil.GeneralErrorType.IO_INVALIDJSONDOCUMENT, errorType(EOFException("End of input")))
        assertEquals(ErrorUtil.GeneralErrorType.IO_GENERAL, errorType(EOFException("closed")))
        assertEquals(ErrorUtil.GeneralErrorType.OTHER, errorType(IllegalStateException()))
        // The Error state carries the action it was created with.
        assertEquals(action, (Observable.error<Int>(IOException()).withStateAnd(action).blockingLast() as RequestState.Error).action)

        var requestDisposed = false
        // Disposing the wrapped stream also disposes the source request.
        Observable.never<Int>().doOnDispose { requestDisposed = true }.withStateAnd(action).subscribe().dispose()
        assertTrue(requestDisposed)
    }

    @Test
    fun anIoErrorReadsAsNoInternetOnlyWhenOffline() {
        // With a network present, an IO error reads as a general IO error.
        assertEquals(R.string.requesterror_io, ErrorUtil.GeneralErrorType.IO_GENERAL.resolveToString(context))
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // Once the active network is null, the same error type resolves to the no-internet string.
        assertEquals(R.string.requesterror_nointernet, ErrorUtil.GeneralErrorType.IO_GENERAL.resolveToString(context))
        // HTTP_OTHER resolves to the generic string.
        assertEquals(R.string.requesterror_other, ErrorUtil.HttpErrorType.HTTP_OTHER.resolveToString(context))
    }
}
