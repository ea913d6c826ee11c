/*
 * Holds one job entry of a resume, linked by ResumeGuid and keyed by its own Guid, with dates,
 * company and title as text. MonthlySalary stays null until set, and KeepSalaryConfidential is a
 * CodeInfo choice.
 */
package com.hr1288.android.forhr.forjob.domain;

/**
 * 工作经历信息
 * 
 */
public class WorkExperienceInfo extends SuperInfo {
	private static final long serialVersionUID = -1642246731470499677L;

	/**
	 * 主键
	 */
	public String Guid = "";
	/**
	 * 简历主键
	 */
	public String ResumeGuid = "";
	/**
	 * 起始日期
	 */
	public String StartDate = "";
	/**
	 * 结束日期
	 */
	public String EndDate = "";
	/**
	 * 企业名称
	 */
	public String CompanyName = "";
	/**
	 * 职务或头衔
	 */
	public String Title = "";
	/**
	 * 月工资（保密）
	 */
	public Double MonthlySalary;
	/**
	 * 是否保密
	 */
	public CodeInfo KeepSalaryConfidential = new CodeInfo();
	
	/**
	 * 描述
	 */
	public String Description = "";
}
