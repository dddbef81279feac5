/*
 * Builds a BookingsPresenter from a DataManager. get() reads the stored provider and calls
 * newInstance, so each get() yields a new presenter. newInstance also lets callers build one
 * directly from an existing DataManager.
 */
package au.com.callafen.feature.bookings;

import au.com.callafen.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsPresenter_Factory implements Factory<BookingsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BookingsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BookingsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static BookingsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BookingsPresenter_Factory(dataManagerProvider);
  }

  public static BookingsPresenter newInstance(DataManager dataManager) {
    return new BookingsPresenter(dataManager);
  }
}
