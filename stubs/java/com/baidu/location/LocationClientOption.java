/** Stands in for Baidu location's options: whether a fix carries its address and its POIs. */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean needPoiList;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }
}
