/** Stands in for Baidu location's BDLocation: a fix with, when asked for, its city, address and POIs. */
package com.baidu.location;

import java.util.List;

/**
 * Built only by this stub's LocationClient; city, address and POIs are null unless requested.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String addrStr;
    private final List<Poi> poiList;

    BDLocation(double latitude, double longitude, String city, String addrStr, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
