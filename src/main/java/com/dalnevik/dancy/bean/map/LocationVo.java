/*
 * Location snapshot built only through getLocationVo, which copies coordinates, city and address
 * out of an AMapLocation.
 */
package com.dalnevik.dancy.bean.map;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果; 未定位时经纬度为 0, 城市和地址为空
 */
public class LocationVo {

    private double lat;
    private double lng;
    private String city;
    private String address;

    /**
     * Copies four values into a new instance without a null check, so a null location throws
     * NullPointerException on its first read.
     */
    public static LocationVo getLocationVo(AMapLocation location) {
        LocationVo vo = new LocationVo();
        vo.lat = location.getLatitude();
        vo.lng = location.getLongitude();
        vo.city = location.getCity();
        vo.address = location.getAddress();
        return vo;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
