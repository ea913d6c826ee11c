/*
 * Holds the basic section of a resume: names, birthday, ID card, work start date, major, language
 * and computer levels, and other personal details. Coded choices are CodeInfo objects, each
 * starting at Code "0", and free text starts as an empty string. Height and CurrentMonthlySalary
 * are boxed and stay null until set. The inherited toString, equals and hashCode all go through
 * the Gson text, so every field here takes part in equality.
 */
package com.hr1288.android.forhr.forjob.domain;

/**
 * 基本信息
 * 
 */
public class BasicInfo extends SuperInfo {
	private static final long serialVersionUID = -3289311876906291703L;

	/**
	 * 简历主键
	 */
	public String ResumeGuid = "";
	/**
	 * 中文姓名
	 */
	public String CN_Name = "";
	/**
	 * 英文姓名
	 */
	public String EN_Name = "";
	/**
	 * 性别
	 */
	public CodeInfo Gender = new CodeInfo();
	/**
	 * 出生日期
	 */
	public String Birthday = "";
	/**
	 * 当前居住地
	 */
	public CodeInfo CurrentLocation = new CodeInfo();
	/**
	 * 证件类型
	 */
	public CodeInfo IDCardType = new CodeInfo();
	/**
	 * 证件号码
	 */
	public String IDCardNumber = "";
	/**
	 * 开始工作日期
	 */
	public String FirstJobTime = "";
	/**
	 * 所学专业
	 */
	public String Major = "";
	/**
	 * 所学专业Info
	 */
	public CodeInfo MajorInfo = new CodeInfo();
	/**
	 * 当前行业
	 */
	public CodeInfo CurrentIndustry = new CodeInfo();
	/**
	 * 当前职能
	 */
	public CodeInfo CurrentJobFunction = new CodeInfo();
	/**
	 * 最高学历
	 */
	public CodeInfo EducationLevel = new CodeInfo();
	/**
	 * 英文水平
	 */
	public CodeInfo EnglishLevel = new CodeInfo();
	/**
	 * 英文等级
	 */
	public CodeInfo EnglishGrade = new CodeInfo();
	/**
	 * 其他语言水平
	 */
	public CodeInfo ForeignLanguageLevel = new CodeInfo();
	/**
	 * 其他语言等级
	 */
	public CodeInfo ForeignLanguageGrade = new CodeInfo();
	/**
	 * 计算机水平
	 */
	public CodeInfo ComputerLevel = new CodeInfo();
	/**
	 * 婚姻状况
	 */
	public CodeInfo MaritalStatus = new CodeInfo();
	/**
	 * 国籍
	 */
	public CodeInfo Nationality = new CodeInfo();
	/**
	 * 户口/居住所在地
	 */
	public String RegisteredResidence = "";
	/**
	 * 身高
	 */
	public Integer Height;
	/**
	 * 当前月薪资
	 */
	public Long CurrentMonthlySalary;
}
