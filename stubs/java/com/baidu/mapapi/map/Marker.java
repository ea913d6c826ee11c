/* Plain stand-in for the Baidu map SDK's Marker: one added MarkerOptions, shown by MapView as one small image view. */
package com.baidu.mapapi.map;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private BitmapDescriptor icon;
    /** The view MapView shows for this marker; its tag is this Marker. */
    ImageView view;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    /** The very LatLng instance given to MarkerOptions.position. */
    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (view != null) {
            MapView.showIcon(view, icon);
        }
    }
}
