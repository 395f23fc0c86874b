package com.quarevio.lbjhinvestment.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quarevio.lbjhinvestment.base.MApplication;

/**
 * 百度定位: each request asks a new location client for one fix and hands it to the caller on the
 * main thread; stopLocation cancels the latest request if its fix has not come yet. needAddress
 * also asks for the city, the address and the nearby POIs.
 */
public class ToolLocation {

    public interface InterfaceBDLocation {
        void onLocationSuccess(BDLocation location);
    }

    private static LocationClient mLocationClient;

    public static void requestLocation(final InterfaceBDLocation callback, boolean needAddress) {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(needAddress);
        option.setIsNeedLocationPoiList(needAddress);
        mLocationClient = new LocationClient(MApplication.gainContext());
        final LocationClient client = mLocationClient;
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                if (mLocationClient == client) {
                    mLocationClient = null;
                }
                callback.onLocationSuccess(location);
            }
        });
        mLocationClient.start();
    }

    public static void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }
}
