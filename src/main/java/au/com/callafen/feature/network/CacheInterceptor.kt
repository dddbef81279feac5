package au.com.callafen.feature.network

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Every request passing through this interceptor has its cache policy replaced, so no call is
 * answered from cache without revalidation.
 */
class CacheInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()

        // Always revalidate with the server instead of serving a cached response
        newRequest.cacheControl(CacheControl.Builder().noCache().build())

        return chain.proceed(newRequest.build())
    }
}
