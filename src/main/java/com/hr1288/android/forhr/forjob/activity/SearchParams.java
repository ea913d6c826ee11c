/*
 * Holds the job search criteria as one Serializable object, so it can travel between screens as an
 * Intent extra. Each criterion starts as a fresh CodeInfo and the keyword starts as an empty
 * string.
 */
package com.hr1288.android.forhr.forjob.activity;

import com.hr1288.android.forhr.forjob.domain.CodeInfo;

import java.io.Serializable;

/**
 * 职位搜索条件(由职位搜索页交给 JobSearchResult)；未选的条件 Code 为 "0"、CN 为空
 */
public class SearchParams implements Serializable {

	/**
	 * A fixed value keeps the serialized form matching across builds as long as the fields stay
	 * the same.
	 */
	private static final long serialVersionUID = 1L;

	/** 关键字类型 */
	public CodeInfo keytype = new CodeInfo();
	public String keyword = "";
	/** 工作地区 */
	public CodeInfo location = new CodeInfo();
	/** 行业 */
	public CodeInfo industry = new CodeInfo();
	/** 职能 */
	public CodeInfo jobfunction = new CodeInfo();
	/** 发布日期 */
	public CodeInfo pubdate = new CodeInfo();
}
