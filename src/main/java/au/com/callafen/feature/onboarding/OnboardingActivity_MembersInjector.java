/*
 * Sets the analytics service, image loader and presenter fields of an OnboardingActivity.
 * injectMembers pulls one value from each provider per call and writes it through the matching
 * static method. DaggerActivityComponent calls the same static methods, with values from the
 * application component instead of providers.
 */
package au.com.callafen.feature.onboarding;

import au.com.callafen.feature.analytics.AppAnalyticsService;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector
    implements MembersInjector<OnboardingActivity> {
  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<OnboardingPresenter> onboardingPresenterProvider;

  public OnboardingActivity_MembersInjector(
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<OnboardingPresenter> onboardingPresenterProvider) {
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.picassoProvider = picassoProvider;
    this.onboardingPresenterProvider = onboardingPresenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<OnboardingPresenter> onboardingPresenterProvider) {
    return new OnboardingActivity_MembersInjector(
        appAnalyticsServiceProvider, picassoProvider, onboardingPresenterProvider);
  }

  /**
   * The three writes run in the order analytics, Picasso, presenter and do not depend on each
   * other. If a provider's get throws, the fields written before it stay set.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectOnboardingPresenter(instance, onboardingPresenterProvider.get());
  }

  public static void injectAppAnalyticsService(
      OnboardingActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectPicasso(OnboardingActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Takes whatever presenter is passed, so a component that builds a new OnboardingPresenter per
   * injection gives each activity its own.
   */
  public static void injectOnboardingPresenter(
      OnboardingActivity instance, OnboardingPresenter onboardingPresenter) {
    instance.onboardingPresenter = onboardingPresenter;
  }
}
