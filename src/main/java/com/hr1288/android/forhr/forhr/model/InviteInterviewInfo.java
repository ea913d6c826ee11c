/*
 * Interview invitation record that links a ResumeGuid to a JobPostGuid. It carries company,
 * contact, place and time details, a free-text Detail, and two send switches. toString renders it
 * as JSON through Gson. The String fields start as "" and the send switches start as true, so a
 * new invitation asks for both email and SMS unless they are cleared.
 */
package com.hr1288.android.forhr.forhr.model;

import com.google.gson.Gson;

public class InviteInterviewInfo extends BaseModel {

	private static final long serialVersionUID = 6298049724314508898L;

	private String Address = "";
	private int CompanyID;
	private String CompanyName = "";
	private String Detail = "";
	private String Email = "";
	/**
	 * InterviewDeal and Status are plain ints defaulting to 0; their codes are not defined in this
	 * class.
	 */
	private int InterviewDeal;
	/**
	 * IsSendEmail and IsSendSMS both default to true, so sending must be turned off explicitly.
	 */
	private boolean IsSendEmail = true;
	private boolean IsSendSMS = true;
	private String JobPostGuid = "";
	private String JobPostName = "";
	private String LinkMan = "";
	private String ResumeGuid = "";
	private int Status;
	private String Telephone = "";
	/**
	 * The date and time is kept as text and is not parsed or checked here.
	 */
	private String ToDateTime = "";

	@Override
	public String toString() {
		// No field starts as null, so a fresh instance serializes every field. For example it
		// includes "IsSendEmail":true,"IsSendSMS":true and "Status":0.
		return new Gson().toJson(this);
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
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

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public int getInterviewDeal() {
		return InterviewDeal;
	}

	public void setInterviewDeal(int interviewDeal) {
		InterviewDeal = interviewDeal;
	}

	public boolean isIsSendEmail() {
		return IsSendEmail;
	}

	public void setIsSendEmail(boolean isSendEmail) {
		IsSendEmail = isSendEmail;
	}

	public boolean isIsSendSMS() {
		return IsSendSMS;
	}

	public void setIsSendSMS(boolean isSendSMS) {
		IsSendSMS = isSendSMS;
	}

	public String getJobPostGuid() {
		return JobPostGuid;
	}

	public void setJobPostGuid(String jobPostGuid) {
		JobPostGuid = jobPostGuid;
	}

	public String getJobPostName() {
		return JobPostName;
	}

	public void setJobPostName(String jobPostName) {
		JobPostName = jobPostName;
	}

	public String getLinkMan() {
		return LinkMan;
	}

	public void setLinkMan(String linkMan) {
		LinkMan = linkMan;
	}

	public String getResumeGuid() {
		return ResumeGuid;
	}

	public void setResumeGuid(String resumeGuid) {
		ResumeGuid = resumeGuid;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getToDateTime() {
		return ToDateTime;
	}

	public void setToDateTime(String toDateTime) {
		ToDateTime = toDateTime;
	}

}
