package com.amap.api.location;

/**
 * Stand-in for AMap's location listener (location service). Called on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
