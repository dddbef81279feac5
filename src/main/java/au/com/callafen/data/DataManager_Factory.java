/*
 * Builds DataManager instances for Dagger from the four Providers this Factory holds. get() pulls
 * one value from each provider and hands them to newInstance, which calls the DataManager
 * constructor directly. create() is a static alternative to the constructor. newInstance lets a
 * caller that already holds the four dependencies skip the providers entirely.
 */
package au.com.callafen.data;

import au.com.callafen.data.local.PreferencesService;
import au.com.callafen.data.remote.IKTPApiService;
import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.notification.OneSignalService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * Each provider field is read only inside get(), so the new DataManager receives whatever a
   * provider returns at that moment.
   */
  private final Provider<IKTPApiService> iktpApiServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<OneSignalService> oneSignalServiceProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  public DataManager_Factory(Provider<IKTPApiService> iktpApiServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<OneSignalService> oneSignalServiceProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    this.iktpApiServiceProvider = iktpApiServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.oneSignalServiceProvider = oneSignalServiceProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
  }

  @Override
  public DataManager get() {
    // Every call goes through newInstance and so constructs a separate DataManager. Java evaluates
    // the four provider calls left to right: API service, preferences, OneSignal, then analytics.
    return newInstance(iktpApiServiceProvider.get(), preferencesServiceProvider.get(), oneSignalServiceProvider.get(), appAnalyticsServiceProvider.get());
  }

  public static DataManager_Factory create(Provider<IKTPApiService> iktpApiServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<OneSignalService> oneSignalServiceProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    return new DataManager_Factory(iktpApiServiceProvider, preferencesServiceProvider, oneSignalServiceProvider, appAnalyticsServiceProvider);
  }

  public static DataManager newInstance(IKTPApiService iktpApiService,
      PreferencesService preferencesService, OneSignalService oneSignalService,
      AppAnalyticsService appAnalyticsService) {
    return new DataManager(iktpApiService, preferencesService, oneSignalService, appAnalyticsService);
  }
}
