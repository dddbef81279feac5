/*
 * Fills the injectable fields of an AirportsActivity. It holds one Provider per dependency, and
 * injectMembers pulls a value from each provider and hands it to a public static setter that
 * writes the field directly. Those setters can also be called on their own to set one field with
 * an object the caller already has. Construction and create only store the providers; nothing is
 * fetched until injectMembers runs.
 */
package au.com.callafen.feature.airports;

import au.com.callafen.feature.analytics.AppAnalyticsService;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportsActivity_MembersInjector implements MembersInjector<AirportsActivity> {
  private final Provider<AirportsPresenter> airportsPresenterProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  public AirportsActivity_MembersInjector(
      Provider<AirportsPresenter> airportsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.airportsPresenterProvider = airportsPresenterProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  public static MembersInjector<AirportsActivity> create(
      Provider<AirportsPresenter> airportsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new AirportsActivity_MembersInjector(
        airportsPresenterProvider, appAnalyticsServiceProvider, picassoInstanceProvider);
  }

  @Override
  public void injectMembers(AirportsActivity instance) {
    injectAirportsPresenter(instance, airportsPresenterProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  public static void injectAirportsPresenter(
      AirportsActivity instance, AirportsPresenter airportsPresenter) {
    instance.airportsPresenter = airportsPresenter;
  }

  public static void injectAppAnalyticsService(
      AirportsActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectPicassoInstance(AirportsActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
