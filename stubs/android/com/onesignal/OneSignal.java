/*
 * Stand-in for the OneSignal push SDK, whose service can't be reached here. Once initialised with
 * an app id, the device gets one user id that stays for the install (kept in its own preferences
 * file), and it counts as subscribed while the app's notifications are enabled, or always when the
 * app has not asked to be unsubscribed while they are disabled. Nothing is sent anywhere.
 */
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class OneSignal {

  public interface OSNotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenedResult result);
  }

  public interface PromptForPushNotificationPermissionResponseHandler {
    void response(boolean accepted);
  }

  private static Context appContext;
  private static String appId;
  private static OSNotificationOpenedHandler notificationOpenedHandler;
  private static boolean unsubscribeWhenNotificationsAreDisabled;

  private OneSignal() {}

  public static void initWithContext(Context context) {
    appContext = context.getApplicationContext();
  }

  public static void setAppId(String newAppId) {
    appId = newAppId;
  }

  public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
    notificationOpenedHandler = handler;
  }

  public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
    unsubscribeWhenNotificationsAreDisabled = set;
  }

  /** Answers with the current permission; there is no system prompt to show here. */
  public static void promptForPushNotifications(boolean fallbackToSettings,
      PromptForPushNotificationPermissionResponseHandler handler) {
    handler.response(appContext != null && notificationsEnabled());
  }

  /** Null until the SDK has a context and an app id, as before initialisation. */
  public static OSDeviceState getDeviceState() {
    if (appContext == null || appId == null) {
      return null;
    }
    SharedPreferences preferences = appContext.getSharedPreferences("onesignal_standin", Context.MODE_PRIVATE);
    String userId = preferences.getString("user_id", null);
    if (userId == null) {
      userId = UUID.randomUUID().toString();
      preferences.edit().putString("user_id", userId).commit();
    }
    return new OSDeviceState(userId, !unsubscribeWhenNotificationsAreDisabled || notificationsEnabled());
  }

  private static boolean notificationsEnabled() {
    NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    return manager.areNotificationsEnabled();
  }
}
