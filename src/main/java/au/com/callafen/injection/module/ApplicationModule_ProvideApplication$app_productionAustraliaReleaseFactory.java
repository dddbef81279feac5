/*
 * Supplies an Application from ApplicationModule as a Dagger Factory. get() delegates to a static
 * method that calls the module and throws if the module returns null.
 */
package au.com.callafen.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplication$app_productionAustraliaReleaseFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplication$app_productionAustraliaReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // No value is stored here; every call goes back to the module, so whether callers share one
    // Application depends on the module.
    return provideApplication$app_productionAustraliaRelease(module);
  }

  public static ApplicationModule_ProvideApplication$app_productionAustraliaReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplication$app_productionAustraliaReleaseFactory(module);
  }

  public static Application provideApplication$app_productionAustraliaRelease(
      ApplicationModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication$app_productionAustraliaRelease());
  }
}
