// Stand-in for the GeoComply client SDK (not served): the client's interface, with the location service kinds
// its device-config listener is told about.
package com.geocomply.client;

public interface IGeoComplyClient {
    enum LocationServiceType { GPS, NETWORK }

    void requestGeolocation() throws PermissionNotGrantedException, InvalidLicenseFormatException,
        ClientDeviceConfigListenerNotFoundException, GeolocationInProgressException;
}
