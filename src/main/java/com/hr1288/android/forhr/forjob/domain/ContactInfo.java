/*
 * Holds a resume's contact details as text fields that all start empty. resumeGuid links it to its
 * resume, and like the other SuperInfo types it compares by Gson text.
 */
package com.hr1288.android.forhr.forjob.domain;

/**
 * 联系方式信息
 * 
 */
public class ContactInfo extends SuperInfo {
	private static final long serialVersionUID = -5562592575023957575L;
	/**
	 * 电话
	 */
	public String Tel = "";
	/**
	 * 通讯地址
	 */
	public String Address = "";
	/**
	 * 邮编
	 */
	public String ZIP = "";
	/**
	 * QQ
	 */
	public String QQ = "";
	/**
	 * MSN
	 */
	public String MSN = "";

	public String resumeGuid = "";

	/**
	 * Email
	 */
	public String Email = "";
	/**
	 * 移动电话
	 */
	public String Mobile = "";
}
