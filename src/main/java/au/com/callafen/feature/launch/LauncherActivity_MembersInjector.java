/*
 * Sets the DataManager and the analytics service on a LauncherActivity once the activity exists.
 * injectMembers reads each stored provider once and passes the result to a static setter that
 * writes the matching field. A second call therefore replaces both fields with fresh provider
 * results.
 */
package au.com.callafen.feature.launch;

import au.com.callafen.data.DataManager;
import au.com.callafen.feature.analytics.AppAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  public LauncherActivity_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<DataManager> dataManagerProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    return new LauncherActivity_MembersInjector(dataManagerProvider, appAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The data manager is assigned first, so a failure in the analytics provider leaves only that
    // field set.
    injectDataManager(instance, dataManagerProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
  }

  public static void injectDataManager(LauncherActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAppAnalyticsService(
      LauncherActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }
}
