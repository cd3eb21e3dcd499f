package ob;

import android.content.Context;

import gcm.RegisterOnServerHandler;
import gcm.RegistrationManager;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Xtremepush SDK's start-of-foreground task (not served): registers the device
 * with the push server (RegistrationManager sends only what the server does not know yet).
 */
public final class PushClient {
    private final WeakReference<Context> contextRef;

    public PushClient(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    public void execute() {
        Context context = contextRef.get();
        if (context != null) {
            Context appContext = context.getApplicationContext();
            RegistrationManager.register(appContext, new RegisterOnServerHandler(appContext));
        }
    }
}
