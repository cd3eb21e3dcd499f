// Stand-in for the GeoComply client SDK (not served): one of the exceptions the app catches around the client.
package com.geocomply.client;

public class ClientDeviceConfigListenerNotFoundException extends Exception {
    public ClientDeviceConfigListenerNotFoundException(String message) { super(message); }
}
