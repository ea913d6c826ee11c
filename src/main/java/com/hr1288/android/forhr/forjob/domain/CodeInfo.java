/*
 * Represents a coded option with a code string, Chinese and English labels, and a sequence number,
 * and is used for choices throughout the resume classes. Sorting compares codes only, as strings,
 * and the text form is Gson JSON.
 */
package com.hr1288.android.forhr.forjob.domain;

import com.hr1288.android.forhr.Hr1288Application;

import java.io.Serializable;

/**
 * 代码实体
 * 
 */
public class CodeInfo implements Comparable<CodeInfo>,Serializable {
	private static final long serialVersionUID = -8149179329129450221L;
	/**
	 * 代码
	 */
	public String Code="0";
	/**
	 * 中文
	 */
	public String CN="";
	/**
	 * 英文
	 */
	public String EN="";
	/**
	 * 排序
	 */
	private int Sequence;

	public CodeInfo() {
		super();
	}

	public CodeInfo(String Code, String CN) {
		super();
		this.Code = Code;
		this.CN = CN;
	}

	public CodeInfo(String Code, String CN, String EN) {
		super();
		this.Code = Code;
		this.CN = CN;
		this.EN = EN;
	}

	public CodeInfo(String Code, String CN, String EN, int Sequence) {
		super();
		this.Code = Code;
		this.CN = CN;
		this.EN = EN;
		this.Sequence = Sequence;
	}

	@Override
	public String toString() {
		return Hr1288Application.gson.toJson(this);
	}

	@Override
	public int compareTo(CodeInfo another) {
		// An empty code on either side compares equal to anything, so a non-empty TreeSet treats
		// such an element as a duplicate and does not add it.
		if ("".equals(this.Code) || "".equals(another.Code))
			return 0;
		// Ordering is lexicographic, so "10" sorts before "9", and Sequence plays no part.
		return this.Code.compareTo(another.Code);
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
