package com.datadog.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Datadog SDK, which is not served here: it keeps what the app configures (the
 * environment, the RUM sampling rate, crash reporting, the user) and sends nothing.
 */
public final class Datadog {
  private static boolean initialized;
  private static String env;
  private static float rumSampleRate;
  private static boolean crashReportsEnabled;
  private static final Map<String, Object> userInfo = new HashMap<>();

  private Datadog() {
  }

  public static synchronized void initialize(Context context, String env, float rumSampleRate, boolean crashReportsEnabled) {
    Datadog.env = env;
    Datadog.rumSampleRate = rumSampleRate;
    Datadog.crashReportsEnabled = crashReportsEnabled;
    initialized = true;
  }

  public static synchronized boolean isInitialized() {
    return initialized;
  }

  /** A null id clears the user. */
  public static synchronized void setUserInfo(String id, Map<String, Object> extraInfo) {
    userInfo.clear();
    if (id != null) {
      userInfo.put("id", id);
      userInfo.putAll(extraInfo);
    }
  }
}
