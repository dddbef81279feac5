/*
 * Supplies a Context from ApplicationModule as a Dagger Factory, with get() forwarding to a static
 * method that calls the module and rejects null.
 */
package au.com.callafen.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContext$app_productionAustraliaReleaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContext$app_productionAustraliaReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call re-asks the module; the factory keeps no copy of the Context.
    return provideContext$app_productionAustraliaRelease(module);
  }

  public static ApplicationModule_ProvideContext$app_productionAustraliaReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideContext$app_productionAustraliaReleaseFactory(module);
  }

  public static Context provideContext$app_productionAustraliaRelease(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing Context fails right here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$app_productionAustraliaRelease());
  }
}
