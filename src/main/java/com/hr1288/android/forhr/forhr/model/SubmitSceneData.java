/*
 * Gathers a time slot, partner company details, a date, a service id and a job list in one mutable
 * bean whose accessors read and write each field directly.
 */
package com.hr1288.android.forhr.forhr.model;

import java.util.ArrayList;

public class SubmitSceneData extends BaseModel {

	private static final long serialVersionUID = -5086246053515016553L;
	/**
	 * Defaults to 0, which matches neither 1 nor 2, so an untouched object carries no time slot.
	 */
	private int AmOrPm = 0;// 执行时段 1：上午，2:下午
	private String CompanyGuid = "";// 伙伴公司的GUID
	private int CompanyID = 0;// 伙伴公司的ID
	private String CompanyName = "";// 伙伴公司的名称
	private String EmailAddr = "";// 伙伴邮箱
	private ArrayList<JobInfoForScenePrint> JobPostList;// 职位信息
	/**
	 * Unlike the other strings it has no initializer, so it is null until set; the same holds for
	 * JobPostList.
	 */
	private String PositionDate;// 执行时间：yyyy-MM-dd
	private int ServiceID=0;// 邀约场次的ID
	
	public int getAmOrPm() {
		return AmOrPm;
	}
	public void setAmOrPm(int amOrPm) {
		AmOrPm = amOrPm;
	}
	
	public String getCompanyGuid() {
		return CompanyGuid;
	}
	public void setCompanyGuid(String companyGuid) {
		CompanyGuid = companyGuid;
	}
	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getEmailAddr() {
		return EmailAddr;
	}
	public void setEmailAddr(String emailAddr) {
		EmailAddr = emailAddr;
	}
	
	/**
	 * Returns the stored list, not a copy, so changes made through it affect this object.
	 */
	public ArrayList<JobInfoForScenePrint> getJobPostList() {
		return JobPostList;
	}
	public void setJobPostList(ArrayList<JobInfoForScenePrint> jobPostList) {
		JobPostList = jobPostList;
	}
	public String getPositionDate() {
		return PositionDate;
	}
	public void setPositionDate(String positionDate) {
		PositionDate = positionDate;
	}
	public int getServiceID() {
		return ServiceID;
	}
	public void setServiceID(int serviceID) {
		ServiceID = serviceID;
	}
	
}
