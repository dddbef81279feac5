/*
 * Fills the presenter and analytics service fields of a BookingsFragment. injectMembers reads one
 * value from each stored Provider and assigns it through a public static setter. The setters write
 * the fragment's fields directly, so those fields must be accessible from this package. The
 * setters can also be called alone to set one field with an existing object.
 */
package au.com.callafen.feature.bookings;

import au.com.callafen.feature.analytics.AppAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingsFragment_MembersInjector implements MembersInjector<BookingsFragment> {
  private final Provider<BookingsPresenter> bookingsPresenterProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  public BookingsFragment_MembersInjector(
      Provider<BookingsPresenter> bookingsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    this.bookingsPresenterProvider = bookingsPresenterProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
  }

  public static MembersInjector<BookingsFragment> create(
      Provider<BookingsPresenter> bookingsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    return new BookingsFragment_MembersInjector(
        bookingsPresenterProvider, appAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(BookingsFragment instance) {
    // The presenter is fetched and set before the analytics service. A repeated call replaces both
    // fields with whatever the providers return at that time.
    injectBookingsPresenter(instance, bookingsPresenterProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
  }

  public static void injectBookingsPresenter(
      BookingsFragment instance, BookingsPresenter bookingsPresenter) {
    instance.bookingsPresenter = bookingsPresenter;
  }

  public static void injectAppAnalyticsService(
      BookingsFragment instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }
}
