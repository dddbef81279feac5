/*
 * Application-wide Dagger component built from the application, network and Picasso modules.
 * Besides injecting the application class, it exposes provision methods for shared objects such as
 * the HTTP client, the API service, preferences and the feature services. Dependent components
 * like ActivityComponent can use only the bindings exposed here, so a type that a screen needs
 * from these modules must have a method in this interface.
 */
package au.com.callafen.injection.component

import android.app.Application
import android.content.Context

import au.com.callafen.IKTPApplication
import au.com.callafen.data.DataManager
import au.com.callafen.data.local.DealSound
import au.com.callafen.data.local.PreferencesService
import au.com.callafen.data.local.RemoteNotifications
import au.com.callafen.data.local.ShowExpiredDeals
import au.com.callafen.data.remote.IKTPApiService
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService
import au.com.callafen.feature.metadata.MetadataService
import au.com.callafen.feature.notification.OneSignalService
import au.com.callafen.feature.store.StoreService
import au.com.callafen.injection.context.ApplicationContext
import au.com.callafen.injection.module.ApplicationModule
import au.com.callafen.injection.module.NetworkModule
import au.com.callafen.injection.module.PicassoModule

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.picasso.Picasso

import dagger.Component

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

@Component(modules = arrayOf(ApplicationModule::class, NetworkModule::class, PicassoModule::class))
interface ApplicationComponent {
    /**
     * Fills the injected members of the application instance.
     */
    fun inject(iktpApp: IKTPApplication)

    /**
     * The qualifier keeps this Context separate from any other Context binding in the graph.
     */
    @ApplicationContext
    fun context(): Context
    fun application(): Application
    fun iktpApplication(): IKTPApplication

    /**
     * Network objects come from the bindings in NetworkModule, and the API service is exposed for
     * injection into screens.
     */
    fun iktpHttpUrl() : HttpUrl
    fun okHttpClient() : OkHttpClient
    fun iktpApiService(): IKTPApiService

    fun picasso(): Picasso

    fun rxSharedPreferences(): RxSharedPreferences
    /**
     * The three Boolean preferences share one type, so each qualifier selects which binding is
     * returned.
     */
    @RemoteNotifications fun remoteNotificationsPreference(): Preference<Boolean>
    @ShowExpiredDeals fun showExpiredDealsPreference(): Preference<Boolean>
    @DealSound fun dealSoundPreference(): Preference<Boolean>

    fun preferencesService(): PreferencesService
    fun dataManager(): DataManager
    fun currentUserInfoService(): CurrentUserInfoService
    fun oneSignalService(): OneSignalService
    fun appAnalyticsService(): AppAnalyticsService
    /**
     * Exposing StoreService lets activity-scoped classes receive the review prompt helper.
     */
    fun storeService(): StoreService
    fun metadataService(): MetadataService
}
