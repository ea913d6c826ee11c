/* Plain stand-in for the Baidu location SDK's LocationClient: gets fixes from Android's own LocationManager (the
 * application context's one) on the GPS and network providers that exist, and passes each to its
 * BDLocationListeners on the main thread; start() also passes on the newest last known fix at once, if any. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final String TAG = "LocationClient";
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    };

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        locationManager = (LocationManager) (app != null ? app : context).getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Asks for updates every second; a missing permission is only logged. */
    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        Location newest = null;
        List<String> existing = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (existing.contains(provider)) {
                try {
                    locationManager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                        newest = last;
                    }
                } catch (SecurityException e) {
                    Log.w(TAG, "No permission for location provider " + provider);
                }
            }
        }
        if (newest != null) {
            deliver(newest);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager.removeUpdates(updates);
        }
    }

    private void deliver(Location location) {
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
