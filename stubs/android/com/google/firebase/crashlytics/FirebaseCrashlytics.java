/*
 * Stand-in for Firebase Crashlytics, which can't be reached here: log lines and recorded
 * exceptions are written to the log (tag FirebaseCrashlytics) and nothing is sent.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i(TAG, "log: " + message);
  }

  public void recordException(Throwable throwable) {
    Log.w(TAG, "non-fatal: " + throwable, throwable);
  }
}
