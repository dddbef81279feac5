/*
 * Supplies the Retrofit instance for injection. It gathers a base HttpUrl, an OkHttpClient and a
 * Moshi from three providers and passes them to NetworkModule's matching provide method. Nothing
 * is cached here, so each get() call resolves all three providers and calls the module again.
 */
package au.com.callafen.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$app_productionAustraliaReleaseFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofit$app_productionAustraliaReleaseFactory(
      NetworkModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the base URL provider is resolved first, then the
    // client provider, then the Moshi provider.
    return provideRetrofit$app_productionAustraliaRelease(
        module, baseUrlProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$app_productionAustraliaReleaseFactory create(
      NetworkModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRetrofit$app_productionAustraliaReleaseFactory(
        module, baseUrlProvider, clientProvider, moshiProvider);
  }

  /**
   * A null Retrofit returned by the module throws NullPointerException instead of being injected.
   */
  public static Retrofit provideRetrofit$app_productionAustraliaRelease(
      NetworkModule module, HttpUrl baseUrl, OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRetrofit$app_productionAustraliaRelease(baseUrl, client, moshi));
  }
}
