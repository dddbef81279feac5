/*
 * Builds AirportsPresenter objects from a DataManager and a OneSignalService. get() reads both
 * dependencies from the stored providers and passes them to newInstance, which calls the
 * presenter's constructor. Every get() call therefore produces a new presenter, and create only
 * wraps the providers.
 */
package au.com.callafen.feature.airports;

import au.com.callafen.data.DataManager;
import au.com.callafen.feature.notification.OneSignalService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirportsPresenter_Factory implements Factory<AirportsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<OneSignalService> oneSignalServiceProvider;

  public AirportsPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.oneSignalServiceProvider = oneSignalServiceProvider;
  }

  @Override
  public AirportsPresenter get() {
    return newInstance(dataManagerProvider.get(), oneSignalServiceProvider.get());
  }

  public static AirportsPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider) {
    return new AirportsPresenter_Factory(dataManagerProvider, oneSignalServiceProvider);
  }

  /**
   * This is static so a presenter can be built from ready dependencies without any providers.
   */
  public static AirportsPresenter newInstance(
      DataManager dataManager, OneSignalService oneSignalService) {
    return new AirportsPresenter(dataManager, oneSignalService);
  }
}
