package common;

/** Stand-in for the Xtremepush SDK's string helper (not served). */
public final class Constants {
    private Constants() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
