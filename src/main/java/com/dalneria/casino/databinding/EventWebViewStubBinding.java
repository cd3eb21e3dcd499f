/*
 * Binds the event_web_view_stub layout, whose root is itself a WebView, so there are no children
 * to look up. bind checks only that a view was passed and exposes it through both getRoot and
 * activityEventWebview.
 */
package com.dalneria.casino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class EventWebViewStubBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView activityEventWebview;

  private EventWebViewStubBinding(@NonNull WebView rootView, @NonNull WebView activityEventWebview) {
    this.rootView = rootView;
    this.activityEventWebview = activityEventWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventWebViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventWebViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_web_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventWebViewStubBinding bind(@NonNull View rootView) {
    // The only failure path besides the cast is a null argument. Unlike the other bindings, no
    // resource name is reported, just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a WebView.
    WebView activityEventWebview = (WebView) rootView;

    return new EventWebViewStubBinding((WebView) rootView, activityEventWebview);
  }
}
