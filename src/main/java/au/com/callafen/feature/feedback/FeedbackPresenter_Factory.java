/*
 * Builds FeedbackPresenter objects, each from a DataManager obtained from the stored provider at
 * the moment get is called.
 */
package au.com.callafen.feature.feedback;

import au.com.callafen.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FeedbackPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Only wraps the provider. The DataManager is not requested until get runs, so a provider that
   * cannot supply one fails then, not here.
   */
  public static FeedbackPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FeedbackPresenter_Factory(dataManagerProvider);
  }

  public static FeedbackPresenter newInstance(DataManager dataManager) {
    return new FeedbackPresenter(dataManager);
  }
}
