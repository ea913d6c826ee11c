/*
 * Holds selected search choices as public fields: each label starts as 不限, and selectedJobTypes
 * starts as an empty list, not null, until it is reassigned.
 */
package com.hr1288.android.forhr.forhr.model;

import java.util.ArrayList;

public class SearchSelectedArgs extends BaseModel {

	private static final long serialVersionUID = -799073385123439264L;
	public boolean isNormal = true;
	public String selectedResumeGuidName = "";
	public String selectedGender = "不限";
	public String selectedJobType = "不限";
	public String selectedJobArea = "不限";
	public String selectedUpdateTime = "不限";
	public ArrayList<CodeInfo> selectedJobTypes = new ArrayList<CodeInfo>();// 多行业选择

}
