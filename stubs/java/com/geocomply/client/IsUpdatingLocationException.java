// Stand-in for the GeoComply client SDK (not served): one of the exceptions the app catches around the client.
package com.geocomply.client;

public class IsUpdatingLocationException extends Exception {
    public IsUpdatingLocationException(String message) { super(message); }
}
