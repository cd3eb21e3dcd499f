/*
 * Holds a LiveData Observer whose fixed kind selects one static handler per change, passing the
 * stored target and the new value. The handlers cover the config, error and log screens, and the
 * creator must pair each kind with a matching target and value type.
 */
package com.dalneria.dev_settings.config;

import androidx.lifecycle.Observer;

import events.EmptyEvent;

import com.dalneria.error.presentation.ErrorViewModel;
import com.dalneria.logging.presentation.LogActivity;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment;

import java.util.List;

// Dispatches LiveData updates to the handler selected by kind.
public final class ConfigDetailsObserver implements Observer {
  public final int kind;

  public final Object target;

  public ConfigDetailsObserver(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Kinds 0 to 2 select specific handlers; any other value goes to the filter dialog's close
    // handler, which needs a LogFilterDialogFragment target and an EmptyEvent value.
    switch (kind) {
      case 0:
        ConfigDetailsActivity.handleSaveVisibilityChanged((ConfigDetailsActivity) target, (Boolean) obj);
        return;
      case 1:
        ErrorViewModel.updateSecondaryButtonState((ErrorViewModel) target, (Boolean) obj);
        return;
      case 2:
        // The value is cast to a raw List, so element types are not checked here.
        LogActivity.setLogsAdapter((LogActivity) target, (List) obj);
        return;
      default:
        LogFilterDialogFragment.onCloseDialog((LogFilterDialogFragment) target, (EmptyEvent) obj);
        return;
    }
  }
}
