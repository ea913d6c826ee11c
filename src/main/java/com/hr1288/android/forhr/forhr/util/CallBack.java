/*
 * Receives a result as a string flag plus an untyped data object.
 */
package com.hr1288.android.forhr.forhr.util;

public interface CallBack {

	public void callBack(String flag,Object data);
	
}
