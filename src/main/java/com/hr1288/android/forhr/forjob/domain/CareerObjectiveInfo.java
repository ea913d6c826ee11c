/*
 * Holds a resume's job-seeking preferences: employment types, salary choice and amount, start
 * availability, housing need, and lists of wanted functions, industries and locations. The three
 * lists start empty and hold one CodeInfo per choice, and ExpectedMonthlySalary stays null until
 * set. Equality comes from SuperInfo's Gson text, and its shallow clone shares these lists with
 * the copy.
 */
package com.hr1288.android.forhr.forjob.domain;

import java.util.ArrayList;

/**
 * 求职意向信息
 * 
 */
public class CareerObjectiveInfo extends SuperInfo {
	private static final long serialVersionUID = 2355113395551332994L;

	/**
	 * 简历主键
	 */
	public String ResumeGuid = "";
	/**
	 * 全职
	 */
	public CodeInfo ExpectedEmploymentType_FullTime = new CodeInfo();
	/**
	 * 兼职
	 */
	public CodeInfo ExpectedEmploymentType_PartTime = new CodeInfo();
	/**
	 * 实习
	 */
	public CodeInfo ExpectedEmploymentType_Trainee = new CodeInfo();

	/**
	 * 是否月薪范围
	 */
	public CodeInfo SalaryNegotiable = new CodeInfo();

	/**
	 * 可到岗时间
	 */
	public CodeInfo AvailabilityDay = new CodeInfo();

	/**
	 * 期望月薪
	 */
	public Double ExpectedMonthlySalary;

	/**
	 * 需要住宿
	 */
	public CodeInfo AccommodationRequired = new CodeInfo();

	/**
	 * 期望职能
	 */
	public ArrayList<CodeInfo> ExpectdJobFunction = new ArrayList<CodeInfo>();
	/**
	 * 期望行业
	 */
	public ArrayList<CodeInfo> ExpectdJobIndustry = new ArrayList<CodeInfo>();
	/**
	 * 期望地区
	 */
	public ArrayList<CodeInfo> ExpectdJobLocation = new ArrayList<CodeInfo>();

	
}
