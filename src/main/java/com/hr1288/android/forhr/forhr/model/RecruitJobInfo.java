/*
 * Describes one row of a company's job list, with identifiers, status, timestamps and counters all
 * held as strings that start empty. It extends BaseModel and adds only getters and setters, so any
 * parsing of the counts or dates happens in the code that uses it.
 */
package com.hr1288.android.forhr.forhr.model;

public class RecruitJobInfo extends BaseModel{
	private static final long serialVersionUID = 2826433634413079373L;
	
	/**
	 * Kept as a string here, unlike the int CompanyID in the posting and login models, so values
	 * must be converted when moving between them.
	 */
	private String CompanyID = "";//公司编号
	private String JobPostGuid = "";//职位GUID
	private String JobPostID = "";//职位索引id
	private String StatusID = "";//职位状态标示
	private String JobName = "";//职位名称
	private String StatusName = "";//职位状态
	/**
	 * Stores a textual marker as received; the class neither checks nor splits it, so any
	 * comparison against the labels in the note is done by the caller.
	 */
	private String isSubmit = "";//标识"isSubmit","isOrder","isProcess"   is指需求单位已提交招聘需求,fasle表示还不是vip,  Order状态是从属性中提取,p1表示系统已接单，p2表示公司已下单
	/**
	 * A string flag, so "1" and "0" are compared as text, and the empty default matches neither.
	 */
	private String isUpdateTime = "";//重新提交时间标识（1表示可以，0表示不可以）
	private String PostTime = "";//提交时间
	private String UpdateTime = "";//更新时间
	private String FolderName = "";//文件夹名字
	/**
	 * These counters are strings that default to "" rather than "0", so calling Integer.parseInt
	 * on one before a value is set throws NumberFormatException.
	 */
	private String ViewCount = "";//被查看次数
	private String PostCount = "";//成功投递简历数量
	private String ApplicationCount = "";//订阅职位申请简历数量
	private String AddResumecount = "";//已添加简历数
	/**
	 * Follows the same convention as the counters above: text with an empty default, not "0".
	 */
	private String RecordCount = "";//总记录数
	
	public String getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}
	public String getJobPostGuid() {
		return JobPostGuid;
	}
	public void setJobPostGuid(String jobPostGuid) {
		JobPostGuid = jobPostGuid;
	}
	public String getJobPostID() {
		return JobPostID;
	}
	public void setJobPostID(String jobPostID) {
		JobPostID = jobPostID;
	}
	public String getStatusID() {
		return StatusID;
	}
	public void setStatusID(String statusID) {
		StatusID = statusID;
	}
	public String getJobName() {
		return JobName;
	}
	public void setJobName(String jobName) {
		JobName = jobName;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	public String getIsSubmit() {
		return isSubmit;
	}
	public void setIsSubmit(String isSubmit) {
		this.isSubmit = isSubmit;
	}
	public String getIsUpdateTime() {
		return isUpdateTime;
	}
	public void setIsUpdateTime(String isUpdateTime) {
		this.isUpdateTime = isUpdateTime;
	}
	public String getPostTime() {
		return PostTime;
	}
	public void setPostTime(String postTime) {
		PostTime = postTime;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
	public String getFolderName() {
		return FolderName;
	}
	public void setFolderName(String folderName) {
		FolderName = folderName;
	}
	public String getViewCount() {
		return ViewCount;
	}
	public void setViewCount(String viewCount) {
		ViewCount = viewCount;
	}
	public String getPostCount() {
		return PostCount;
	}
	public void setPostCount(String postCount) {
		PostCount = postCount;
	}
	public String getApplicationCount() {
		return ApplicationCount;
	}
	public void setApplicationCount(String applicationCount) {
		ApplicationCount = applicationCount;
	}
	public String getAddResumecount() {
		return AddResumecount;
	}
	public void setAddResumecount(String addResumecount) {
		AddResumecount = addResumecount;
	}
	public String getRecordCount() {
		return RecordCount;
	}
	public void setRecordCount(String recordCount) {
		RecordCount = recordCount;
	}

}
