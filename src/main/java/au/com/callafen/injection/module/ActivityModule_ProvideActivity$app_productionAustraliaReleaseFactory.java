/*
 * Supplies an Activity from an ActivityModule as a Dagger Factory. get() forwards to the static
 * provider method, which calls the module and rejects a null result.
 */
package au.com.callafen.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivity$app_productionAustraliaReleaseFactory implements Factory<Activity> {
  /**
   * The module whose method produces the Activity; it is kept for the factory's lifetime and
   * called again on every get().
   */
  private final ActivityModule module;

  public ActivityModule_ProvideActivity$app_productionAustraliaReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity$app_productionAustraliaRelease(module);
  }

  public static ActivityModule_ProvideActivity$app_productionAustraliaReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivity$app_productionAustraliaReleaseFactory(module);
  }

  public static Activity provideActivity$app_productionAustraliaRelease(
      ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity$app_productionAustraliaRelease());
  }
}
