/*
 * Wraps the game_web_view_stub layout, whose single view is a WebView that serves as both the root
 * and the gameWebview field. No child lookup is needed, so bind only checks for null and casts.
 */
package com.dalneria.casino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalneria.casino.R;

public final class GameWebViewStubBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView gameWebview;

  private GameWebViewStubBinding(@NonNull WebView rootView, @NonNull WebView gameWebview) {
    this.rootView = rootView;
    this.gameWebview = gameWebview;
  }

  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWebViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWebViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_web_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWebViewStubBinding bind(@NonNull View rootView) {
    // Besides the cast, this is the only failure: a null view throws here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a WebView throws ClassCastException.
    WebView gameWebview = (WebView) rootView;

    return new GameWebViewStubBinding((WebView) rootView, gameWebview);
  }
}
