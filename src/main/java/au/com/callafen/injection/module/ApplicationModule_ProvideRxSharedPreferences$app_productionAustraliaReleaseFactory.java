/*
 * Builds RxSharedPreferences from ApplicationModule as a Dagger Factory, taking a
 * PreferencesHelper as input. The RxSharedPreferences it yields is the type the three
 * Preference<Boolean> factories in this package take. get() fetches the helper and passes it to
 * the static method, which calls the module and rejects null.
 */
package au.com.callafen.injection.module;

import au.com.callafen.data.local.PreferencesHelper;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRxSharedPreferences$app_productionAustraliaReleaseFactory implements Factory<RxSharedPreferences> {
  private final ApplicationModule module;

  /**
   * Supplies the PreferencesHelper argument; it is consulted on every get().
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideRxSharedPreferences$app_productionAustraliaReleaseFactory(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // The helper is resolved first, then the module is called; nothing is cached, so each call
    // repeats both steps.
    return provideRxSharedPreferences$app_productionAustraliaRelease(module, preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideRxSharedPreferences$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideRxSharedPreferences$app_productionAustraliaReleaseFactory(module, preferencesHelperProvider);
  }

  public static RxSharedPreferences provideRxSharedPreferences$app_productionAustraliaRelease(
      ApplicationModule instance, PreferencesHelper preferencesHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing RxSharedPreferences fails here rather than inside a later Preference lookup.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPreferences$app_productionAustraliaRelease(preferencesHelper));
  }
}
