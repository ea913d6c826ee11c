/*
 * Keeps the signed-in account's details in one process-wide instance held in a static field, which
 * callers fetch with getLoginInfo and replace with setLoginInfo. Every other member is a plain
 * getter or setter over one field, and toString lists all thirteen instance fields on one line.
 */
package com.hr1288.android.forhr.forhr.model;

/**
 * 管理登录用户的信息
 */
public class LoginInfo {
	/**
	 * Shared by every caller through the two static methods below; it stays null until one of them
	 * is called.
	 */
	private static LoginInfo loginInfo;
	
	private String UserName = "";//用户名
	private int CompanyID;//公司ID
	private String CompanyGuid = "";//公司Guid
	private String CompanyName = "";//公司名称
	private String Email = "";//公司邮箱
	private boolean InfoCompleted;//个人信息是否完善过1表示完善过，0表示还没有完善过
	private int CustomerServiceID;//专员ID
	private boolean IsVip;//是否是VIP(1:是0：否)
	private boolean LoadSceneData;//是否加载推荐现场数据
	/**
	 * Apart from its own meaning, a non-zero value here is what getLoginInfo treats as a usable
	 * stored instance.
	 */
	private int PageSize;//是否需要保存每页显示的记录条数
	private int PID;//公司权限位数
	private boolean IsRms;//是否使用候选人简历管理系统（1：是 0：不是）
	private String LoginGuid = "";//可用于检测是否异处登陆

	@Override
	public String toString() {
		return "LoginInfo [UserName=" + UserName + ", CompanyID=" + CompanyID
				+ ", CompanyGuid=" + CompanyGuid + ", CompanyName="
				+ CompanyName + ", Email=" + Email + ", InfoCompleted="
				+ InfoCompleted + ", CustomerServiceID=" + CustomerServiceID
				+ ", IsVip=" + IsVip + ", LoadSceneData=" + LoadSceneData
				+ ", PageSize=" + PageSize + ", PID=" + PID + ", IsRms="
				+ IsRms + ", LoginGuid=" + LoginGuid + "]";
	}
	/**
	 * Creates and stores a fresh default instance when none is stored or the stored one has
	 * PageSize 0. A new instance also has PageSize 0, so the next call replaces it again. A caller
	 * that sets UserName on the returned object and calls again gets an empty one. Changes
	 * therefore persist only once PageSize is set non-zero, or once an instance with a non-zero
	 * PageSize is passed to setLoginInfo.
	 */
	public static LoginInfo getLoginInfo() {
		
		if (loginInfo == null || loginInfo.getPageSize() == 0) {
			loginInfo = new LoginInfo();
		}
		
		return loginInfo;
	}
	/**
	 * Stores the given object itself; passing null, or an object with PageSize 0, means the next
	 * getLoginInfo call discards it.
	 */
	public static void setLoginInfo(LoginInfo loginInfo) {
		LoginInfo.loginInfo = loginInfo;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public String getCompanyGuid() {
		return CompanyGuid;
	}
	public void setCompanyGuid(String companyGuid) {
		CompanyGuid = companyGuid;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public boolean isInfoCompleted() {
		return InfoCompleted;
	}
	public void setInfoCompleted(boolean infoCompleted) {
		InfoCompleted = infoCompleted;
	}
	public int getCustomerServiceID() {
		return CustomerServiceID;
	}
	public void setCustomerServiceID(int customerServiceID) {
		CustomerServiceID = customerServiceID;
	}
	public boolean isIsVip() {
		return IsVip;
	}
	public void setIsVip(boolean isVip) {
		IsVip = isVip;
	}
	public boolean isLoadSceneData() {
		return LoadSceneData;
	}
	public void setLoadSceneData(boolean loadSceneData) {
		LoadSceneData = loadSceneData;
	}
	public int getPageSize() {
		return PageSize;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public int getPID() {
		return PID;
	}
	public void setPID(int pID) {
		PID = pID;
	}
	public boolean isIsRms() {
		return IsRms;
	}
	public void setIsRms(boolean isRms) {
		IsRms = isRms;
	}
	public String getLoginGuid() {
		return LoginGuid;
	}
	public void setLoginGuid(String loginGuid) {
		LoginGuid = loginGuid;
	}
}
