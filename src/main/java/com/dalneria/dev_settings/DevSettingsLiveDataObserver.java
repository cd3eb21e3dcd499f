/*
 * Holds a LiveData Observer whose fixed kind chooses, on each change, one static handler, which is
 * called with the stored target and the new value. The handlers cover the dev-settings, config,
 * notification and log screens. The creator must pair each kind with a target and a LiveData value
 * type that match the casts made for that branch.
 */
package com.dalneria.dev_settings;

import androidx.lifecycle.Observer;

import events.EmptyEvent;

import com.dalneria.dev_settings.config.ConfigDetailsActivity;
import com.dalneria.dev_settings.notification.SendNotificationActivity;
import com.dalneria.logging.presentation.LogActivity;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment;
import com.dalneria.logging.presentation.filter.LogFilterViewModel;

import java.util.List;

// Dispatches LiveData updates to the handler selected by kind.
public final class DevSettingsLiveDataObserver implements Observer {
  /**
   * Values 0 to 3 name specific handlers, and every other value, including 4 and negatives, goes
   * to the filter dialog's select-all handler.
   */
  public final int kind;

  public final Object target;

  public DevSettingsLiveDataObserver(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Both the target and the value are cast on each update, so a wrong pairing surfaces only when
    // the LiveData first emits.
    switch (kind) {
      case 0:
        DevSettingsActivity.onDevItems((DevSettingsActivity) target, (List) obj);
        return;
      case 1:
        ConfigDetailsActivity.handleActionDone((ConfigDetailsActivity) target, (String) obj);
        return;
      case 2:
        SendNotificationActivity.showToastMessage((SendNotificationActivity) target, (String) obj);
        return;
      case 3:
        LogActivity.showFilterDialog((LogActivity) target, (EmptyEvent) obj);
        return;
      default:
        // A kind outside 0 to 3 must therefore come with a LogFilterDialogFragment target and a
        // SelectAllBtnState value.
        LogFilterDialogFragment.onSelectAllBtnStateChanged((LogFilterDialogFragment) target, (LogFilterViewModel.SelectAllBtnState) obj);
        return;
    }
  }
}
