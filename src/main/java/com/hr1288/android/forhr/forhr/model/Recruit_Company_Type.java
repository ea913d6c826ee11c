/*
 * Wraps a single company-type code that defaults to "0" and converts it into the one-entry
 * parameter list sent as the com_type form field.
 */
package com.hr1288.android.forhr.forhr.model;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Recruit_Company_Type {
	
	private String com_type = "0";
	
	public Recruit_Company_Type() {
		super();
	}
	
	public Recruit_Company_Type(String com_type) {
		this.com_type = com_type;
	}
	
	/**
	 * Returns a new list on every call, holding only the com_type pair; a null argument throws
	 * NullPointerException.
	 */
	public static ArrayList<NameValuePair> getLoadDataParams(Recruit_Company_Type recruit_Company_Type){
		
		// 设置参数
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("com_type", recruit_Company_Type.getCom_type()));
		
		return params;
	}

	public String getCom_type() {
		return com_type;
	}

	public void setCom_type(String com_type) {
		this.com_type = com_type;
	}
	
}
