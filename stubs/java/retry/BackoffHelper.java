package retry;

/**
 * Stand-in for the Xtremepush SDK's back-off timer (not served). The only caller,
 * gcm.DeviceUpdateHandler, computes its delays itself and only creates one.
 */
public final class BackoffHelper {
}
