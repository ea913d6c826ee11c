/*
 * Holds one job posting as a mutable bean that callers fill through setters and read back through
 * getters, with toString turning the whole object into JSON through Gson. No method checks fields
 * or relates them to one another. Rules such as salary or age ranges, or which fields a service
 * plan requires, are left to the caller. String fields start as empty strings and the code lists
 * start as empty ArrayLists, so a freshly built instance yields no nulls until a setter is given
 * null.
 */
package com.hr1288.android.forhr.forhr.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class JobPostInfo extends BaseModel{
	/**
	 * Static, so Gson's default settings leave it out of the JSON that toString produces.
	 */
	private static final long serialVersionUID = 5694753919788196810L;
	
	/**
	 * Stays empty unless set, so a new instance stands for a new posting until a GUID is assigned.
	 */
	private String JobPostGuID = "";//职位GUID_修改时必填，新建时为空
	private int ServicePlanID;
	private int CompanyID;
	private int StatusID;
	private String CompanyName = "";
	private String JobName = "";
	/**
	 * Primitive default 0; the setter accepts any int, including zero or a negative number.
	 */
	private int RecruitCount = 0;//招聘人数
	private String Requirement = "";//职位描述
	
	/**
	 * Preset to a location code rather than left empty, so a posting carries that location unless
	 * a caller overrides it.
	 */
	private String JobLocation_CODE = "2008";//工作地点编码 例如：北京2008
	private String JobFunction_CODE = "";//职位分类第一级编码
	private String JobFunction_CODE1 = "";//职位分类第二级编码
	private String JobFunction_CODE3 = "";
	private String JobFunction_CODE2 = "";//职位分类第三级编码
	/**
	 * ServicePlanID：4、5是智选才所有参数随便填
	 * 1、2、3必填项：JobLocation_Code_List(工作地点)；
	 * JobFunction_Code_List(职位分类)；
	 * EducationRequirement_Code_List(最低学历要求)；
	 * RecruitCount(招聘人数)；
	 * Requirement(职位描述)；
	 * J信息可选；
	 */
	private ArrayList<CodeInfo> JobLocation_Code_List = new ArrayList<CodeInfo>();
	/**
	 * These two lists, like the location list above, start empty rather than null. Setters store
	 * the caller's list reference itself, so later changes the caller makes to that list show up
	 * here and in toString output.
	 */
	private ArrayList<CodeInfo> JobFunction_Code_List = new ArrayList<CodeInfo>();
	private ArrayList<CodeInfo> EducationRequirement_Code_List = new ArrayList<CodeInfo>();

	/**
	 * An int flag, not a boolean: it defaults to 0 and the setter does not restrict it to 0 or 1.
	 */
	private int Urgentjob;//是否是急聘职位0：不急，1：急聘
	
	/**
	 * Holds a code, not a count of years: by the mapping beside it, a value of 4 stands for three
	 * years and 6 means five or more.
	 */
	private int MinYearsOfExperience = 0;//最低工作年限 0：无需经验1：1年以内2：1年3：2年4：3年5：4年6：5年或以上7：6年或以上8：7年或以上9：8年或以上10：9年或以上11：10年或以上
	
	private String EducationRequirement_CODE = "";//学历编码
	
	/**
	 * Kept as a string, so the unrestricted default is the text "-1", not a number, and
	 * comparisons must be made on the text.
	 */
	private String GenderRequirement_CODE = "-1";//性别要求：-1：不限，0：男，1：女
	
	/**
	 * Zero in both age fields is the primitive default; nothing checks that MinAge stays at or
	 * below MaxAge.
	 */
	private int MinAge = 0;//最小年龄
	private int MaxAge = 0;//最大年龄
	
	/**
	 * As with the ages, the setters store any value and do not keep MinProvidedSalary at or below
	 * MaxProvidedSalary.
	 */
	private int MaxProvidedSalary = 0;//最高月薪
	private int MinProvidedSalary = 0;//最低月薪
	
	private String PostTime = "";//更新时间
	private int ThroughEmail;
	private String ApplyThroughEmail = "";//投递简历接收简历的邮箱，保证有效
	
	/**
	 * The setter stores the text as given and does not check the 500-character total noted beside
	 * the field.
	 */
	private String Keyword = "";//搜索关键词。多个以英文逗号分隔，总长度不得超过500字符，如为空自动抽取职位名称和招聘要求
	/**
	 * Primitive default 0, which is neither of the listed periods, so a caller has to set it
	 * explicitly.
	 */
	private int JobPostingPeriod;//发布有效期：15：15天30：30天
	
	/**
	 * Starts at -1, not at the primitive 0, so a new posting carries the folder value noted beside
	 * it until setFolderID changes it.
	 */
	private int FolderID = -1;//文件夹ID,-1：回收站 0：未设置+文件夹ID
	private String FolderName = "";//文件夹名称
	/**
	 * Full time is on by default while part time and internship start false; the three flags are
	 * independent, so more than one can be true at once.
	 */
	private boolean JobCategory_FullTime = true;//全职
	private boolean JobCategory_Parttime;//兼职
	private boolean JobCategory_trainee;//实习
	
	/**
	 * Builds a new Gson instance on every call and serializes the non-static, non-transient fields
	 * with their declared names as JSON keys, so renaming a field changes the output.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public String getJobPostGuID() {
		return JobPostGuID;
	}
	public void setJobPostGuID(String jobPostGuID) {
		JobPostGuID = jobPostGuID;
	}
	public int getServicePlanID() {
		return ServicePlanID;
	}
	public void setServicePlanID(int servicePlanID) {
		ServicePlanID = servicePlanID;
	}
	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public int getStatusID() {
		return StatusID;
	}
	public void setStatusID(int statusID) {
		StatusID = statusID;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getJobName() {
		return JobName;
	}
	public void setJobName(String jobName) {
		JobName = jobName;
	}
	public int getRecruitCount() {
		return RecruitCount;
	}
	public void setRecruitCount(int recruitCount) {
		RecruitCount = recruitCount;
	}
	public String getRequirement() {
		return Requirement;
	}
	public void setRequirement(String requirement) {
		Requirement = requirement;
	}
	public String getJobLocation_CODE() {
		return JobLocation_CODE;
	}
	public void setJobLocation_CODE(String jobLocation_CODE) {
		JobLocation_CODE = jobLocation_CODE;
	}
	public String getJobFunction_CODE() {
		return JobFunction_CODE;
	}
	public void setJobFunction_CODE(String jobFunction_CODE) {
		JobFunction_CODE = jobFunction_CODE;
	}
	public String getJobFunction_CODE1() {
		return JobFunction_CODE1;
	}
	public void setJobFunction_CODE1(String jobFunction_CODE1) {
		JobFunction_CODE1 = jobFunction_CODE1;
	}
	public String getJobFunction_CODE3() {
		return JobFunction_CODE3;
	}
	public void setJobFunction_CODE3(String jobFunction_CODE3) {
		JobFunction_CODE3 = jobFunction_CODE3;
	}
	public String getJobFunction_CODE2() {
		return JobFunction_CODE2;
	}
	public void setJobFunction_CODE2(String jobFunction_CODE2) {
		JobFunction_CODE2 = jobFunction_CODE2;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes this posting directly.
	 */
	public ArrayList<CodeInfo> getJobLocation_Code_List() {
		return JobLocation_Code_List;
	}

	public void setJobLocation_Code_List(ArrayList<CodeInfo> jobLocation_Code_List) {
		JobLocation_Code_List = jobLocation_Code_List;
	}

	public ArrayList<CodeInfo> getJobFunction_Code_List() {
		return JobFunction_Code_List;
	}

	public void setJobFunction_Code_List(ArrayList<CodeInfo> jobFunction_Code_List) {
		JobFunction_Code_List = jobFunction_Code_List;
	}

	public ArrayList<CodeInfo> getEducationRequirement_Code_List() {
		return EducationRequirement_Code_List;
	}

	public void setEducationRequirement_Code_List(
			ArrayList<CodeInfo> educationRequirement_Code_List) {
		EducationRequirement_Code_List = educationRequirement_Code_List;
	}	

	public int getUrgentjob() {
		return Urgentjob;
	}
	public void setUrgentjob(int urgentjob) {
		Urgentjob = urgentjob;
	}
	public int getMinYearsOfExperience() {
		return MinYearsOfExperience;
	}
	public void setMinYearsOfExperience(int minYearsOfExperience) {
		MinYearsOfExperience = minYearsOfExperience;
	}
	public String getEducationRequirement_CODE() {
		return EducationRequirement_CODE;
	}
	public void setEducationRequirement_CODE(String educationRequirement_CODE) {
		EducationRequirement_CODE = educationRequirement_CODE;
	}
	public String getGenderRequirement_CODE() {
		return GenderRequirement_CODE;
	}
	public void setGenderRequirement_CODE(String genderRequirement_CODE) {
		GenderRequirement_CODE = genderRequirement_CODE;
	}
	public int getMinAge() {
		return MinAge;
	}
	public void setMinAge(int minAge) {
		MinAge = minAge;
	}
	public int getMaxAge() {
		return MaxAge;
	}
	public void setMaxAge(int maxAge) {
		MaxAge = maxAge;
	}
	public int getMaxProvidedSalary() {
		return MaxProvidedSalary;
	}
	public void setMaxProvidedSalary(int maxProvidedSalary) {
		MaxProvidedSalary = maxProvidedSalary;
	}
	public int getMinProvidedSalary() {
		return MinProvidedSalary;
	}
	public void setMinProvidedSalary(int minProvidedSalary) {
		MinProvidedSalary = minProvidedSalary;
	}
	public String getPostTime() {
		return PostTime;
	}
	public void setPostTime(String postTime) {
		PostTime = postTime;
	}
	public int getThroughEmail() {
		return ThroughEmail;
	}
	public void setThroughEmail(int throughEmail) {
		ThroughEmail = throughEmail;
	}
	public String getApplyThroughEmail() {
		return ApplyThroughEmail;
	}
	public void setApplyThroughEmail(String applyThroughEmail) {
		ApplyThroughEmail = applyThroughEmail;
	}
	public String getKeyword() {
		return Keyword;
	}
	public void setKeyword(String keyword) {
		Keyword = keyword;
	}
	public int getJobPostingPeriod() {
		return JobPostingPeriod;
	}
	public void setJobPostingPeriod(int jobPostingPeriod) {
		JobPostingPeriod = jobPostingPeriod;
	}
	public int getFolderID() {
		return FolderID;
	}
	public void setFolderID(int folderID) {
		FolderID = folderID;
	}
	public String getFolderName() {
		return FolderName;
	}
	public void setFolderName(String folderName) {
		FolderName = folderName;
	}
	public boolean isJobCategory_FullTime() {
		return JobCategory_FullTime;
	}
	public void setJobCategory_FullTime(boolean jobCategory_FullTime) {
		JobCategory_FullTime = jobCategory_FullTime;
	}
	public boolean isJobCategory_Parttime() {
		return JobCategory_Parttime;
	}
	public void setJobCategory_Parttime(boolean jobCategory_Parttime) {
		JobCategory_Parttime = jobCategory_Parttime;
	}
	public boolean isJobCategory_trainee() {
		return JobCategory_trainee;
	}
	public void setJobCategory_trainee(boolean jobCategory_trainee) {
		JobCategory_trainee = jobCategory_trainee;
	}
}
