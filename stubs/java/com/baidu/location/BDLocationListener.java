/** Stands in for Baidu location's listener: receives each fix. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
