// Stand-in for the GeoComply client SDK (not served): asked when the device's location services are off;
// returning true means the app deals with it, false fails the request.
package com.geocomply.client;

import java.util.Set;

public interface GeoComplyClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set<IGeoComplyClient.LocationServiceType> disabled);
}
