package com.datadog.android.webview;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Datadog's web-view bridge (the SDK is not served here): the page's RUM events that
 * reach it through JavaScript are kept in memory.
 */
public final class DatadogEventBridge {
  private final List<String> events = new ArrayList<>();

  @JavascriptInterface
  public synchronized void send(String event) {
    events.add(event);
  }
}
