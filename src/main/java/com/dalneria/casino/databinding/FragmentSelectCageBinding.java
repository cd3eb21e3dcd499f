/*
 * Exposes the views of the fragment_select_cage layout under a ConstraintLayout root: a header
 * LinearLayout, a logo, a title, a SwipeRefreshLayout, a RecyclerView and a nested
 * ContentLoadingBinding. inflate turns the layout resource into views and hands the root to bind.
 * bind collects the children by id in a fixed sequence and builds the binding only if all of them
 * exist.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalneria.casino.R;

public final class FragmentSelectCageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding, so callers reach the loading views through this field's own members.
   */
  @NonNull
  public final ContentLoadingBinding contentLoading;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView logo;

  /**
   * Looked up separately from rvList; this binding does not check how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelectCageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingBinding contentLoading, @NonNull LinearLayout header,
      @NonNull ImageView logo, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.header = header;
    this.logo = logo;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and its layout_ attributes are not
    // turned into parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_cage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_loading;
      View contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }
      // Built right after the view is found, before the remaining lookups. If a later id is
      // missing, this nested binding is discarded with the rest.
      ContentLoadingBinding binding_contentLoading = ContentLoadingBinding.bind(contentLoading);

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSelectCageBinding((ConstraintLayout) rootView, binding_contentLoading,
          header, logo, refreshLayout, rvList, tvTitle);
    }
    // Reached only by a break, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
