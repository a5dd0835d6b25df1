package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location result: an Android Location plus an error code (0 success,
 * 12 no location permission, 13 no location provider enabled) and the address found for it.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String city = "";
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String city, String address) {
        this.city = city == null ? "" : city;
        this.address = address == null ? "" : address;
    }
}
