/* Plain stand-in for Umeng's update service (UmengUpdateAgent): there is no update server here, so a check
 * answers that there is no newer version, with a log line and no UI. */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    private UmengUpdateAgent() { }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "Update check: no newer version");
    }
}
