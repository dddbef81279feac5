/*
 * Builds a MorePresenter from a DataManager: get pulls a DataManager from its provider on each
 * call and passes it to newInstance, which a caller that already holds a DataManager can use
 * directly.
 */
package au.com.callafen.feature.more;

import au.com.callafen.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MorePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MorePresenter_Factory(dataManagerProvider);
  }

  public static MorePresenter newInstance(DataManager dataManager) {
    return new MorePresenter(dataManager);
  }
}
