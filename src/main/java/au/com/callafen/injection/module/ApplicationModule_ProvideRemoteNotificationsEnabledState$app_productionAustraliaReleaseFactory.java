/*
 * Hands out a boolean Preference obtained from ApplicationModule with RxSharedPreferences, as a
 * Dagger Factory. get() fetches RxSharedPreferences from its provider and hands it to the static
 * method. That method calls the module's remote-notifications method and rejects a null result.
 * The factory only forwards to that one module method.
 */
package au.com.callafen.injection.module;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteNotificationsEnabledState$app_productionAustraliaReleaseFactory implements Factory<Preference<Boolean>> {
  private final ApplicationModule module;

  /**
   * Source of the RxSharedPreferences argument; it is read on each get(), not once at
   * construction.
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ApplicationModule_ProvideRemoteNotificationsEnabledState$app_productionAustraliaReleaseFactory(
      ApplicationModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // No caching here: each call fetches RxSharedPreferences and asks the module again for the
    // Preference.
    return provideRemoteNotificationsEnabledState$app_productionAustraliaRelease(module, rxSharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideRemoteNotificationsEnabledState$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ApplicationModule_ProvideRemoteNotificationsEnabledState$app_productionAustraliaReleaseFactory(module, rxSharedPreferencesProvider);
  }

  public static Preference<Boolean> provideRemoteNotificationsEnabledState$app_productionAustraliaRelease(
      ApplicationModule instance, RxSharedPreferences rxSharedPreferences) {
    // Static so a caller with the module and RxSharedPreferences can skip the factory;
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteNotificationsEnabledState$app_productionAustraliaRelease(rxSharedPreferences));
  }
}
