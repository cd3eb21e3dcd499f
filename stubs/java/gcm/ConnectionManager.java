package gcm;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

import wb.DeviceStore;

/**
 * Stand-in for the Xtremepush SDK's connection layer (not served): JSON posts to the push server
 * (the "server_url" preference) through loopj's AsyncHttpClient. With pinningEnabled, an https
 * server's key (X.509 encoding, upper-case hex) must also be one of publicKeys (PushConfig's set).
 */
public final class ConnectionManager {
    public static boolean pinningEnabled = true;
    public static Set<String> publicKeys;

    private static AsyncHttpClient client;
    private static boolean clientPinned;

    private ConnectionManager() {
    }

    public static void post(Context context, String path, JSONObject body, ResponseHandlerInterface handler) {
        client().post(context, DeviceStore.getServerUrl(context) + path,
                new StringEntity(body.toString(), ContentType.APPLICATION_JSON), "application/json", handler);
    }

    private static synchronized AsyncHttpClient client() {
        if (client == null || clientPinned != pinningEnabled) {
            client = new AsyncHttpClient();
            clientPinned = pinningEnabled;
            if (clientPinned) {
                client.setSSLSocketFactory(new SSLSocketFactory(pinnedContext()));
            }
        }
        return client;
    }

    private static SSLContext pinnedContext() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            final X509TrustManager system = (X509TrustManager) factory.getTrustManagers()[0];
            X509TrustManager pinning = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    system.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    system.checkServerTrusted(chain, authType);
                    StringBuilder key = new StringBuilder();
                    for (byte b : chain[0].getPublicKey().getEncoded()) {
                        key.append(String.format("%02X", b));
                    }
                    if (publicKeys == null || !publicKeys.contains(key.toString())) {
                        throw new CertificateException("server key not pinned");
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return system.getAcceptedIssuers();
                }
            };
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{pinning}, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
