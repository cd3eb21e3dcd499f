package gcm;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONObject;

import wb.DeviceStore;

/**
 * Stand-in for the Xtremepush SDK's connection layer (not served): JSON posts to the push server
 * (the "server_url" preference) through loopj's AsyncHttpClient. The app turns certificate pinning
 * off (pinningEnabled = false, the only value it sets), so nothing is pinned.
 */
public final class ConnectionManager {
    public static boolean pinningEnabled = true;

    private static AsyncHttpClient client;

    private ConnectionManager() {
    }

    public static void post(Context context, String path, JSONObject body, ResponseHandlerInterface handler) {
        client().post(context, DeviceStore.getServerUrl(context) + path,
                new StringEntity(body.toString(), ContentType.APPLICATION_JSON), "application/json", handler);
    }

    private static synchronized AsyncHttpClient client() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }
}
