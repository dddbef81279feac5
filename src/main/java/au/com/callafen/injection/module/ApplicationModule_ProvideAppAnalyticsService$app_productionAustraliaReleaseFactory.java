/*
 * Builds an AppAnalyticsService through ApplicationModule as a Dagger Factory. get() first pulls a
 * Context from the injected provider, then passes it to the static method. That method calls the
 * module with the Context and rejects a null result.
 */
package au.com.callafen.injection.module;

import android.content.Context;

import au.com.callafen.feature.analytics.AppAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppAnalyticsService$app_productionAustraliaReleaseFactory implements Factory<AppAnalyticsService> {
  private final ApplicationModule module;

  /**
   * Source of the Context argument; it is queried on every get(), not once at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppAnalyticsService$app_productionAustraliaReleaseFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAnalyticsService get() {
    return provideAppAnalyticsService$app_productionAustraliaRelease(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppAnalyticsService$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppAnalyticsService$app_productionAustraliaReleaseFactory(module, contextProvider);
  }

  public static AppAnalyticsService provideAppAnalyticsService$app_productionAustraliaRelease(
      ApplicationModule instance, Context context) {
    // Static, so a caller holding a module and a Context can obtain the service without a factory
    // instance; a null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppAnalyticsService$app_productionAustraliaRelease(context));
  }
}
