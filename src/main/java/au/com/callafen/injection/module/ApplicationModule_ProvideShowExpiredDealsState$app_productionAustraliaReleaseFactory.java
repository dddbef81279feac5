/*
 * Hands out a boolean Preference obtained from ApplicationModule with RxSharedPreferences, as a
 * Dagger Factory. get() fetches RxSharedPreferences and passes it to the static method. That
 * method calls the module's expired-deals method and rejects a null result. The factory itself
 * only forwards to that one module method.
 */
package au.com.callafen.injection.module;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideShowExpiredDealsState$app_productionAustraliaReleaseFactory implements Factory<Preference<Boolean>> {
  private final ApplicationModule module;

  /**
   * Source of the RxSharedPreferences argument; it is resolved again on each get().
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ApplicationModule_ProvideShowExpiredDealsState$app_productionAustraliaReleaseFactory(
      ApplicationModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Each call goes through the provider and the module anew; this class keeps no Preference
    // between calls.
    return provideShowExpiredDealsState$app_productionAustraliaRelease(module, rxSharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideShowExpiredDealsState$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ApplicationModule_ProvideShowExpiredDealsState$app_productionAustraliaReleaseFactory(module, rxSharedPreferencesProvider);
  }

  public static Preference<Boolean> provideShowExpiredDealsState$app_productionAustraliaRelease(
      ApplicationModule instance, RxSharedPreferences rxSharedPreferences) {
    // Static so code holding the module and RxSharedPreferences can use it directly; a null from
    // the module becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideShowExpiredDealsState$app_productionAustraliaRelease(rxSharedPreferences));
  }
}
