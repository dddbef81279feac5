/*
 * Fills the analytics service and current-user service fields of an AnnouncementActivity.
 * injectMembers takes one value from each stored Provider and hands it to a public static setter
 * that writes the field directly, so the activity's fields must stay visible to this package. Only
 * these two fields are set here; no presenter is injected by this class.
 */
package au.com.callafen.feature.announcement;

import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementActivity_MembersInjector
    implements MembersInjector<AnnouncementActivity> {
  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<CurrentUserInfoService> currentUserInfoServiceProvider;

  public AnnouncementActivity_MembersInjector(
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider) {
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.currentUserInfoServiceProvider = currentUserInfoServiceProvider;
  }

  public static MembersInjector<AnnouncementActivity> create(
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider) {
    return new AnnouncementActivity_MembersInjector(
        appAnalyticsServiceProvider, currentUserInfoServiceProvider);
  }

  @Override
  public void injectMembers(AnnouncementActivity instance) {
    // Each injection fetches values from the providers again. A second injectMembers call on the
    // same activity overwrites both fields.
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectCurrentUserInfoService(instance, currentUserInfoServiceProvider.get());
  }

  public static void injectAppAnalyticsService(
      AnnouncementActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectCurrentUserInfoService(
      AnnouncementActivity instance, CurrentUserInfoService currentUserInfoService) {
    instance.currentUserInfoService = currentUserInfoService;
  }
}
