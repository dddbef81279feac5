/*
 * Supplies the IKTPApplication from ApplicationModule as a Dagger Factory. get() delegates to a
 * static method that calls the module and throws on a null result.
 */
package au.com.callafen.injection.module;

import au.com.callafen.IKTPApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIktpApplication$app_productionAustraliaReleaseFactory implements Factory<IKTPApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIktpApplication$app_productionAustraliaReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IKTPApplication get() {
    // The factory holds no instance of its own; every call returns what the module returns at that
    // moment.
    return provideIktpApplication$app_productionAustraliaRelease(module);
  }

  public static ApplicationModule_ProvideIktpApplication$app_productionAustraliaReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideIktpApplication$app_productionAustraliaReleaseFactory(module);
  }

  public static IKTPApplication provideIktpApplication$app_productionAustraliaRelease(
      ApplicationModule instance) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException, so a
    // missing IKTPApplication fails here and is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideIktpApplication$app_productionAustraliaRelease());
  }
}
