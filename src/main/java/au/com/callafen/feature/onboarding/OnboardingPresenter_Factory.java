/*
 * Creates an OnboardingPresenter from a DataManager and a OneSignalService. get fetches both from
 * their providers, data manager first, and hands them to newInstance. No instance is cached, so
 * each get yields a new presenter.
 */
package au.com.callafen.feature.onboarding;

import au.com.callafen.data.DataManager;
import au.com.callafen.feature.notification.OneSignalService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<OneSignalService> oneSignalServiceProvider;

  public OnboardingPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.oneSignalServiceProvider = oneSignalServiceProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return newInstance(dataManagerProvider.get(), oneSignalServiceProvider.get());
  }

  public static OnboardingPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<OneSignalService> oneSignalServiceProvider) {
    return new OnboardingPresenter_Factory(dataManagerProvider, oneSignalServiceProvider);
  }

  /**
   * Argument order matches the OnboardingPresenter constructor; DaggerActivityComponent builds the
   * presenter with the same two arguments without going through this factory.
   */
  public static OnboardingPresenter newInstance(
      DataManager dataManager, OneSignalService oneSignalService) {
    return new OnboardingPresenter(dataManager, oneSignalService);
  }
}
