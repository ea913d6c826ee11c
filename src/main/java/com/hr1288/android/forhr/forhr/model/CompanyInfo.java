/*
 * Company profile record with the same field names as ComanyInfo. Here EmployeeCount is a String,
 * and every String and CodeInfo field starts as null. toString renders the object as JSON through
 * Gson. No serialVersionUID is declared, so Java computes one from the class structure, and any
 * field change alters it.
 */
package com.hr1288.android.forhr.forhr.model;

import com.google.gson.Gson;

public class CompanyInfo extends BaseModel {

	/**
	 * Without an explicit serialVersionUID, adding, removing or retyping a field changes the
	 * computed id, and data serialized before the change then fails to deserialize.
	 */
	private int CompanyID; // 公司ID
	/**
	 * CompanyName and every other String field below stay null until set, so callers must check
	 * for null before using them.
	 */
	private String CompanyName; // 公司名称
	/**
	 * The CodeInfo fields are null until set; when filled they serialize as nested objects with
	 * Code and CN keys.
	 */
	private CodeInfo CompanyTypeCodeCN; // 公司类别
	private CodeInfo IndustryCodeCN; // 所属行业
	private CodeInfo LocationCodeCN; // 地址
	private String FoundDate; // 成立时间
	private String RegisterFund; // 注册资金（万）
	/**
	 * A String here, unlike the int field with the same name in ComanyInfo, so values written by
	 * one class do not map onto the other without conversion.
	 */
	private String EmployeeCount; // 人数规模
	private String Homepage; // 公司主页
	private String LinkMan; // 联系人
	private String ContactNumber; // 联系电话
	private String MobilePhone; // 手机号码
	private String Address; // 联系地址
	private String FaxNumber; // 传真号码
	private String email; // 邮箱
	private String Zip; // 邮编
	private String PageSize; // 职位页数
	/**
	 * IsPrintIntro and the four Isopen* switches below default to false.
	 */
	private boolean IsPrintIntro; // 是否打印简介
	private String CompanyIntroduction; // 简介
	private boolean Isopenlink; // 公开联系方式 联系人
	private boolean Isopentel; // 公开联系方式 固定电话
	private boolean Isopenfax; // 公开联系方式 传真号码
	private boolean Isopenemail; // 公开联系方式 电子邮箱
	private int emailFormat;
	@Override
	public String toString() {
		// Gson drops null fields by default, so a fresh instance gives only the primitive fields:
		// CompanyID 0, IsPrintIntro, Isopenlink, Isopentel, Isopenfax and Isopenemail all false,
		// and emailFormat 0.
		return new Gson().toJson(this);
	}
	
	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public String getCompanyName() {
		// Returns null until the name is set.
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public CodeInfo getCompanyTypeCodeCN() {
		return CompanyTypeCodeCN;
	}
	public void setCompanyTypeCodeCN(CodeInfo companyTypeCodeCN) {
		CompanyTypeCodeCN = companyTypeCodeCN;
	}
	public CodeInfo getIndustryCodeCN() {
		return IndustryCodeCN;
	}
	public void setIndustryCodeCN(CodeInfo industryCodeCN) {
		IndustryCodeCN = industryCodeCN;
	}
	public CodeInfo getLocationCodeCN() {
		return LocationCodeCN;
	}
	public void setLocationCodeCN(CodeInfo locationCodeCN) {
		LocationCodeCN = locationCodeCN;
	}
	public String getFoundDate() {
		return FoundDate;
	}
	public void setFoundDate(String foundDate) {
		FoundDate = foundDate;
	}
	public String getRegisterFund() {
		return RegisterFund;
	}
	public void setRegisterFund(String registerFund) {
		RegisterFund = registerFund;
	}
	public String getEmployeeCount() {
		return EmployeeCount;
	}
	public void setEmployeeCount(String employeeCount) {
		EmployeeCount = employeeCount;
	}
	public String getHomepage() {
		return Homepage;
	}
	public void setHomepage(String homepage) {
		Homepage = homepage;
	}
	public String getLinkMan() {
		return LinkMan;
	}
	public void setLinkMan(String linkMan) {
		LinkMan = linkMan;
	}
	public String getContactNumber() {
		return ContactNumber;
	}
	public void setContactNumber(String contactNumber) {
		ContactNumber = contactNumber;
	}
	public String getMobilePhone() {
		return MobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getFaxNumber() {
		return FaxNumber;
	}
	public void setFaxNumber(String faxNumber) {
		FaxNumber = faxNumber;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getZip() {
		return Zip;
	}
	public void setZip(String zip) {
		Zip = zip;
	}
	public String getPageSize() {
		return PageSize;
	}
	public void setPageSize(String pageSize) {
		PageSize = pageSize;
	}
	public boolean isIsPrintIntro() {
		return IsPrintIntro;
	}
	public void setIsPrintIntro(boolean isPrintIntro) {
		IsPrintIntro = isPrintIntro;
	}
	public String getCompanyIntroduction() {
		return CompanyIntroduction;
	}
	public void setCompanyIntroduction(String companyIntroduction) {
		CompanyIntroduction = companyIntroduction;
	}
	public boolean isIsopenlink() {
		return Isopenlink;
	}
	public void setIsopenlink(boolean isopenlink) {
		Isopenlink = isopenlink;
	}
	public boolean isIsopentel() {
		return Isopentel;
	}
	public void setIsopentel(boolean isopentel) {
		Isopentel = isopentel;
	}
	public boolean isIsopenfax() {
		return Isopenfax;
	}
	public void setIsopenfax(boolean isopenfax) {
		Isopenfax = isopenfax;
	}
	public boolean isIsopenemail() {
		return Isopenemail;
	}
	public void setIsopenemail(boolean isopenemail) {
		Isopenemail = isopenemail;
	}
	public int getEmailFormat() {
		return emailFormat;
	}
	public void setEmailFormat(int emailFormat) {
		this.emailFormat = emailFormat;
	}
	
}
