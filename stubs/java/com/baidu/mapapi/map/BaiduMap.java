/* Plain stand-in for the Baidu map SDK's BaiduMap: keeps the markers, the info window and the my-location settings,
 * and passes a tap on a marker's view to the OnMarkerClickListener. No geography: MapView only lists the markers. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindow infoWindow;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private int mapType = 1;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Adds a marker (the only kind of overlay here) and returns its Marker. */
    public Overlay addOverlay(OverlayOptions options) {
        MarkerOptions markerOptions = (MarkerOptions) options;
        Marker marker = new Marker(markerOptions.position, markerOptions.icon);
        markers.add(marker);
        mapView.addMarkerView(marker);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    /** Shows the window's view in the MapView in place of any window shown before. */
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.setInfoView(window == null ? null : window.view);
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        infoWindow = null;
        mapView.removeAllShown();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Keeps the fix; null (no fix yet) is accepted. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void setMapType(int type) {
        mapType = type;
    }
}
