/* Plain stand-in for the Baidu map SDK's BaiduMapRoutePlan: hands a transit route to whatever map app the device has,
 * as an ACTION_VIEW intent of a geo: URI. The URI's point is the end (with its name as the label); the start point
 * and name ride along as the "saddr" parameter, and "mode=transit" names the kind of route, e.g.
 * geo:31.2,121.5?q=31.2,121.5(Company)&saddr=31.1,121.4(Here)&mode=transit */
package com.baidu.mapapi.utils.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;

public final class BaiduMapRoutePlan {

    private static final String TAG = "BaiduMapRoutePlan";

    private BaiduMapRoutePlan() { }

    /**
     * Starts the view intent. Returns false when no app takes it (only logged).
     * @throws BaiduMapAppNotSupportNaviException when the option has no end point
     */
    public static boolean openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        if (option == null || option.endPoint == null) {
            throw new BaiduMapAppNotSupportNaviException("a route needs an end point");
        }
        String end = point(option.endPoint);
        StringBuilder uri = new StringBuilder("geo:").append(end)
                .append("?q=").append(end).append(label(option.endName));
        if (option.startPoint != null) {
            uri.append("&saddr=").append(point(option.startPoint)).append(label(option.startName));
        }
        uri.append("&mode=transit");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can show the route " + uri);
            return false;
        }
    }

    private static String point(LatLng point) {
        return point.latitude + "," + point.longitude;
    }

    private static String label(String name) {
        return name == null || name.isEmpty() ? "" : "(" + Uri.encode(name) + ")";
    }
}
