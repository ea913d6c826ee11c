/*
 * BroadcastReceiver whose onReceive takes no action on any intent it receives.
 */
package com.hr1288.android.forhr.forjob.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 地图SDK的广播接收器(密钥校验、网络出错)
 */
public class SDKReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
