/*
 * Static wrappers that read and write one private SharedPreferences file; keys that were never set
 * read as false, 0 or the empty string.
 */
package com.hr1288.android.forhr.forjob.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 求职端的偏好设置，存在自己的文件里，与招聘端的登录信息互不覆盖
 */
public class PreferencesUtil {

	private static final String PREF_FILE = "com.hr1288.android.forjob.prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
	}

	public static void addBoolean(Context context, String key, boolean value) {
		// commit writes before returning, and its boolean result is not passed on to the caller.
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static boolean readBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void addInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static int readInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static String readString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void addString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}
}
