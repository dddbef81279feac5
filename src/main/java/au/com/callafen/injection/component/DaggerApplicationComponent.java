/*
 * Builds a single object graph for the app and hands out its shared services. A caller gets a
 * Builder, supplies an ApplicationModule, and optionally network and Picasso modules. build()
 * creates the component, whose constructor wires every dependency once as a Provider. Each
 * Provider is wrapped in Dagger's DoubleCheck, so each service is created lazily on its first
 * request and then reused for the life of the component. The accessor methods only forward to
 * those Providers, so every caller shares the same instances.
 */
package au.com.callafen.injection.component;

import android.app.Application;
import android.content.Context;

import au.com.callafen.IKTPApplication;
import au.com.callafen.data.DataManager;
import au.com.callafen.data.DataManager_Factory;
import au.com.callafen.data.local.PreferencesHelper;
import au.com.callafen.data.local.PreferencesHelper_Factory;
import au.com.callafen.data.local.PreferencesService;
import au.com.callafen.data.remote.IKTPApiService;
import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService;
import au.com.callafen.feature.metadata.MetadataService;
import au.com.callafen.feature.network.CacheInterceptor_Factory;
import au.com.callafen.feature.notification.OneSignalService;
import au.com.callafen.feature.store.StoreService;
import au.com.callafen.injection.module.ApplicationModule;
import au.com.callafen.injection.module.ApplicationModule_ProvideAppAnalyticsService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideApplication$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideContext$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideCurrentUserInfoService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideDealSoundState$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideIktpApplication$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideMetadataService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideOneSignalService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvidePreferencesService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideRemoteNotificationsEnabledState$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideRxSharedPreferences$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideShowExpiredDealsState$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.ApplicationModule_ProvideStoreService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.NetworkModule;
import au.com.callafen.injection.module.NetworkModule_ProvideBaseUrl$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.NetworkModule_ProvideIKTPApiService$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.NetworkModule_ProvideMoshi$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.NetworkModule_ProvideOkHttpClient$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.NetworkModule_ProvideRetrofit$app_productionAustraliaReleaseFactory;
import au.com.callafen.injection.module.PicassoModule;
import au.com.callafen.injection.module.PicassoModule_ProvidePicassoFactory;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point to the component. It cannot be instantiated, and all construction goes through
 * builder().
 */
public final class DaggerApplicationComponent {
  /**
   * The private constructor leaves builder() as the only way to obtain an ApplicationComponent.
   */
  private DaggerApplicationComponent() {}

  /**
   * Each call returns a fresh Builder, so two builds produce two independent graphs with separate
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules before build(). Each setter rejects null at once, so a missing
   * module shows up at the call site rather than inside the graph.
   */
  public static final class Builder {
    /**
     * This is the only module build() insists on; the other two get defaults when left unset.
     */
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private PicassoModule picassoModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for null, so passing null never
     * clears a module set earlier.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    /**
     * Calling a setter again before build() replaces the module, and the last value given wins.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException when applicationModule() was never called, because the
      // context, application and preference bindings all come from this module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // A default NetworkModule is created only when none was supplied, so one passed to
      // networkModule() takes precedence.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The same defaulting rule applies here: a PicassoModule passed in wins over the fresh
      // default.
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      // The modules are used only while the component wires its Providers; afterwards only the
      // Providers are kept.
      return new ApplicationComponentImpl(applicationModule, networkModule, picassoModule);
    }
  }

  /**
   * Holds one memoized Provider per binding and implements each accessor by calling get() on it.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Every Provider field below is assigned once in initialize() and never reassigned, so the
     * cached instances live as long as this component.
     */
    private Provider<Context> contextProvider;

    private Provider<Application> applicationProvider;

    private Provider<IKTPApplication> iktpApplicationProvider;

    private Provider<HttpUrl> baseUrlProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<IKTPApiService> iktpApiServiceProvider;

    private Provider<PreferencesService> preferencesServiceProvider;

    private Provider<OneSignalService> oneSignalServiceProvider;

    private Provider<AppAnalyticsService> appAnalyticsServiceProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<StoreService> storeServiceProvider;

    private Provider<MetadataService> metadataServiceProvider;

    private Provider<CurrentUserInfoService> currentUserInfoServiceProvider;

    private Provider<Preference<Boolean>> showExpiredDealsStateProvider;

    private Provider<Preference<Boolean>> dealSoundStateProvider;

    private Provider<Preference<Boolean>> remoteNotificationsEnabledStateProvider;

