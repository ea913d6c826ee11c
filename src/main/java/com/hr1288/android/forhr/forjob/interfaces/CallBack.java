/*
 * Single-method callback that receives one untyped result object.
 */
package com.hr1288.android.forhr.forjob.interfaces;

/**
 * 带一个结果的回调
 */
public interface CallBack {
	void callBack(Object object);
}
