/*
 * Holds one static list shared by every SelectMoreArea2 instance, which stays in memory until
 * deleteRes clears it.
 */
package com.hr1288.android.forhr.forjob.activity;

import com.hr1288.android.forhr.forjob.domain.CodeInfo;

import java.util.ArrayList;

/**
 * 多选地区(SelectMoreArea2)的当前选择
 */
public class SelectMoreArea {

	public static ArrayList<CodeInfo> selectedList = new ArrayList<CodeInfo>();

	/**
	 * 清空选择
	 */
	public static void deleteRes() {
		selectedList.clear();
	}
}
