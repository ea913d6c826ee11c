/* Plain stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap (here only a Marker). */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
