package util;

import android.content.Context;

/** Stand-in for the Xtremepush SDK's carrier name store (not served). */
public final class CarrierStore {
    private CarrierStore() {
    }

    public static void saveCarrierName(Context context, String carrierName) {
        context.getSharedPreferences("gcmlib_pref", 0).edit().putString("SHARED_SAVED_CARRIER_NAME", carrierName).apply();
    }
}
