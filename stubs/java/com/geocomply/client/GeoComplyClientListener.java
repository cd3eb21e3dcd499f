// Stand-in for the GeoComply client SDK (not served): receives the geopacket or the error of a request.
package com.geocomply.client;

public interface GeoComplyClientListener {
    void onGeolocationAvailable(String geopacket);

    void onGeolocationFailed(Error error, String message);
}
