/*
 * Supplies a Context from an ActivityModule as a Dagger Factory, with get() routed through a
 * static method that calls the module and fails on a null result.
 */
package au.com.callafen.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesContext$app_productionAustraliaReleaseFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesContext$app_productionAustraliaReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so each call asks the module anew and returns whatever it hands
    // back.
    return providesContext$app_productionAustraliaRelease(module);
  }

  public static ActivityModule_ProvidesContext$app_productionAustraliaReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvidesContext$app_productionAustraliaReleaseFactory(module);
  }

  public static Context providesContext$app_productionAustraliaRelease(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure surfaces at this point rather than later.
    return Preconditions.checkNotNullFromProvides(instance.providesContext$app_productionAustraliaRelease());
  }
}
