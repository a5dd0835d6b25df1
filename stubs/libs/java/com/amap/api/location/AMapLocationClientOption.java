package com.amap.api.location;

/**
 * Stand-in for AMap's location options.
 */
public class AMapLocationClientOption {

    /**
     * Hight_Accuracy (AMap's spelling) uses every enabled provider.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;
    boolean needAddress;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * One fix, then the client stops.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /**
     * Looks up city and address for the fix (Android's Geocoder).
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
