/*
 * Fills the three injected fields of a DashboardActivity: the presenter, the analytics service and
 * the metadata service. The providers are kept from construction. injectMembers pulls one value
 * from each provider and writes it through the static inject methods, which can also be called
 * alone to set a single field. The fields are assigned directly, so they must be reachable from
 * this package, and they are set only after the activity object already exists.
 */
package au.com.callafen.feature.dashboard;

import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.metadata.MetadataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardPresenter> dashboardPresenterProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<MetadataService> metadataServiceProvider;

  public DashboardActivity_MembersInjector(
      Provider<DashboardPresenter> dashboardPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<MetadataService> metadataServiceProvider) {
    this.dashboardPresenterProvider = dashboardPresenterProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.metadataServiceProvider = metadataServiceProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DashboardPresenter> dashboardPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<MetadataService> metadataServiceProvider) {
    return new DashboardActivity_MembersInjector(
        dashboardPresenterProvider, appAnalyticsServiceProvider, metadataServiceProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Each provider is queried in field order, so if one throws, the earlier fields are already
    // assigned and the later ones stay unset.
    injectDashboardPresenter(instance, dashboardPresenterProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectMetadataService(instance, metadataServiceProvider.get());
  }

  public static void injectDashboardPresenter(
      DashboardActivity instance, DashboardPresenter dashboardPresenter) {
    // There is no null check, so whatever value is passed, null included, replaces the current
    // field.
    instance.dashboardPresenter = dashboardPresenter;
  }

  public static void injectAppAnalyticsService(
      DashboardActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectMetadataService(
      DashboardActivity instance, MetadataService metadataService) {
    instance.metadataService = metadataService;
  }
}
