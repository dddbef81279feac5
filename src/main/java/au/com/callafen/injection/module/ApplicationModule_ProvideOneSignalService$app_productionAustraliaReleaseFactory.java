/*
 * Supplies a OneSignalService from ApplicationModule as a Dagger Factory. The service takes no
 * injected arguments, so get() simply calls a static method that asks the module and rejects null.
 */
package au.com.callafen.injection.module;

import au.com.callafen.feature.notification.OneSignalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOneSignalService$app_productionAustraliaReleaseFactory implements Factory<OneSignalService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOneSignalService$app_productionAustraliaReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OneSignalService get() {
    // Nothing is stored; every call goes back to the module, which decides whether the same
    // service object is returned each time.
    return provideOneSignalService$app_productionAustraliaRelease(module);
  }

  public static ApplicationModule_ProvideOneSignalService$app_productionAustraliaReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideOneSignalService$app_productionAustraliaReleaseFactory(module);
  }

  public static OneSignalService provideOneSignalService$app_productionAustraliaRelease(
      ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure shows up at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideOneSignalService$app_productionAustraliaRelease());
  }
}
