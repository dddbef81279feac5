/*
 * Creates DashboardPresenter objects from a DataManager, a OneSignalService and a
 * PreferencesService taken from stored providers. get resolves all three dependencies anew on each
 * call and hands them to newInstance. newInstance only runs the constructor, so it can be used
 * without providers when the dependencies are already at hand.
 */
package au.com.callafen.feature.dashboard;

import au.com.callafen.data.DataManager;
import au.com.callafen.data.local.PreferencesService;
import au.com.callafen.feature.notification.OneSignalService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<OneSignalService> oneSignalServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public DashboardPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.oneSignalServiceProvider = oneSignalServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public DashboardPresenter get() {
    // Java evaluates the arguments left to right, so the data manager is obtained first. The order
    // matches the constructor parameters and must stay aligned with them if they change.
    return newInstance(
        dataManagerProvider.get(),
        oneSignalServiceProvider.get(),
        preferencesServiceProvider.get());
  }

  /**
   * Only wraps the providers without reading them, so nothing is resolved until get is called.
   */
  public static DashboardPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new DashboardPresenter_Factory(
        dataManagerProvider, oneSignalServiceProvider, preferencesServiceProvider);
  }

  public static DashboardPresenter newInstance(
      DataManager dataManager,
      OneSignalService oneSignalService,
      PreferencesService preferencesService) {
    return new DashboardPresenter(dataManager, oneSignalService, preferencesService);
  }
}
