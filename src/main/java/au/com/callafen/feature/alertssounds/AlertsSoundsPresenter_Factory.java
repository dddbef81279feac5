/*
 * Builds AlertsSoundsPresenter objects from a DataManager and a OneSignalService. The providers
 * are stored at construction and only read when get() runs. get() then calls newInstance, so every
 * call returns a new presenter.
 */
package au.com.callafen.feature.alertssounds;

import au.com.callafen.data.DataManager;
import au.com.callafen.feature.notification.OneSignalService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsSoundsPresenter_Factory implements Factory<AlertsSoundsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<OneSignalService> oneSignalServiceProvider;

  public AlertsSoundsPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.oneSignalServiceProvider = oneSignalServiceProvider;
  }

  @Override
  public AlertsSoundsPresenter get() {
    return newInstance(dataManagerProvider.get(), oneSignalServiceProvider.get());
  }

  public static AlertsSoundsPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider) {
    return new AlertsSoundsPresenter_Factory(dataManagerProvider, oneSignalServiceProvider);
  }

  /**
   * This is public and static so a presenter can be made from ready dependencies, bypassing the
   * providers. get() uses it too, so the constructor call lives in one place.
   */
  public static AlertsSoundsPresenter newInstance(
      DataManager dataManager, OneSignalService oneSignalService) {
    return new AlertsSoundsPresenter(dataManager, oneSignalService);
  }
}
