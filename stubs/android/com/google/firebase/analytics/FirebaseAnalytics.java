/*
 * Stand-in for Firebase Analytics, which can't be reached here: each screen and event is written
 * to the log (tag FirebaseAnalytics) and nothing is sent.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * All contexts share one instance; screens log the given class override or else the activity's
 * simple name, and events log each bundle pair as key=value.
 */
public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";

  public static final class Event {
    public static final String SELECT_CONTENT = "select_content";
    public static final String SHARE = "share";

    private Event() {}
  }

  public static final class Param {
    public static final String CONTENT_TYPE = "content_type";
    public static final String ITEM_NAME = "item_name";
    public static final String VALUE = "value";

    private Param() {}
  }

  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    Log.i(TAG, "screen: " + screenName + " (" + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()) + ")");
  }

  public void logEvent(String name, Bundle params) {
    StringBuilder text = new StringBuilder("event: ").append(name);
    if (params != null) {
      for (String key : params.keySet()) {
        text.append(' ').append(key).append('=').append(params.get(key));
      }
    }
    Log.i(TAG, text.toString());
  }
}
