/*
 * Base for helpers that fetch data for an activity with request parameters and report the result
 * through a CallBack.
 */
package com.hr1288.android.forhr.forhr.util;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public abstract class BaseModelUtil {
	/**校验之后读取数据*/
	public abstract void loadData(FragmentActivity activity,ArrayList<NameValuePair> params,CallBack callBack);
}
