/*
 * Binds the content_home layout, whose root FrameLayout holds a main WebView, two ViewStubs and
 * two included layouts. bind finds each child by ID. For the included loading view and menu bar,
 * it hands the found view to ContentLoadingBinding.bind and ToolbarBinding.bind so their own
 * children are resolved too. Any missing ID, at this level or inside an included layout, stops
 * binding with a NullPointerException.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, cast in bind, so this field and rootView refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentHome;

  /**
   * A nested binding rather than a View, so callers reach the loading animation and progress bar
   * through this field.
   */
  @NonNull
  public final ContentLoadingBinding contentLoading;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final ToolbarBinding menuButtons;

  /**
   * Holds the stubs themselves. The views they will inflate are not part of this binding, so
   * callers must inflate a stub before using its content.
   */
  @NonNull
  public final ViewStub vsEventWebView;

  @NonNull
  public final ViewStub vsGameWebView;

  private ContentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentHome,
      @NonNull ContentLoadingBinding contentLoading, @NonNull WebView mainWebview,
      @NonNull ToolbarBinding menuButtons, @NonNull ViewStub vsEventWebView,
      @NonNull ViewStub vsGameWebView) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.contentLoading = contentLoading;
    this.mainWebview = mainWebview;
    this.menuButtons = menuButtons;
    this.vsEventWebView = vsEventWebView;
    this.vsGameWebView = vsGameWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout contentHome = (FrameLayout) rootView;

      id = R.id.content_loading;
      View contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }
      // The include is bound immediately, so a missing lottie_img or pb_loading throws from
      // ContentLoadingBinding.bind, naming that inner ID, before main_webview is checked.
      ContentLoadingBinding binding_contentLoading = ContentLoadingBinding.bind(contentLoading);

      id = R.id.main_webview;
      WebView mainWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.menu_buttons;
      View menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs on the found view in the same way, so its own required children
      // are checked before the two stubs.
      ToolbarBinding binding_menuButtons = ToolbarBinding.bind(menuButtons);

      id = R.id.vs_event_webView;
      ViewStub vsEventWebView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsEventWebView == null) {
        break missingId;
      }

      id = R.id.vs_game_webView;
      ViewStub vsGameWebView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsGameWebView == null) {
        break missingId;
      }

      return new ContentHomeBinding((FrameLayout) rootView, contentHome, binding_contentLoading,
          mainWebview, binding_menuButtons, vsEventWebView, vsGameWebView);
    }
    // id names the last outer lookup tried. Failures inside the nested bind calls throw from there
    // instead and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
