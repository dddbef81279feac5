/*
 * Sets the five injected fields of a DealsFragment: its presenter, the analytics service, the
 * Picasso image loader, the store service and the current-user info service. The providers
 * supplied at construction are read only when injectMembers runs, once per field. Each value is
 * written through a matching static setter that assigns the fragment's field directly. Because the
 * setters are public and static, a single field can be replaced without running the full
 * injection.
 */
package au.com.callafen.feature.deals;

import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService;
import au.com.callafen.feature.store.StoreService;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealsFragment_MembersInjector implements MembersInjector<DealsFragment> {
  private final Provider<DealsPresenter> dealsPresenterProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StoreService> storeServiceProvider;

  private final Provider<CurrentUserInfoService> currentUserInfoServiceProvider;

  public DealsFragment_MembersInjector(
      Provider<DealsPresenter> dealsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider) {
    this.dealsPresenterProvider = dealsPresenterProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.picassoProvider = picassoProvider;
    this.storeServiceProvider = storeServiceProvider;
    this.currentUserInfoServiceProvider = currentUserInfoServiceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The providers are stored, not called, so
   * building the injector resolves no dependency.
   */
  public static MembersInjector<DealsFragment> create(
      Provider<DealsPresenter> dealsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider) {
    return new DealsFragment_MembersInjector(
        dealsPresenterProvider,
        appAnalyticsServiceProvider,
        picassoProvider,
        storeServiceProvider,
        currentUserInfoServiceProvider);
  }

  @Override
  public void injectMembers(DealsFragment instance) {
    // Five provider reads happen here, one per field, in declaration order. If one fails, the
    // fields before it are already set and the rest keep their prior values.
    injectDealsPresenter(instance, dealsPresenterProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectStoreService(instance, storeServiceProvider.get());
    injectCurrentUserInfoService(instance, currentUserInfoServiceProvider.get());
  }

  public static void injectDealsPresenter(DealsFragment instance, DealsPresenter dealsPresenter) {
    instance.dealsPresenter = dealsPresenter;
  }

  public static void injectAppAnalyticsService(
      DealsFragment instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectPicasso(DealsFragment instance, Picasso picasso) {
    // Whatever Picasso instance the provider returns is stored as it is. Whether that instance is
    // shared with other screens depends on its binding, not on this setter.
    instance.picasso = picasso;
  }

  public static void injectStoreService(DealsFragment instance, StoreService storeService) {
    instance.storeService = storeService;
  }

  public static void injectCurrentUserInfoService(
      DealsFragment instance, CurrentUserInfoService currentUserInfoService) {
    instance.currentUserInfoService = currentUserInfoService;
  }
}
