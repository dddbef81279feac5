/*
 * Hands out a boolean Preference, obtained from ApplicationModule using RxSharedPreferences, as a
 * Dagger Factory. get() fetches RxSharedPreferences from its provider, then calls the static
 * method, which asks the module and rejects a null result. The factory only forwards to its own
 * module method.
 */
package au.com.callafen.injection.module;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDealSoundState$app_productionAustraliaReleaseFactory implements Factory<Preference<Boolean>> {
  private final ApplicationModule module;

  /**
   * Source of the RxSharedPreferences passed to the module; it is read again on each get().
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ApplicationModule_ProvideDealSoundState$app_productionAustraliaReleaseFactory(
      ApplicationModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // No caching: each call fetches RxSharedPreferences and asks the module again for the
    // Preference.
    return provideDealSoundState$app_productionAustraliaRelease(module, rxSharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideDealSoundState$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ApplicationModule_ProvideDealSoundState$app_productionAustraliaReleaseFactory(module, rxSharedPreferencesProvider);
  }

  public static Preference<Boolean> provideDealSoundState$app_productionAustraliaRelease(
      ApplicationModule instance, RxSharedPreferences rxSharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module gives back null, so no
    // null Preference is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideDealSoundState$app_productionAustraliaRelease(rxSharedPreferences));
  }
}
