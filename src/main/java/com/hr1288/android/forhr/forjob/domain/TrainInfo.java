/*
 * Holds one training entry of a resume, linked by ResumeGuid and keyed by its own Guid. Dates,
 * organization, course, certificate, description and location are all text fields that start
 * empty.
 */
package com.hr1288.android.forhr.forjob.domain;

/**
 * 培训经历信息
 * 
 */
public class TrainInfo extends SuperInfo {
	private static final long serialVersionUID = 3261197235690413637L;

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
	 * 机构名称
	 */
	public String OrganizationName = "";
	/**
	 * 课程名称
	 */
	public String CourseName = "";
	/**
	 * 证书
	 */
	public String Specification = "";
	/**
	 * 描述
	 */
	public String Description = "";
	/**
	 * 地点
	 */
	public String Location = "";
}
