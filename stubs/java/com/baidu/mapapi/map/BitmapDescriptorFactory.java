/* Plain stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes BitmapDescriptors from drawable resources. */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
