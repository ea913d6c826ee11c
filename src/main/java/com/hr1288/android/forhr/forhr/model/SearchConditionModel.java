/*
 * Collects resume search filters in public fields and serializes them to JSON through toString.
 */
package com.hr1288.android.forhr.forhr.model;

import com.google.gson.Gson;

public class SearchConditionModel extends BaseModel {

	private static final long serialVersionUID = 627108850087883379L;

	public String key = "";

	// 高级搜索
	public int gender = -1;

	public String expectedJobFunction = "";

	public int updateDay = 0;

	public String expectedLocation = "";

	public String industry = "";

	public int minAge = -1;

	public int maxAge = -1;

	public int computerLevel = -1;
	
	public int educationMinLevel = -1;

	public int educationMaxLevel = -1;

	public String major = "";
	
	public int languageGrade = -1;

	public int minWorkYears = -1;

	public int maxWrokYears = -1;

	public int expMinSalary = -1;

	public int expMaxSalary = -1;
	
	public int minCurrentSalary = -1;

	public int maxCurrentSalary = -1;
	
	public int availabilityDay = -1;
	
	public int isSearch = 0;
	
	public boolean isAdvancedSearch = true;

	/**
	 * 转化为json
	 */
	public String toString() {
		// Builds a new Gson on each call. Keys are the field names as spelled, such as
		// maxWrokYears, and the static serialVersionUID is left out; a default instance gives
		// values like "gender":-1 and "isAdvancedSearch":true.
		return new Gson().toJson(this);
	}

}
