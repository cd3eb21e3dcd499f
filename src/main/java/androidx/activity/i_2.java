/*
 * Interface extending t_2 that also exposes an OnBackPressedDispatcher.
 */
package androidx.activity;

import androidx.lifecycle.t_2;

public interface i_2
extends t_2 {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
