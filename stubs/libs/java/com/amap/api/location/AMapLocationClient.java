/*
 * Locates with the newest last-known fix of Android's enabled providers, or else their next
 * update, and finds addresses with Android's Geocoder, unlike AMap's client, which uses its own
 * positioning and address service.
 */
package com.amap.api.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's location client (location service): answers from Android's
 * LocationManager, with the newest last-known fix of the enabled providers or else their next
 * update. Results reach the listener on the main thread.
 */
@SuppressLint("MissingPermission")
public class AMapLocationClient {

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final LocationListener updates = this::onFix;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            report(new AMapLocation("", 12));
            return;
        }
        List<String> providers = manager.getProviders(true);
        if (providers.isEmpty()) {
            report(new AMapLocation("", 13));
            return;
        }
        stopLocation();
        started = true;
        Location last = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        if (last != null) {
            onFix(last);
            if (option.onceLocation) return;
        }
        for (String provider : providers) {
            // Providers are polled each second, a fixed period, where AMap's client uses the
            // interval set in its options.
            manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onFix(Location location) {
        if (!started) return;
        if (option.onceLocation) stopLocation();
        AMapLocation result = new AMapLocation(location);
        if (!option.needAddress || !Geocoder.isPresent()) {
            report(result);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    result.setAddress(address.getLocality(), address.getAddressLine(0));
                }
            } catch (Exception ignore) {
                // No address: the fix is reported without one.
            }
            report(result);
        }).start();
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(AMapLocation location) {
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }
}
