/*
 * Binds the item_log_filter layout, whose LinearLayoutCompat root holds a single CheckBox. Both
 * inflate paths hand the new root to bind, which fails with a named NullPointerException when the
 * CheckBox is absent.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class ItemLogFilterBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final CheckBox cbFilter;

  private ItemLogFilterBinding(LinearLayoutCompat rootView, CheckBox cbFilter) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * cb_filter is the only lookup, so any missing-view message from this method names that id.
   */
  public static ItemLogFilterBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_filter;
      CheckBox cbFilter = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_filter);
      if (cbFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ItemLogFilterBinding((LinearLayoutCompat) rootView, cbFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemLogFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLogFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the result the filter row's own root rather than parent.
    // That is the view bind has to search.
    View root = inflater.inflate(R.layout.item_log_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
