/**
 * Stands in for Baidu location's LocationClient (a device service): start() gives one fix on the
 * main looper to the registered listeners, unless stop() comes first. The fix comes from the system
 * properties baidu.location.lat, .lng, .city, .addr and .pois (comma-separated names), with fixed
 * defaults.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            List<Poi> pois = null;
            if (option.needPoiList) {
                pois = new ArrayList<Poi>();
                for (String name : System.getProperty("baidu.location.pois", "天安门,故宫博物院,王府井").split(",")) {
                    pois.add(new Poi(name.trim()));
                }
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("baidu.location.lat", "39.9087")),
                    Double.parseDouble(System.getProperty("baidu.location.lng", "116.3975")),
                    option.needAddress ? System.getProperty("baidu.location.city", "北京市") : null,
                    option.needAddress ? System.getProperty("baidu.location.addr", "北京市东城区东长安街") : null,
                    pois);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        handler.removeCallbacks(locate);
    }
}
