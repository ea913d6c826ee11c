/*
 * Holds a resume's privacy settings: who may see it, a keyword list of companies to hide from, and
 * the resume type, each set as a code or as text.
 */
package com.hr1288.android.forhr.forjob.domain;

/**
 * 保密信息
 * 
 */
public class ConfidentialInfo extends SuperInfo {
	private static final long serialVersionUID = -8426188135638401257L;
	/**
	 * 简历主键
	 */
	public String ResumeGuid = "";
	/**
	 * 简历公开设置
	 */
	public CodeInfo ConfidentialSetting = new CodeInfo();
	/**
	 * 单位名称保密列表
	 */
	public String BlockCompanyKeywordList = "";
	/**
	 * 简历类型
	 */
	public CodeInfo ResumeType = new CodeInfo();
}
