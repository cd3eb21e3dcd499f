package wb;

import java.util.HashMap;

/** Stand-in for the Xtremepush SDK's deeplink routes (not served): route to activity id. */
public final class UrlRegistry {
    public static HashMap<String, Integer> routes = new HashMap<>();

    private UrlRegistry() {
    }
}
