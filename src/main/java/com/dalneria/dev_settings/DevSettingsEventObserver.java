/*
 * Holds a LiveData Observer whose kind picks, in onChanged, which static screen handler receives
 * each value along with the stored target. The handlers span the dev-settings, config,
 * notification, error and log screens. kind and target are set together and never change, so the
 * target's type must match the handler that kind selects.
 */
package com.dalneria.dev_settings;

import androidx.lifecycle.Observer;

import com.dalneria.dev_settings.config.ConfigDetailsActivity;
import com.dalneria.dev_settings.notification.SendNotificationActivity;
import com.dalneria.error.presentation.ErrorViewModel;
import com.dalneria.logging.presentation.LogActivity;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment;
import com.dalneria.presentation.extensions.LiveDataExtensionsKt;

import java.io.File;
import java.util.List;

import functions.Callback;

// Dispatches LiveData updates to the handler selected by kind.
public final class DevSettingsEventObserver implements Observer {
  /**
   * Values 0 to 5 select a specific handler, and any other value, negative ones included, falls to
   * the Callback branch.
   */
  public final int kind;

  /**
   * Cast to the type the kind expects on every change, so a mismatched pair throws
   * ClassCastException on the first update and not at construction.
   */
  public final Object target;

  public DevSettingsEventObserver(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // The emitted value is cast as well, so for example kind 2 with a non-Boolean value fails at
    // the cast.
    switch (kind) {
      case 0:
        DevSettingsActivity.onNavigate((DevSettingsActivity) target, (DevSettingsViewModel.Navigation) obj);
        return;
      case 1:
        ConfigDetailsActivity.handleConfigFieldsChanged((ConfigDetailsActivity) target, (List) obj);
        return;
      case 2:
        SendNotificationActivity.updateSendButtonVisibility((SendNotificationActivity) target, (Boolean) obj);
        return;
      case 3:
        ErrorViewModel.updatePrimaryButtonState((ErrorViewModel) target, (Boolean) obj);
        return;
      case 4:
        LogActivity.shareFile((LogActivity) target, (File) obj);
        return;
      case 5:
        LogFilterDialogFragment.onFiltersChanged((LogFilterDialogFragment) target, (List) obj);
        return;
      default:
        // Passes the raw value through uncast, leaving its type to the Callback's own body.
        LiveDataExtensionsKt.deliverToBody((Callback) target, obj);
        return;
    }
  }
}
