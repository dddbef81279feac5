/* Stand-in for the OneSignal push SDK's device state (see OneSignal). */
package com.onesignal;

public final class OSDeviceState {
  private final String userId;
  private final boolean subscribed;

  OSDeviceState(String userId, boolean subscribed) {
    this.userId = userId;
    this.subscribed = subscribed;
  }

  public String getUserId() {
    return userId;
  }

  public boolean isSubscribed() {
    return subscribed;
  }
}
