/* Plain stand-in for the Baidu map SDK's SDKInitializer: there is no native engine or key check to set up. */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private SDKInitializer() { }

    /** Does nothing else: the stand-in map needs no start-up. */
    public static void initialize(Context context) { }
}
