/*
 * Keeps a Handler and a runnable given at construction. When a dialog is dismissed, onDismiss
 * passes both of them, together with that dialog, to the static
 * WebViewHandler.removeModalDismissCallback.
 */
package com.dalneria.handler;

import android.content.DialogInterface;
import android.os.Handler;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final Runnable runnable;
    public final Handler handler;

    public WebViewDismissListener(Handler handler, com.google.firebase.installations.b_2 runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WebViewHandler.removeModalDismissCallback(this.handler, this.runnable, dialogInterface);
    }
}
