/*
 * Builds a PreferencesService from ApplicationModule as a Dagger Factory. get() takes a Context
 * from its provider and passes it to the static method. That method calls the module with the
 * Context and refuses a null result.
 */
package au.com.callafen.injection.module;

import android.content.Context;

import au.com.callafen.data.local.PreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesService$app_productionAustraliaReleaseFactory implements Factory<PreferencesService> {
  private final ApplicationModule module;

  /**
   * Supplies the Context argument; it is resolved again on every get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferencesService$app_productionAustraliaReleaseFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesService get() {
    // The Context is obtained before the module is called, so an error in producing it stops the
    // call before the module runs.
    return providePreferencesService$app_productionAustraliaRelease(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesService$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferencesService$app_productionAustraliaReleaseFactory(module, contextProvider);
  }

  public static PreferencesService providePreferencesService$app_productionAustraliaRelease(
      ApplicationModule instance, Context context) {
    // Callable without a factory when a module and Context are at hand; a null from the module
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesService$app_productionAustraliaRelease(context));
  }
}
