/*
 * Supplies an IKTPApiService for Dagger injection. It asks the Retrofit provider for a Retrofit
 * instance and hands it to NetworkModule's matching provide method. No instance is held here, so
 * each get() call resolves the provider and calls the module again; whether instances are reused
 * depends on how the providers and module are scoped.
 */
package au.com.callafen.injection.module;

import au.com.callafen.data.remote.IKTPApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIKTPApiService$app_productionAustraliaReleaseFactory
    implements Factory<IKTPApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIKTPApiService$app_productionAustraliaReleaseFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IKTPApiService get() {
    return provideIKTPApiService$app_productionAustraliaRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideIKTPApiService$app_productionAustraliaReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIKTPApiService$app_productionAustraliaReleaseFactory(
        module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit, so they can skip creating a factory; a
   * null service returned by the module throws NullPointerException instead of being injected.
   */
  public static IKTPApiService provideIKTPApiService$app_productionAustraliaRelease(
      NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        module.provideIKTPApiService$app_productionAustraliaRelease(retrofit));
  }
}
