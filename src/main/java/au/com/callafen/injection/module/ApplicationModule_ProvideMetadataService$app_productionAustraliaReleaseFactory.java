/*
 * Produces a MetadataService from ApplicationModule as a Dagger Factory. get() pulls a DataManager
 * and a PreferencesService from their providers and passes both to the static method. That method
 * calls the module and rejects a null result. Both providers are consulted on every get().
 */
package au.com.callafen.injection.module;

import au.com.callafen.data.DataManager;
import au.com.callafen.data.local.PreferencesService;
import au.com.callafen.feature.metadata.MetadataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMetadataService$app_productionAustraliaReleaseFactory implements Factory<MetadataService> {
  private final ApplicationModule module;

  /**
   * Provides the first argument to the module method; it is resolved on each get().
   */
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Provides the second argument; it is resolved on each get(), after the DataManager.
   */
  private final Provider<PreferencesService> preferencesServiceProvider;

  public ApplicationModule_ProvideMetadataService$app_productionAustraliaReleaseFactory(
      ApplicationModule module, Provider<DataManager> dataManagerProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public MetadataService get() {
    // Java evaluates arguments left to right, so the DataManager is obtained before the
    // PreferencesService; if the first provider throws, the second is never asked.
    return provideMetadataService$app_productionAustraliaRelease(module, dataManagerProvider.get(), preferencesServiceProvider.get());
  }

  public static ApplicationModule_ProvideMetadataService$app_productionAustraliaReleaseFactory create(
      ApplicationModule module, Provider<DataManager> dataManagerProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new ApplicationModule_ProvideMetadataService$app_productionAustraliaReleaseFactory(module, dataManagerProvider, preferencesServiceProvider);
  }

  public static MetadataService provideMetadataService$app_productionAustraliaRelease(
      ApplicationModule instance, DataManager dataManager, PreferencesService preferencesService) {
    // Static, so code holding the module and both dependencies can build the service directly; a
    // null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataService$app_productionAustraliaRelease(dataManager, preferencesService));
  }
}
