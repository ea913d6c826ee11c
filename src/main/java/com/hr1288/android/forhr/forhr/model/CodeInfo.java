/*
 * Pairs a Code with its CN label, plus optional EN and Sequence values. PopAdapter displays
 * getCN() for each entry. toString renders the object as JSON through Gson.
 */
package com.hr1288.android.forhr.forhr.model;

import com.google.gson.Gson;

public class CodeInfo extends BaseModel {

	private static final long serialVersionUID = 5323953992070916057L;

	private String Code;
	private String CN;
	private String EN; // 扩展项
	private int Sequence; // 扩展项

	/**
	 * Leaves Code, CN and EN null and Sequence at 0.
	 */
	public CodeInfo() {};
	@Override
	public String toString() {
		// Gson uses the field names as JSON keys and skips static fields and, by default, null
		// ones. So new CodeInfo("01","A") gives {"Code":"01","CN":"A","Sequence":0}.
		return new Gson().toJson(this);
	}
	
	public CodeInfo(String code, String cN) {
		super();
		Code = code;
		CN = cN;
	}

	public CodeInfo(String code, String cN, String eN) {
		super();
		Code = code;
		CN = cN;
		EN = eN;
	}

	public CodeInfo(String code, String cN, String eN, int sequence) {
		super();
		Code = code;
		CN = cN;
		EN = eN;
		Sequence = sequence;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getCN() {
		return CN;
	}

	public void setCN(String cN) {
		CN = cN;
	}

	public String getEN() {
		return EN;
	}

	public void setEN(String eN) {
		EN = eN;
	}

	public int getSequence() {
		return Sequence;
	}

	public void setSequence(int sequence) {
		Sequence = sequence;
	}
}
