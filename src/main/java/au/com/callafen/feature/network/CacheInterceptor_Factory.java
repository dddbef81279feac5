/*
 * Dagger factory for CacheInterceptor. The interceptor takes no dependencies, so get() and
 * newInstance() both construct a fresh one on every call.
 */
package au.com.callafen.feature.network;

import dagger.internal.Factory;

public final class CacheInterceptor_Factory implements Factory<CacheInterceptor> {
  @Override
  public CacheInterceptor get() {
    return newInstance();
  }

  public static CacheInterceptor_Factory create() {
    return new CacheInterceptor_Factory();
  }

  public static CacheInterceptor newInstance() {
    return new CacheInterceptor();
  }
}
