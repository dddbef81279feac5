/*
 * Builds CurrentUserInfoHelper objects for Dagger by taking a PreferencesService from the stored
 * provider each time get is called, so every call constructs a new helper.
 */
package au.com.callafen.feature.currentuserinfo;

import au.com.callafen.data.local.PreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserInfoHelper_Factory implements Factory<CurrentUserInfoHelper> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public CurrentUserInfoHelper_Factory(Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public CurrentUserInfoHelper get() {
    // The provider is asked again on each call, so whether the same PreferencesService comes back
    // depends on how that service is bound, not on this factory.
    return newInstance(preferencesServiceProvider.get());
  }

  public static CurrentUserInfoHelper_Factory create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new CurrentUserInfoHelper_Factory(preferencesServiceProvider);
  }

  public static CurrentUserInfoHelper newInstance(PreferencesService preferencesService) {
    return new CurrentUserInfoHelper(preferencesService);
  }
}
