/*
 * Produces a StoreService from ApplicationModule as a Dagger Factory. get() pulls an
 * AppAnalyticsService and a DataManager from their providers, then passes both to the static
 * method. That method calls the module and rejects a null result. AppAnalyticsService is the same
 * type the analytics factory in this package supplies.
 */
package au.com.callafen.injection.module;

import au.com.callafen.data.DataManager;
import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.store.StoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStoreService$app_productionAustraliaReleaseFactory implements Factory<StoreService> {
  private final ApplicationModule module;

  /**
   * Provides the first module argument; it is resolved on every get().
   */
  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  /**
   * Provides the second module argument; it is resolved on every get(), after the analytics
   * service.
   */
  private final Provider<DataManager> dataManagerProvider;

  public ApplicationModule_ProvideStoreService$app_productionAustraliaReleaseFactory(
      ApplicationModule module, Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StoreService get() {
    // Arguments are evaluated left to right, so the analytics service is obtained before the
    // DataManager; if the first provider throws, the second is never asked and the module is not
    // called.
    return provideStoreService$app_productionAustraliaRelease(module, appAnalyticsServiceProvider.get(), dataManagerProvider.get());
  }

  public static ApplicationModule_ProvideStoreService$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ApplicationModule_ProvideStoreService$app_productionAustraliaReleaseFactory(module, appAnalyticsServiceProvider, dataManagerProvider);
  }

  public static StoreService provideStoreService$app_productionAustraliaRelease(
      ApplicationModule instance, AppAnalyticsService appAnalyticsService, DataManager dataManager) {
    // Callable without a factory when both dependencies are at hand; checkNotNullFromProvides
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreService$app_productionAustraliaRelease(appAnalyticsService, dataManager));
  }
}
