/*
 * Dagger module that binds the Application, its context and app-wide services built from them. A
 * preferences service is built from the application context, and the preferences helper's
 * SharedPreferences are wrapped in RxSharedPreferences, from which three qualified boolean
 * preferences are read. Feature services for store, metadata, user info, analytics and
 * notifications are assembled by passing in other bindings, some provided by this same module. No
 * method carries a scope, so Dagger calls each provider anew for every injection.
 */
package au.com.callafen.injection.module

import android.app.Application
import android.content.Context

import au.com.callafen.IKTPApplication
import au.com.callafen.data.DataManager
import au.com.callafen.data.local.DealSound
import au.com.callafen.data.local.PreferencesHelper
import au.com.callafen.data.local.PreferencesService
import au.com.callafen.data.local.RemoteNotifications
import au.com.callafen.data.local.ShowExpiredDeals
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoHelper
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService
import au.com.callafen.feature.metadata.MetadataHelper
import au.com.callafen.feature.metadata.MetadataService
import au.com.callafen.feature.notification.OneSignalHelper
import au.com.callafen.feature.notification.OneSignalService
import au.com.callafen.feature.store.StoreHelper
import au.com.callafen.feature.store.StoreService
import au.com.callafen.injection.context.ApplicationContext

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule constructor(internal val application: Application) {

    @Provides
    internal fun provideApplication(): Application {
        return application
    }

    @Provides
    internal fun provideIktpApplication(): IKTPApplication {
        // Throws ClassCastException if the running Application is not an IKTPApplication.
        return application as IKTPApplication
    }

    @Provides
    @ApplicationContext
    internal fun provideContext(): Context {
        // Returns the application context, which lives for the whole process, so services built
        // from it do not keep an activity alive.
        return application.applicationContext
    }

    @Provides
    internal fun providePreferencesService(@ApplicationContext context: Context): PreferencesService {
        return PreferencesHelper.newInstance(context)
    }

    /**
     * Wraps the helper's SharedPreferences, so the three Preference bindings below read and write
     * the same store.
     */
    @Provides
    internal fun provideRxSharedPreferences(preferencesHelper: PreferencesHelper): RxSharedPreferences {
        return RxSharedPreferences.create(preferencesHelper.sharedPreferences)
    }

    /**
     * Each boolean preference needs its own qualifier because all three share the type
     * Preference<Boolean>; the second argument to getBoolean makes a missing key read as true.
     */
    @Provides
    @DealSound
    internal fun provideDealSoundState(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(PreferencesHelper.Keys.DEAL_SOUND_ENABLED_STATE.value, true)
    }

    @Provides
    @RemoteNotifications
    internal fun provideRemoteNotificationsEnabledState(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(PreferencesHelper.Keys.REMOTE_NOTIFICATIONS_ENABLED_STATE.value, true)
    }

    @Provides
    @ShowExpiredDeals
    internal fun provideShowExpiredDealsState(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(PreferencesHelper.Keys.SHOW_EXPIRED_DEALS_STATE.value, true)
    }

    /**
     * Dagger resolves the analytics argument through provideAppAnalyticsService below, building a
     * fresh helper for this store service.
     */
    @Provides
    internal fun provideStoreService(appAnalyticsService: AppAnalyticsService, dataManager: DataManager): StoreService {
        return StoreHelper.newInstance(appAnalyticsService, dataManager)
    }

    /**
     * Takes no arguments, so the notification helper depends on no other binding.
     */
    @Provides
    internal fun provideOneSignalService(): OneSignalService {
        return OneSignalHelper.newInstance()
    }

    @Provides
    internal fun provideAppAnalyticsService(@ApplicationContext context: Context): AppAnalyticsService {
        return AppAnalyticsHelper.newInstance(context)
    }

    @Provides
    internal fun provideMetadataService(dataManager: DataManager, preferencesService: PreferencesService): MetadataService {
        return MetadataHelper.newInstance(dataManager, preferencesService)
    }

    @Provides
    internal fun provideCurrentUserInfoService(preferencesHelper: PreferencesHelper): CurrentUserInfoService {
        return CurrentUserInfoHelper.newInstance(preferencesHelper)
    }
}
