/*
 * Dagger module that builds a Picasso image loader sharing the app's HTTP client.
 */
package au.com.callafen.injection.module

import android.content.Context

import au.com.callafen.injection.context.ApplicationContext

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import timber.log.Timber

@Module(includes = [ApplicationModule::class])
class PicassoModule {

    @Provides
    fun providePicasso(@ApplicationContext context: Context, okHttpClient: OkHttpClient): Picasso {
        // Reusing the injected OkHttpClient gives image downloads the same timeouts and
        // interceptors as API calls; a failed load is only logged with its URI, not rethrown.
        return Picasso.Builder(context)
                .downloader(OkHttp3Downloader(okHttpClient))
                .listener { _, uri, e ->
                    Timber.e(e, "Failed to load image: $uri")
                }
                .build()
    }
}
