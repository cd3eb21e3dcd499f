/*
 * Binds the content_loading layout: a root FrameLayout with a Lottie animation and a progress bar.
 * bind takes the root as flLoading, then requires lottie_img and pb_loading. ContentHomeBinding
 * also calls this same bind on its included loading view, so a change here affects both paths.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalneria.casino.R;

public final class ContentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LottieAnimationView lottieImg;

  @NonNull
  public final ProgressBar pbLoading;

  private ContentLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull LottieAnimationView lottieImg, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.lottieImg = lottieImg;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The root is attached, when asked, by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run lottie_img, then pb_loading. When both are missing, the exception names
    // lottie_img, because the first break stops the block.
    missingId: {
      FrameLayout flLoading = (FrameLayout) rootView;

      id = R.id.lottie_img;
      LottieAnimationView lottieImg = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieImg == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as flLoading.
      return new ContentLoadingBinding((FrameLayout) rootView, flLoading, lottieImg, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
