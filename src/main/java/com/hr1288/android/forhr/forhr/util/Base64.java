package com.hr1288.android.forhr.forhr.util;

/**
 * Base64 解码, handed on to android.util.Base64.
 */
public class Base64 {

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
