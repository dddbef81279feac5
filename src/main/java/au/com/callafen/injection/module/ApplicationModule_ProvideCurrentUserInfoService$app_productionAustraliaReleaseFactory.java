/*
 * Produces a CurrentUserInfoService from ApplicationModule as a Dagger Factory. On each get() a
 * PreferencesHelper is fetched from its provider and passed to the static method. That method
 * calls the module with it and refuses a null result.
 */
package au.com.callafen.injection.module;

import au.com.callafen.data.local.PreferencesHelper;
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCurrentUserInfoService$app_productionAustraliaReleaseFactory implements Factory<CurrentUserInfoService> {
  private final ApplicationModule module;

  /**
   * Supplies the PreferencesHelper argument; it is asked afresh on every get(), so the helper
   * passed in is whatever that provider yields at the time.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideCurrentUserInfoService$app_productionAustraliaReleaseFactory(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CurrentUserInfoService get() {
    // The provider is resolved before the module is called, so a failure in building the
    // PreferencesHelper stops the call before the module runs.
    return provideCurrentUserInfoService$app_productionAustraliaRelease(module, preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideCurrentUserInfoService$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideCurrentUserInfoService$app_productionAustraliaReleaseFactory(module, preferencesHelperProvider);
  }

  public static CurrentUserInfoService provideCurrentUserInfoService$app_productionAustraliaRelease(
      ApplicationModule instance, PreferencesHelper preferencesHelper) {
    // Usable without a factory when the module and helper are already at hand; a null service from
    // the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserInfoService$app_productionAustraliaRelease(preferencesHelper));
  }
}
