package ob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gcm.RegisterOnServerHandler;
import gcm.RegistrationManager;

/**
 * Stand-in for the Xtremepush SDK's local broadcast receiver (not served): message broadcasts go
 * to the connector, registration requests to RegistrationManager.
 */
public final class MessageReceiver extends BroadcastReceiver {
    private final PushConnector connector;

    public MessageReceiver(PushConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ie.imobile.extremepush.action_message".equals(action)) {
            connector.processIntent(intent, action);
        } else if ("ie.imobile.extremepush.register_on_server_please".equals(action)) {
            RegistrationManager.register(context, new RegisterOnServerHandler(context));
        }
    }
}
