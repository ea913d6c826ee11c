/* Plain stand-in for the Baidu map SDK's OverlayOptions: what to add to a BaiduMap (here only MarkerOptions). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
