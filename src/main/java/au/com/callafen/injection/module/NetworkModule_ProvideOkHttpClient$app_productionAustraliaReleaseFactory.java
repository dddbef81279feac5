/*
 * Supplies the OkHttpClient for injection. get() fetches a CacheInterceptor from its provider and
 * passes it to NetworkModule's matching provide method, which builds the client. Nothing is cached
 * here, so each get() call resolves the interceptor provider and calls the module again; reuse
 * depends on the scoping of the providers and module.
 */
package au.com.callafen.injection.module;

import au.com.callafen.feature.network.CacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$app_productionAustraliaReleaseFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  public NetworkModule_ProvideOkHttpClient$app_productionAustraliaReleaseFactory(
      NetworkModule module, Provider<CacheInterceptor> cacheInterceptorProvider) {
    this.module = module;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$app_productionAustraliaRelease(
        module, cacheInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$app_productionAustraliaReleaseFactory create(
      NetworkModule module, Provider<CacheInterceptor> cacheInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$app_productionAustraliaReleaseFactory(
        module, cacheInterceptorProvider);
  }

  /**
   * Usable without a factory instance when the caller already has the interceptor; a null client
   * returned by the module throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient$app_productionAustraliaRelease(
      NetworkModule module, CacheInterceptor cacheInterceptor) {
    return Preconditions.checkNotNullFromProvides(
        module.provideOkHttpClient$app_productionAustraliaRelease(cacheInterceptor));
  }
}
