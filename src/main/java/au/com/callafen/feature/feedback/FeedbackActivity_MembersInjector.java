/*
 * Sets the analytics service and the feedback presenter on a FeedbackActivity. The two providers
 * given at construction are each read once per injectMembers call. The values are stored through
 * static setters that assign the activity's fields directly, so those fields must be declared and
 * reachable from this package.
 */
package au.com.callafen.feature.feedback;

import au.com.callafen.feature.analytics.AppAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(
        appAnalyticsServiceProvider, feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Analytics is set before the presenter, so if obtaining the presenter fails, the analytics
    // field is already assigned.
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  public static void injectAppAnalyticsService(
      FeedbackActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectFeedbackPresenter(
      FeedbackActivity instance, FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
