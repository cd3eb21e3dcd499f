package rb;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Xtremepush SDK's geo system (not served). Location tracking needs Google Play
 * services location, which the build does not have, so initialising only keeps the context.
 */
public final class GeoManager {
    private static WeakReference<Context> contextRef;

    private GeoManager() {
    }

    public static boolean isInitialised() {
        return contextRef != null && contextRef.get() != null;
    }

    public static void initialise(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
