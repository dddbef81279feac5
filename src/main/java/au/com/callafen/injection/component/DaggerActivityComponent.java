/*
 * Builds the activity-level injection graph on top of an ApplicationComponent, from which every
 * shared service comes. A caller gets a Builder, supplies the application component and calls
 * build; the resulting implementation has one inject method per screen type. Each inject call
 * writes the screen's fields through the static methods of its MembersInjector. It pulls each
 * service from the application component with a null check and builds a fresh presenter per call.
 * No value is cached at this level, so each service lives as long as the application component
 * keeps it.
 */
package au.com.callafen.injection.component;

import au.com.callafen.feature.airports.AirportsActivity;
import au.com.callafen.feature.airports.AirportsActivity_MembersInjector;
import au.com.callafen.feature.airports.AirportsPresenter;
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity;
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity_MembersInjector;
import au.com.callafen.feature.alertssounds.AlertsSoundsPresenter;
import au.com.callafen.feature.announcement.AnnouncementActivity;
import au.com.callafen.feature.announcement.AnnouncementActivity_MembersInjector;
import au.com.callafen.feature.bookings.BookingsFragment;
import au.com.callafen.feature.bookings.BookingsFragment_MembersInjector;
import au.com.callafen.feature.bookings.BookingsPresenter;
import au.com.callafen.feature.dashboard.DashboardActivity;
import au.com.callafen.feature.dashboard.DashboardActivity_MembersInjector;
import au.com.callafen.feature.dashboard.DashboardPresenter;
import au.com.callafen.feature.deals.DealsFragment;
import au.com.callafen.feature.deals.DealsFragment_MembersInjector;
import au.com.callafen.feature.deals.DealsPresenter;
import au.com.callafen.feature.feedback.FeedbackActivity;
import au.com.callafen.feature.feedback.FeedbackActivity_MembersInjector;
import au.com.callafen.feature.feedback.FeedbackPresenter;
import au.com.callafen.feature.launch.LauncherActivity;
import au.com.callafen.feature.launch.LauncherActivity_MembersInjector;
import au.com.callafen.feature.more.MoreFragment;
import au.com.callafen.feature.more.MoreFragment_MembersInjector;
import au.com.callafen.feature.more.MorePresenter;
import au.com.callafen.feature.onboarding.OnboardingActivity;
import au.com.callafen.feature.onboarding.OnboardingActivity_MembersInjector;
import au.com.callafen.feature.onboarding.OnboardingPresenter;
import au.com.callafen.injection.module.ActivityModule;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent {
  /**
   * Private, so the class serves only as a holder for builder(); the component itself is
   * ActivityComponentImpl.
   */
  private DaggerActivityComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required dependency; build fails if applicationComponent was never supplied.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so the failure shows at the call site
     * rather than at the first injection. A second call replaces the earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationComponent when the
     * setter was skipped. Each build call returns a new, independent implementation that shares
     * the same application component.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds only the parent component. Every binding is resolved by calling the parent's accessor
   * methods at injection time, so later injections see any change in what the parent returns.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ApplicationComponent applicationComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Builds a new DashboardPresenter per call from three application-level services.
     * checkNotNullFromComponent throws NullPointerException if an accessor returns null, so a
     * missing binding fails during injection rather than later inside the presenter.
     */
    private DashboardPresenter dashboardPresenter() {
      return new DashboardPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.oneSignalService()),
          Preconditions.checkNotNullFromComponent(applicationComponent.preferencesService()));
    }

    /**
     * Same two-service recipe as onboardingPresenter and alertsSoundsPresenter: data manager
     * first, then the OneSignal service, in the order the constructor takes them.
     */
    private AirportsPresenter airportsPresenter() {
      return new AirportsPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.oneSignalService()));
    }

    /**
     * Same shape as OnboardingPresenter_Factory.newInstance, but both arguments come from the
     * application component rather than from providers.
     */
    private OnboardingPresenter onboardingPresenter() {
      return new OnboardingPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.oneSignalService()));
    }

    /**
     * The single-argument presenters (feedback, deals, bookings, more) each take only the data
     * manager and are rebuilt on every call.
     */
    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private AlertsSoundsPresenter alertsSoundsPresenter() {
      return new AlertsSoundsPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.oneSignalService()));
    }

    private DealsPresenter dealsPresenter() {
      return new DealsPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private BookingsPresenter bookingsPresenter() {
      return new BookingsPresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called once per injectMoreFragment, so two MoreFragment injections get two distinct
     * presenters, and dataManager() is called once for each.
     */
    private MorePresenter morePresenter() {
      return new MorePresenter(
          Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Each public inject overload delegates to a private method that returns the instance. Java
     * picks the overload by the argument's static type, and that choice decides which fields are
     * written, so a subclass passed as its parent type gets only the parent's fields.
     */
    @Override
    public void inject(DashboardActivity dashboardActivity) {
      injectDashboardActivity(dashboardActivity);
    }

    @Override
    public void inject(AirportsActivity airportsActivity) {
      injectAirportsActivity(airportsActivity);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
      injectLauncherActivity(launcherActivity);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    @Override
    public void inject(AnnouncementActivity announcementActivity) {
      injectAnnouncementActivity(announcementActivity);
    }

    @Override
    public void inject(AlertsSoundsActivity alertsSoundsActivity) {
      injectAlertsSoundsActivity(alertsSoundsActivity);
    }

    @Override
    public void inject(DealsFragment dealsFragment) {
      injectDealsFragment(dealsFragment);
    }

    @Override
    public void inject(BookingsFragment bookingsFragment) {
      injectBookingsFragment(bookingsFragment);
    }

    @Override
    public void inject(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    /**
     * The presenter is built before the services are fetched. If any accessor returns null, the
     * fields written before it stay set and the exception propagates out of inject.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectDashboardPresenter(instance, dashboardPresenter());
      DashboardActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      DashboardActivity_MembersInjector.injectMetadataService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.metadataService()));
      return instance;
    }

    private AirportsActivity injectAirportsActivity(AirportsActivity instance) {
      AirportsActivity_MembersInjector.injectAirportsPresenter(instance, airportsPresenter());
      AirportsActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      AirportsActivity_MembersInjector.injectPicassoInstance(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
      return instance;
    }

    /**
     * Unlike most screens here, the presenter is written last, after analytics and Picasso; this
     * follows the order of OnboardingActivity_MembersInjector.injectMembers.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      OnboardingActivity_MembersInjector.injectPicasso(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
      OnboardingActivity_MembersInjector.injectOnboardingPresenter(instance, onboardingPresenter());
      return instance;
    }

    /**
     * LauncherActivity gets the data manager itself rather than a presenter built from it.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectDataManager(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      LauncherActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      FeedbackActivity_MembersInjector.injectFeedbackPresenter(instance, feedbackPresenter());
      return instance;
    }

    /**
     * AnnouncementActivity has no presenter; it receives only analytics and the current-user
     * service.
     */
    private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
      AnnouncementActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      AnnouncementActivity_MembersInjector.injectCurrentUserInfoService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentUserInfoService()));
      return instance;
    }

    /**
     * Five fields, the most of any activity here, including two preferences read from separate
     * accessors. Each is null-checked on its own, so the first null stops the remaining writes.
     */
    private AlertsSoundsActivity injectAlertsSoundsActivity(AlertsSoundsActivity instance) {
      AlertsSoundsActivity_MembersInjector.injectAlertsSoundsPresenter(instance, alertsSoundsPresenter());
      AlertsSoundsActivity_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      AlertsSoundsActivity_MembersInjector.injectCurrentUserInfoService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentUserInfoService()));
      AlertsSoundsActivity_MembersInjector.injectNotificationsPref(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.remoteNotificationsPreference()));
      AlertsSoundsActivity_MembersInjector.injectDealSoundPref(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.dealSoundPreference()));
      return instance;
    }

    /**
     * Same size as injectMoreFragment, but it takes Picasso instead of an expired-deals
     * preference.
     */
    private DealsFragment injectDealsFragment(DealsFragment instance) {
      DealsFragment_MembersInjector.injectDealsPresenter(instance, dealsPresenter());
      DealsFragment_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      DealsFragment_MembersInjector.injectPicasso(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
      DealsFragment_MembersInjector.injectStoreService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.storeService()));
      DealsFragment_MembersInjector.injectCurrentUserInfoService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentUserInfoService()));
      return instance;
    }

    /**
     * Only a presenter and analytics; the presenter comes from bookingsPresenter, so it is new for
     * each injection.
     */
    private BookingsFragment injectBookingsFragment(BookingsFragment instance) {
      BookingsFragment_MembersInjector.injectBookingsPresenter(instance, bookingsPresenter());
      BookingsFragment_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      return instance;
    }

    /**
     * Fills the same five fields as MoreFragment_MembersInjector.injectMembers, in the same order,
     * but takes each value straight from the application component instead of through providers.
     * The expired-deals preference comes from showExpiredDealsPreference.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      MoreFragment_MembersInjector.injectMorePresenter(instance, morePresenter());
      MoreFragment_MembersInjector.injectAppAnalyticsService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.appAnalyticsService()));
      MoreFragment_MembersInjector.injectStoreService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.storeService()));
      MoreFragment_MembersInjector.injectCurrentUserInfoService(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentUserInfoService()));
      MoreFragment_MembersInjector.injectDealsExpiredPref(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.showExpiredDealsPreference()));
      return instance;
    }
  }
}
