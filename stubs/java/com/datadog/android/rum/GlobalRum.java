package com.datadog.android.rum;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Datadog's RUM global attributes (the SDK is not served here): kept in memory. */
public final class GlobalRum {
  private static final Map<String, Object> attributes = new HashMap<>();

  private GlobalRum() {
  }

  public static synchronized void addAttribute(String key, Object value) {
    attributes.put(key, value);
  }
}
