/* Plain stand-in for the Baidu map SDK's BaiduMapOptions: keeps the starting MapStatus. */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus status) {
        this.mapStatus = status;
        return this;
    }
}
