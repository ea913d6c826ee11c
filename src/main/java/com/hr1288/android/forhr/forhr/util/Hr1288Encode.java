package com.hr1288.android.forhr.forhr.util;

import java.nio.charset.Charset;

/**
 * 登录密码编码: the password goes to UserLogin as the Base64 of its UTF-8 bytes (one line, no
 * wrapping).
 */
public class Hr1288Encode {

	public static String encode(String str) {
		return android.util.Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), android.util.Base64.NO_WRAP);
	}
}
