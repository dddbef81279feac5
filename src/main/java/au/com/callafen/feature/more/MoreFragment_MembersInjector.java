/*
 * Fills the five dependency fields of a MoreFragment by direct field writes, which requires those
 * fields to be non-private and visible from this package. The instance form pulls each value from
 * its Provider in injectMembers. The static inject methods let a component write the same fields
 * with values it already holds, which is how DaggerActivityComponent uses them without creating
 * this class. Nothing is checked for null here, so whatever a provider or caller passes is stored
 * as is.
 */
package au.com.callafen.feature.more;

import au.com.callafen.data.local.ShowExpiredDeals;
import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService;
import au.com.callafen.feature.store.StoreService;

import com.f2prateek.rx.preferences2.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MorePresenter> morePresenterProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<StoreService> storeServiceProvider;

  private final Provider<CurrentUserInfoService> currentUserInfoServiceProvider;

  private final Provider<Preference<Boolean>> dealsExpiredPrefProvider;

  public MoreFragment_MembersInjector(
      Provider<MorePresenter> morePresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider,
      Provider<Preference<Boolean>> dealsExpiredPrefProvider) {
    this.morePresenterProvider = morePresenterProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.storeServiceProvider = storeServiceProvider;
    this.currentUserInfoServiceProvider = currentUserInfoServiceProvider;
    this.dealsExpiredPrefProvider = dealsExpiredPrefProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<MorePresenter> morePresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider,
      Provider<Preference<Boolean>> dealsExpiredPrefProvider) {
    // Returns the injector typed as the interface; each call builds a new injector around the same
    // five providers.
    return new MoreFragment_MembersInjector(
        morePresenterProvider,
        appAnalyticsServiceProvider,
        storeServiceProvider,
        currentUserInfoServiceProvider,
        dealsExpiredPrefProvider);
  }

  /**
   * Calls get on each provider once per injection, in field order. If a provider throws, the
   * fields before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(MoreFragment instance) {
    injectMorePresenter(instance, morePresenterProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectStoreService(instance, storeServiceProvider.get());
    injectCurrentUserInfoService(instance, currentUserInfoServiceProvider.get());
    injectDealsExpiredPref(instance, dealsExpiredPrefProvider.get());
  }

  /**
   * Overwrites any presenter already on the fragment, so calling it twice keeps only the second
   * value.
   */
  public static void injectMorePresenter(MoreFragment instance, MorePresenter morePresenter) {
    instance.morePresenter = morePresenter;
  }

  public static void injectAppAnalyticsService(
      MoreFragment instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectStoreService(MoreFragment instance, StoreService storeService) {
    instance.storeService = storeService;
  }

  public static void injectCurrentUserInfoService(
      MoreFragment instance, CurrentUserInfoService currentUserInfoService) {
    instance.currentUserInfoService = currentUserInfoService;
  }

  /**
   * The ShowExpiredDeals qualifier marks which Preference<Boolean> binding is meant; in
   * DaggerActivityComponent the value comes from showExpiredDealsPreference.
   */
  @ShowExpiredDeals
  public static void injectDealsExpiredPref(
      MoreFragment instance, Preference<Boolean> dealsExpiredPref) {
    instance.dealsExpiredPref = dealsExpiredPref;
  }
}
