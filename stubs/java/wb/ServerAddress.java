package wb;

/**
 * Stand-in setting (the Xtremepush SDK is not served): the address of the push server, which
 * PushConnector.PushConfig takes as its default serverUrl. It points at this machine: the system
 * property "stub.server.url", else the environment variable STUB_SERVER_URL, else
 * http://127.0.0.1:8765 (the stand-in server, stubs/server; the requests' paths start with /push/).
 */
public final class ServerAddress {
    public static final String PROPERTY = "stub.server.url";

    private ServerAddress() {
    }

    public static String get() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.isEmpty()) {
            url = System.getenv("STUB_SERVER_URL");
        }
        if (url == null || url.isEmpty()) {
            url = "http://127.0.0.1:8765";
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
