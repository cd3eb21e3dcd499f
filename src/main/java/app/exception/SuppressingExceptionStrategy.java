/*
 * Attaches one exception to another as suppressed when the runtime allows it, otherwise defers to
 * the parent strategy. The Android SDK level is read once by reflection in a nested holder; a
 * missing, failed or non-positive lookup is stored as null and counts as allowing addSuppressed.
 */
package app.exception;

import android.os.Build;

import nd.h_2;

public class SuppressingExceptionStrategy extends id.a_2 {

    /**
     * Adds the specified `exception` to the list of suppressed exceptions of
     * the specified `cause` exception.
     */
    @Override
    public final void a(Throwable cause, Throwable exception) {
        h_2.f(cause, "cause");
        h_2.f(exception, "exception");

        // For example SDK 19 or higher, or no SDK found, takes the addSuppressed path, while SDK
        // 18 falls back to super.
        boolean canAddSuppressed = AndroidSdkVersion.sdkInt == null
                || AndroidSdkVersion.sdkInt >= Build.VERSION_CODES.KITKAT;

        if (canAddSuppressed) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }

    public static final class AndroidSdkVersion {

        public static final Integer sdkInt;

        static {
            Integer version;
            try {
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Object value = cls.getField("SDK_INT").get(null);
                version = (Integer) ((value instanceof Integer) ? value : null);
            } catch (Throwable unused) {
                version = null;
            }

            sdkInt = version != null && version > 0 ? version : null;
        }
    }
}
