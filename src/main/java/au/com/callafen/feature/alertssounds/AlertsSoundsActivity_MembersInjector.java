/*
 * Fills five injectable fields of an AlertsSoundsActivity: the presenter, the analytics and
 * current-user services, and two Boolean preferences. injectMembers fetches one value from each
 * stored Provider and passes it to a matching public static setter that assigns the activity field
 * directly. Because of that direct assignment, those fields cannot be private. Nothing is read
 * from any provider until injectMembers is called.
 */
package au.com.callafen.feature.alertssounds;

import au.com.callafen.data.local.DealSound;
import au.com.callafen.data.local.RemoteNotifications;
import au.com.callafen.feature.analytics.AppAnalyticsService;
import au.com.callafen.feature.currentuserinfo.CurrentUserInfoService;

import com.f2prateek.rx.preferences2.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsSoundsActivity_MembersInjector
    implements MembersInjector<AlertsSoundsActivity> {
  private final Provider<AlertsSoundsPresenter> alertsSoundsPresenterProvider;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private final Provider<CurrentUserInfoService> currentUserInfoServiceProvider;

  /**
   * The notifications and deal-sound preference providers share the type
   * Provider<Preference<Boolean>>, so the compiler cannot tell them apart. Only their position
   * decides which field each one fills.
   */
  private final Provider<Preference<Boolean>> notificationsPrefProvider;

  private final Provider<Preference<Boolean>> dealSoundPrefProvider;

  /**
   * Order matters for the last two arguments. Passing the deal-sound provider fourth and the
   * notifications provider fifth still compiles, but it writes each preference into the other's
   * field.
   */
  public AlertsSoundsActivity_MembersInjector(
      Provider<AlertsSoundsPresenter> alertsSoundsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider,
      Provider<Preference<Boolean>> notificationsPrefProvider,
      Provider<Preference<Boolean>> dealSoundPrefProvider) {
    this.alertsSoundsPresenterProvider = alertsSoundsPresenterProvider;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
    this.currentUserInfoServiceProvider = currentUserInfoServiceProvider;
    this.notificationsPrefProvider = notificationsPrefProvider;
    this.dealSoundPrefProvider = dealSoundPrefProvider;
  }

  public static MembersInjector<AlertsSoundsActivity> create(
      Provider<AlertsSoundsPresenter> alertsSoundsPresenterProvider,
      Provider<AppAnalyticsService> appAnalyticsServiceProvider,
      Provider<CurrentUserInfoService> currentUserInfoServiceProvider,
      Provider<Preference<Boolean>> notificationsPrefProvider,
      Provider<Preference<Boolean>> dealSoundPrefProvider) {
    return new AlertsSoundsActivity_MembersInjector(
        alertsSoundsPresenterProvider,
        appAnalyticsServiceProvider,
        currentUserInfoServiceProvider,
        notificationsPrefProvider,
        dealSoundPrefProvider);
  }

  @Override
  public void injectMembers(AlertsSoundsActivity instance) {
    injectAlertsSoundsPresenter(instance, alertsSoundsPresenterProvider.get());
    injectAppAnalyticsService(instance, appAnalyticsServiceProvider.get());
    injectCurrentUserInfoService(instance, currentUserInfoServiceProvider.get());
    // Each preference provider is read once per injection. The Preference object itself is stored,
    // not its current Boolean value, so the activity can read the value later.
    injectNotificationsPref(instance, notificationsPrefProvider.get());
    injectDealSoundPref(instance, dealSoundPrefProvider.get());
  }

  public static void injectAlertsSoundsPresenter(
      AlertsSoundsActivity instance, AlertsSoundsPresenter alertsSoundsPresenter) {
    instance.alertsSoundsPresenter = alertsSoundsPresenter;
  }

  public static void injectAppAnalyticsService(
      AlertsSoundsActivity instance, AppAnalyticsService appAnalyticsService) {
    instance.appAnalyticsService = appAnalyticsService;
  }

  public static void injectCurrentUserInfoService(
      AlertsSoundsActivity instance, CurrentUserInfoService currentUserInfoService) {
    instance.currentUserInfoService = currentUserInfoService;
  }

  @RemoteNotifications
  public static void injectNotificationsPref(
      AlertsSoundsActivity instance, Preference<Boolean> notificationsPref) {
    instance.notificationsPref = notificationsPref;
  }

  @DealSound
  public static void injectDealSoundPref(
      AlertsSoundsActivity instance, Preference<Boolean> dealSoundPref) {
    instance.dealSoundPref = dealSoundPref;
  }
}
