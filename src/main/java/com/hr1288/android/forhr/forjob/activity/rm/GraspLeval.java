/*
 * Reuses SelectDegree's list and its "CodableInfo" result with its own title and four levels, set
 * in the constructor before onCreate reads them.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

/**
 * 选择掌握程度(英语、计算机水平)，所选的 CodeInfo 以 "CodableInfo" 带回
 */
public class GraspLeval extends SelectDegree {

	public GraspLeval() {
		titleText = "掌握程度";
		codes = new String[][] { { "1", "一般" }, { "2", "良好" }, { "3", "熟练" }, { "4", "精通" } };
	}
}
