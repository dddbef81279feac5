/*
 * Supplies the Picasso image loader for injection. It takes an Android Context and an OkHttpClient
 * from their providers and passes both to PicassoModule's providePicasso. Each get() call resolves
 * both providers and calls the module again, so whether a single Picasso is shared depends on
 * scoping outside this class.
 */
package au.com.callafen.injection.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_ProvidePicassoFactory(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static PicassoModule_ProvidePicassoFactory create(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, contextProvider, okHttpClientProvider);
  }

  /**
   * Static entry point for callers that already hold the context and client; a null Picasso
   * returned by the module throws NullPointerException.
   */
  public static Picasso providePicasso(
      PicassoModule module, Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        module.providePicasso(context, okHttpClient));
  }
}
