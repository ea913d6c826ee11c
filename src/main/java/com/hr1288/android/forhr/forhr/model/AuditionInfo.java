/*
 * Holds one company entry: name, numeric id, a QQ string, an online flag and a job text. The
 * fields are public and default to empty strings, false and 0, so unset values are never null
 * unless a setter stores null. It does not extend BaseModel, so it is not Serializable.
 */
package com.hr1288.android.forhr.forhr.model;

public class AuditionInfo {
	public String company_name = "";
	public int companyID = 0;
	public String QQ = "";
	public boolean IsOnline = false;
	public String jobinfo = "";
	
	public AuditionInfo() {};
	/**
	 * Assigns all five fields in parameter order; qQ and isOnline go to the capitalised fields QQ
	 * and IsOnline.
	 */
	public AuditionInfo(String company_name, int companyID, String qQ,
			boolean isOnline, String jobinfo) {
		super();
		this.company_name = company_name;
		this.companyID = companyID;
		QQ = qQ;
		IsOnline = isOnline;
		this.jobinfo = jobinfo;
	}
	
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public int getCompanyID() {
		return companyID;
	}
	public void setCompanyID(int companyID) {
		this.companyID = companyID;
	}
	public String getQQ() {
		return QQ;
	}
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public boolean isIsOnline() {
		return IsOnline;
	}
	public void setIsOnline(boolean isOnline) {
		IsOnline = isOnline;
	}
	public String getJobinfo() {
		return jobinfo;
	}
	public void setJobinfo(String jobinfo) {
		this.jobinfo = jobinfo;
	}
	
	
}
