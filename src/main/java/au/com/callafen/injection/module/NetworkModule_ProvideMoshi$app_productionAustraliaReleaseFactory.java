/*
 * Supplies a Moshi instance for injection by delegating to NetworkModule's matching provide
 * method, which needs no other dependencies; each get() call invokes the module again.
 */
package au.com.callafen.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMoshi$app_productionAustraliaReleaseFactory
    implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshi$app_productionAustraliaReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi$app_productionAustraliaRelease(module);
  }

  public static NetworkModule_ProvideMoshi$app_productionAustraliaReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideMoshi$app_productionAustraliaReleaseFactory(module);
  }

  /**
   * A null return from the module is rejected with a NullPointerException before it can reach an
   * injection site.
   */
  public static Moshi provideMoshi$app_productionAustraliaRelease(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideMoshi$app_productionAustraliaRelease());
  }
}
