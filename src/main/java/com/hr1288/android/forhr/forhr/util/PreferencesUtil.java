/*
 * Static helpers that read and write boolean, int and string values in the private preferences
 * file named by Constants.PREF_FILE. Each call looks the file up again; the writers commit
 * synchronously, and the readers return false, 0 or an empty string when the key is absent.
 */
package com.hr1288.android.forhr.forhr.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

	public static void addBoolean(Context context, String key, boolean value) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				Constants.PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean(key, value);
		// commit writes before returning, so a read made right after this call sees the new value.
		editor.commit();
	}

	public static boolean readBoolean(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				Constants.PREF_FILE, Context.MODE_PRIVATE);
		// Without a stored value this returns false, so a flag that was never written reads the
		// same as one set to false.
		return preferences.getBoolean(key, false);
	}

	public static void addInt(Context context, String key, int value) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				Constants.PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int readInt(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				Constants.PREF_FILE, Context.MODE_PRIVATE);
		// Without a stored value this returns 0, so an unset key cannot be told apart from a
		// stored 0.
		return preferences.getInt(key, 0);
	}

	public static String readString(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				Constants.PREF_FILE, Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}

	public static void addString(Context context, String key, String value) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				Constants.PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
