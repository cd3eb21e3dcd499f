// Stand-in for the GeoComply client SDK (not served): one of the exceptions the app catches around the client.
package com.geocomply.client;

public class PermissionNotGrantedException extends Exception {
    public PermissionNotGrantedException(String message) { super(message); }
}
