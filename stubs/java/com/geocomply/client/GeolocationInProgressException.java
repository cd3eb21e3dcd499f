// Stand-in for the GeoComply client SDK (not served): one of the exceptions the app catches around the client.
package com.geocomply.client;

public class GeolocationInProgressException extends Exception {
    public GeolocationInProgressException(String message) { super(message); }
}
