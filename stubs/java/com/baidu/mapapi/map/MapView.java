/* Plain stand-in for the Baidu map SDK's MapView (a renderer, not rebuilt): no tiles, no geography. It shows one
 * small clickable ImageView per marker (tagged with its Marker), in a grid in the order added, and below them the
 * view of the InfoWindow being shown, if any. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lays markers out as a grid of cells 40 dp square, with width / cell columns (at least one), and
 * puts the info window's view below the last row; markerRows gives that row count to both
 * measuring and layout.
 */
public class MapView extends ViewGroup {

    private final BaiduMap map = new BaiduMap(this);
    private final BaiduMapOptions options;
    private final int cell;
    private View infoView;
    private boolean zoomControlsShown = true;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        this.options = options;
        cell = Math.round(40 * context.getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only stored: nothing reads zoomControlsShown, whereas the SDK's MapView shows or hides its
     * zoom buttons.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * These lifecycle calls do nothing here; the SDK's MapView uses them to pause, resume and free
     * its map rendering.
     */
    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    /** The view of the InfoWindow being shown, or null. */
    public View getInfoWindowView() {
        return infoView;
    }

    void addMarkerView(final Marker marker) {
        marker.view = new ImageView(getContext());
        marker.view.setTag(marker);
        marker.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerTapped(marker);
            }
        });
        showIcon(marker.view, marker.getIcon());
        addView(marker.view);
    }

    static void showIcon(ImageView view, BitmapDescriptor icon) {
        if (icon == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(icon.getResourceId());
        }
    }

    void setInfoView(View view) {
        if (infoView != null) {
            removeView(infoView);
        }
        infoView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    void removeAllShown() {
        removeAllViews();
        infoView = null;
    }

    private int markerRows(int width) {
        int markers = getChildCount() - (infoView == null ? 0 : 1);
        int columns = Math.max(1, width / cell);
        return (markers + columns - 1) / columns;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 8 * cell : MeasureSpec.getSize(widthSpec);
        int height = markerRows(width) * cell;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != infoView) {
                child.measure(cellSpec, cellSpec);
            }
        }
        if (infoView != null) {
            infoView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += infoView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = Math.max(1, (r - l) / cell);
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != infoView) {
                int left = (index % columns) * cell;
                int top = (index++ / columns) * cell;
                child.layout(left, top, left + cell, top + cell);
            }
        }
        if (infoView != null) {
            int top = markerRows(r - l) * cell;
            infoView.layout(0, top, infoView.getMeasuredWidth(), top + infoView.getMeasuredHeight());
        }
    }
}
