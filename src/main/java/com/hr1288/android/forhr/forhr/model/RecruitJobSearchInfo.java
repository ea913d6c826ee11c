/*
 * Holds the filter and paging settings for loading a company's job list and turns them into HTTP
 * form parameters for the request. Callers build it with one of the constructors, adjust fields
 * with setters, then pass it to the static getLoadDataParams.
 */
package com.hr1288.android.forhr.forhr.model;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RecruitJobSearchInfo {
	
	private String jobName = "";
	private int pageNo;
	private int pageSize;
	private int companyID;
	
	/**
	 * Filter defaults are strings: folder "0", status "-1" and post time "0" are sent unless a
	 * constructor or setter changes them.
	 */
	private String folderID = "0";
	private String statusID = "-1";
	private String postTimeID = "0";
	
	/**
	 * Leaves pageNo, pageSize and companyID at 0, along with the string defaults above.
	 */
	public RecruitJobSearchInfo() {
		super();
	}
	
	/**
	 * Sets only paging and company, so the name filter stays empty and the three filter codes keep
	 * their defaults.
	 */
	public RecruitJobSearchInfo(int pageNo, int pageSize, int companyID) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.companyID = companyID;
	}
	
	public RecruitJobSearchInfo(String jobName, int pageNo, int pageSize,
			int companyID, String folderID, String statusID,String postTimeID) {
		this.jobName = jobName;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.companyID = companyID;
		this.folderID = folderID;
		this.statusID = statusID;
		this.postTimeID = postTimeID;
	}
	
	/**
	 * Always returns exactly seven pairs in a fixed order, with the int fields turned into decimal
	 * text by string concatenation: pageNo 2 and pageSize 20 become "2" and "20". A null argument
	 * throws NullPointerException at the first getter call.
	 */
	public static ArrayList<NameValuePair> getLoadDataParams(RecruitJobSearchInfo recruitJobSearchInfo){
		
		// 设置参数
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("CompanyID", recruitJobSearchInfo.getCompanyID()+""));
		params.add(new BasicNameValuePair("PageNo", recruitJobSearchInfo.getPageNo()+""));
		params.add(new BasicNameValuePair("PageSize", recruitJobSearchInfo.getPageSize()+""));
		
		params.add(new BasicNameValuePair("FolderID", recruitJobSearchInfo.getFolderID()));
		params.add(new BasicNameValuePair("StatusID", recruitJobSearchInfo.getStatusID()));
		params.add(new BasicNameValuePair("PostTimeID", recruitJobSearchInfo.postTimeID));
		params.add(new BasicNameValuePair("JobName", recruitJobSearchInfo.getJobName()));
		
		return params;
	}
	
	public String getJobName() {
		return jobName;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getCompanyID() {
		return companyID;
	}
	public void setCompanyID(int companyID) {
		this.companyID = companyID;
	}
	public String getFolderID() {
		return folderID;
	}
	public void setFolderID(String folderID) {
		this.folderID = folderID;
	}
	public String getStatusID() {
		return statusID;
	}
	public void setStatusID(String statusID) {
		this.statusID = statusID;
	}
	public String getPostTimeID() {
		return postTimeID;
	}
	public void setPostTimeID(String postTimeID) {
		this.postTimeID = postTimeID;
	}

	@Override
	public String toString() {
		return "RecruitJobSearchInfo [jobName=" + jobName + ", pageNo="
				+ pageNo + ", pageSize=" + pageSize + ", companyID="
				+ companyID + ", folderID=" + folderID + ", statusID="
				+ statusID + ", postTimeID=" + postTimeID + "]";
	}
	
	

}
