/*
 * Supplies the HttpUrl from NetworkModule as a Dagger Factory. get() delegates to a static method
 * that calls the module and throws if it returns null.
 */
package au.com.callafen.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class NetworkModule_ProvideBaseUrl$app_productionAustraliaReleaseFactory implements Factory<HttpUrl> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrl$app_productionAustraliaReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // The URL is not stored here; every call asks the module again, so any change in what the
    // module returns is seen by later calls.
    return provideBaseUrl$app_productionAustraliaRelease(module);
  }

  public static NetworkModule_ProvideBaseUrl$app_productionAustraliaReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideBaseUrl$app_productionAustraliaReleaseFactory(module);
  }

  public static HttpUrl provideBaseUrl$app_productionAustraliaRelease(NetworkModule instance) {
    // checkNotNullFromProvides turns a null HttpUrl from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl$app_productionAustraliaRelease());
  }
}
