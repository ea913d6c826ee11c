/*
 * Holds one education entry of a resume, linked by ResumeGuid and keyed by its own Guid. Dates,
 * school and major names are text, and degree and subject are CodeInfo values.
 */
package com.hr1288.android.forhr.forjob.domain;

/**
 * 教育经历信息
 * 
 */
public class EducationInfo extends SuperInfo {
	private static final long serialVersionUID = -4925306996033288574L;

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
	 * 学校名称
	 */
	public String SchoolName = "";
	/**
	 * 学历
	 */
	public CodeInfo Degree = new CodeInfo();
	/**
	 *
	 * 学科类别
	 */
	public CodeInfo Specialty = new CodeInfo();
	/**
	 * 专业名称
	 */
	public String MajorName = "";
	/**
	 * 描述
	 */
	public String Description = "";
}
