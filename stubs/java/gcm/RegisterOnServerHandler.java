package gcm;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Stand-in for the Xtremepush SDK's registration holder (not served): the context to register. */
public final class RegisterOnServerHandler {
    public final WeakReference<Context> contextRef;

    public RegisterOnServerHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
