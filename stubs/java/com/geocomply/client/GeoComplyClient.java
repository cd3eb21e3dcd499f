// Stand-in for the GeoComply client SDK (not served): only the members the app calls. A request reads the last
// location the device's LocationManager knows (under Robolectric: what the test put there) and answers on the
// main thread with a geopacket, Base64 of a small JSON of that location and of the request's user, session,
// reason and custom fields; no location services or no location answer with an Error.
package com.geocomply.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoComplyClient implements IGeoComplyClient {
    private final Context context;
    private final Map<String, String> customFields = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private GeoComplyClientDeviceConfigListener deviceConfigListener;
    private GeoComplyClientListener eventListener;
    private String requestUUID = UUID.randomUUID().toString();
    private String userSessionId, userId, reason, phoneNumber, license;
    private boolean inProgress;

    public GeoComplyClient(Context context) throws PermissionNotGrantedException {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionNotGrantedException("ACCESS_FINE_LOCATION not granted");
        }
        this.context = context.getApplicationContext();
    }

    public String getRequestUUID() { return requestUUID; }

    public void setDeviceConfigEventListener(GeoComplyClientDeviceConfigListener listener) { deviceConfigListener = listener; }

    public void setEventListener(GeoComplyClientListener listener) { eventListener = listener; }

    public void setUserSessionID(String id) { userSessionId = id; }

    public void setUserId(String id) { userId = id; }

    public void setGeolocationReason(String reason) { this.reason = reason; }

    public void setUserPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public void setLicense(String license) throws InvalidLicenseFormatException {
        if (license == null || license.trim().isEmpty()) throw new InvalidLicenseFormatException("empty license");
        this.license = license;
    }

    public Map<String, String> getCustomFields() { return customFields; }

    @Override
    public void requestGeolocation() throws PermissionNotGrantedException, InvalidLicenseFormatException,
            ClientDeviceConfigListenerNotFoundException, GeolocationInProgressException {
        if (deviceConfigListener == null) throw new ClientDeviceConfigListenerNotFoundException("no device config listener");
        if (license == null) throw new InvalidLicenseFormatException("no license");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionNotGrantedException("ACCESS_FINE_LOCATION not granted");
        }
        if (inProgress) throw new GeolocationInProgressException("a geolocation is in progress");
        inProgress = true;
        requestUUID = UUID.randomUUID().toString();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isLocationEnabled()) {
            if (!deviceConfigListener.onLocationServicesDisabled(EnumSet.allOf(LocationServiceType.class))) {
                fail(Error.LOCATION_SERVICES_DISABLED, "Location services are disabled");
            } else {
                inProgress = false;
            }
            return;
        }
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            fail(Error.LOCATION_UNAVAILABLE, "No location available");
            return;
        }
        final String packet = packet(location);
        main.post(() -> {
            inProgress = false;
            if (eventListener != null) eventListener.onGeolocationAvailable(packet);
        });
    }

    private void fail(Error error, String message) {
        main.post(() -> {
            inProgress = false;
            if (eventListener != null) eventListener.onGeolocationFailed(error, message);
        });
    }

    /**
     * The packet is plain JSON in Base64, built on the device from the last known location alone.
     * A geopacket from the GeoComply SDK comes encrypted from its own service, so no code that
     * decodes this packet can read a real one.
     */
    private String packet(Location location) {
        try {
            JSONObject json = new JSONObject()
                .put("requestUUID", requestUUID).put("userId", userId).put("sessionId", userSessionId)
                .put("reason", reason).put("phone", phoneNumber).put("license", license)
                .put("lat", location.getLatitude()).put("lon", location.getLongitude())
                .put("acc", location.getAccuracy()).put("time", location.getTime())
                .put("customFields", new JSONObject(customFields));
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