    /**
     * All wiring happens eagerly here, but no service object is created until one of its Providers
     * is first asked.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        NetworkModule networkModuleParam, PicassoModule picassoModuleParam) {

      initialize(applicationModuleParam, networkModuleParam, picassoModuleParam);

    }

    /**
     * Assignment order matters because each factory receives the Provider fields by value at
     * creation time. Every field passed as an argument must already be set above its use, or the
     * factory would keep a null Provider and fail when it was first used.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final PicassoModule picassoModuleParam) {
      // The context provider comes first because preferences, analytics, Picasso and the
      // preferences helper all take it as a dependency.
      this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideContext$app_productionAustraliaReleaseFactory.create(applicationModuleParam));
      this.applicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplication$app_productionAustraliaReleaseFactory.create(applicationModuleParam));
      this.iktpApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideIktpApplication$app_productionAustraliaReleaseFactory.create(applicationModuleParam));
      this.baseUrlProvider = DoubleCheck.provider(NetworkModule_ProvideBaseUrl$app_productionAustraliaReleaseFactory.create(networkModuleParam));
      // The cache interceptor factory is passed without a DoubleCheck wrapper, so this component
      // does not memoize the interceptor itself. Only the resulting OkHttpClient is cached.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_productionAustraliaReleaseFactory.create(networkModuleParam, CacheInterceptor_Factory.create()));
      this.moshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshi$app_productionAustraliaReleaseFactory.create(networkModuleParam));
      // Retrofit depends on three Providers assigned just above. Because the shared memoized
      // OkHttpClient Provider is reused here and for Picasso below, both receive the same client
      // instance.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_productionAustraliaReleaseFactory.create(networkModuleParam, baseUrlProvider, okHttpClientProvider, moshiProvider));
      this.iktpApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideIKTPApiService$app_productionAustraliaReleaseFactory.create(networkModuleParam, retrofitProvider));
      // The preferences service and the analytics service depend only on the context, so they are
      // independent of the network chain.
      this.preferencesServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesService$app_productionAustraliaReleaseFactory.create(applicationModuleParam, contextProvider));
      this.oneSignalServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideOneSignalService$app_productionAustraliaReleaseFactory.create(applicationModuleParam));
      this.appAnalyticsServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAppAnalyticsService$app_productionAustraliaReleaseFactory.create(applicationModuleParam, contextProvider));
      // DataManager joins the network and local sides. A first dataManager() call can therefore
      // pull in Retrofit, OkHttp, Moshi and the base URL through iktpApiServiceProvider. A second
      // call returns the same DataManager without building anything again.
      this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(iktpApiServiceProvider, preferencesServiceProvider, oneSignalServiceProvider, appAnalyticsServiceProvider));
      // Picasso reuses okHttpClientProvider rather than building its own client.
      this.providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(picassoModuleParam, contextProvider, okHttpClientProvider));
      this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelper_Factory.create(contextProvider));
      // RxSharedPreferences is built from the preferences helper. It must be assigned before the
      // three Preference bindings at the end, which all depend on it.
      this.rxSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideRxSharedPreferences$app_productionAustraliaReleaseFactory.create(applicationModuleParam, preferencesHelperProvider));
      this.storeServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreService$app_productionAustraliaReleaseFactory.create(applicationModuleParam, appAnalyticsServiceProvider, dataManagerProvider));
      this.metadataServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideMetadataService$app_productionAustraliaReleaseFactory.create(applicationModuleParam, dataManagerProvider, preferencesServiceProvider));
      this.currentUserInfoServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCurrentUserInfoService$app_productionAustraliaReleaseFactory.create(applicationModuleParam, preferencesHelperProvider));
      // The three Boolean preferences share one RxSharedPreferences Provider and differ only in
      // which module method produces them.
      this.showExpiredDealsStateProvider = DoubleCheck.provider(ApplicationModule_ProvideShowExpiredDealsState$app_productionAustraliaReleaseFactory.create(applicationModuleParam, rxSharedPreferencesProvider));
      this.dealSoundStateProvider = DoubleCheck.provider(ApplicationModule_ProvideDealSoundState$app_productionAustraliaReleaseFactory.create(applicationModuleParam, rxSharedPreferencesProvider));
      this.remoteNotificationsEnabledStateProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteNotificationsEnabledState$app_productionAustraliaReleaseFactory.create(applicationModuleParam, rxSharedPreferencesProvider));
    }

    /**
     * The body is empty, so no fields of the application object are set by this call.
     */
    @Override
    public void inject(IKTPApplication iktpApplication) {
    }

    /**
     * The accessors from here on each return the single memoized instance of their binding.
     * Repeated calls return the same object, and the first call does the construction.
     */
    @Override
    public Context context() {
      return contextProvider.get();
    }

    @Override
    public Application application() {
      return applicationProvider.get();
    }

    @Override
    public IKTPApplication iktpApplication() {
      return iktpApplicationProvider.get();
    }

    @Override
    public DataManager dataManager() {
      return dataManagerProvider.get();
    }

    @Override
    public PreferencesService preferencesService() {
      return preferencesServiceProvider.get();
    }

    /**
     * Exposes the same HttpUrl instance that Retrofit was configured with through baseUrlProvider.
     */
    @Override
    public HttpUrl iktpHttpUrl() {
      return baseUrlProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
      return okHttpClientProvider.get();
    }

    @Override
    public IKTPApiService iktpApiService() {
      return iktpApiServiceProvider.get();
    }

    @Override
    public Picasso picasso() {
      return providePicassoProvider.get();
    }

    /**
     * This is the same RxSharedPreferences instance that backs the three Preference accessors
     * below, so changes made through it are seen by them.
     */
    @Override
    public RxSharedPreferences rxSharedPreferences() {
      return rxSharedPreferencesProvider.get();
    }

    @Override
    public StoreService storeService() {
      return storeServiceProvider.get();
    }

    @Override
    public OneSignalService oneSignalService() {
      return oneSignalServiceProvider.get();
    }

    @Override
    public AppAnalyticsService appAnalyticsService() {
      return appAnalyticsServiceProvider.get();
    }

    @Override
    public MetadataService metadataService() {
      return metadataServiceProvider.get();
    }

    @Override
    public CurrentUserInfoService currentUserInfoService() {
      return currentUserInfoServiceProvider.get();
    }

    /**
     * All three Preference accessors return objects created once per component, so a subscriber
     * that holds one keeps the same instance across calls.
     */
    @Override
    public Preference<Boolean> showExpiredDealsPreference() {
      return showExpiredDealsStateProvider.get();
    }

    @Override
    public Preference<Boolean> dealSoundPreference() {
      return dealSoundStateProvider.get();
    }

    /**
     * Like the other two preferences, this is cached in its own DoubleCheck. Calling it only
     * creates the RxSharedPreferences on first use if no other accessor has already done so.
     */
    @Override
    public Preference<Boolean> remoteNotificationsPreference() {
      return remoteNotificationsEnabledStateProvider.get();
    }
  }
}
