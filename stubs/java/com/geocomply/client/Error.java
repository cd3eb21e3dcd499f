// Stand-in for the GeoComply client SDK (not served): the error codes of a failed request (the ones the app
// compares, and the two this stand-in reports for a device without location).
package com.geocomply.client;

public enum Error {
    LICENSE_EXPIRED(602, false),
    CLIENT_LICENSE_UNAUTHORIZED(603, false),
    INVALID_LICENSE_FORMAT(604, false),
    PERMISSIONS_NOT_GRANTED(620, false),
    PRECISE_LOCATION_PERMISSION_NOT_GRANTED(621, false),
    BLUETOOTH_PERMISSIONS_NOT_GRANTED(622, false),
    LOCATION_SERVICES_DISABLED(630, false),
    LOCATION_UNAVAILABLE(631, true);

    private final int code;
    private final boolean needRetry;

    Error(int code, boolean needRetry) {
        this.code = code;
        this.needRetry = needRetry;
    }

    public int getCode() { return code; }

    public boolean isNeedRetry() { return needRetry; }
}
