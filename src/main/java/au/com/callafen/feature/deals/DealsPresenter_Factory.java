/*
 * Produces a DealsPresenter from a DataManager, reading the provider on every get call so that
 * each call builds a separate presenter.
 */
package au.com.callafen.feature.deals;

import au.com.callafen.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsPresenter_Factory implements Factory<DealsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DealsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DealsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DealsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DealsPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds the presenter directly from a DataManager already in hand, without going through any
   * provider.
   */
  public static DealsPresenter newInstance(DataManager dataManager) {
    return new DealsPresenter(dataManager);
  }
}
