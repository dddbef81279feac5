/*
 * Dagger module that builds the HTTP stack for the deals API. A base URL, a Moshi instance and an
 * OkHttpClient carrying a cache interceptor feed provideRetrofit, whose Retrofit turns the
 * IKTPApiService interface into a working client. API calls return RxJava 2 types, and their
 * bodies are parsed by Moshi.
 */
package au.com.callafen.injection.module

import au.com.callafen.data.remote.IKTPApiService
import au.com.callafen.feature.network.CacheInterceptor

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    companion object {
        private const val BASE_URL = "https://deals.example/"
    }

    @Provides
    internal fun provideBaseUrl(): HttpUrl {
        // The !! throws on first injection if BASE_URL does not parse. Retrofit also rejects a
        // base URL whose path lacks a trailing '/'. The callafen.baseUrl system property points
        // the API at another server, such as the stand-in in stubs/api-server.
        return (System.getProperty("callafen.baseUrl") ?: BASE_URL).toHttpUrlOrNull()!!
    }

    @Provides
    internal fun provideMoshi(): Moshi {
        return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    @Provides
    internal fun provideOkHttpClient(cacheInterceptor: CacheInterceptor): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor logs nothing; raising the level turns on request
        // logging without other changes.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Each of the three timeouts is 30 seconds. The logger runs as a network interceptor, once
        // per network exchange, while the cache interceptor runs as an application interceptor,
        // once per call.
        return OkHttpClient()
                .newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(cacheInterceptor)
                .build()
    }

    @Provides
    internal fun provideRetrofit(baseUrl: HttpUrl, client: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    internal fun provideIKTPApiService(retrofit: Retrofit): IKTPApiService {
        // Retrofit builds a proxy that implements the interface from its annotated methods.
        return retrofit.create(IKTPApiService::class.java)
    }
}
