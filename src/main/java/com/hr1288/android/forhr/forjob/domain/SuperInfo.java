/*
 * Base for resume sections, giving them Java serialization, a shallow clone, and a text form made
 * by the application's Gson that equals and hashCode also build on.
 */
package com.hr1288.android.forhr.forjob.domain;

import android.util.Log;

import com.hr1288.android.forhr.Hr1288Application;

import java.io.Serializable;

/**
 * 简历各模块信息父类
 * 
 */
public class SuperInfo implements Serializable,Cloneable {
	private static final long serialVersionUID = 7202738950406488763L;

	/**
	 * 本类的浅拷贝
	 */
	@Override
	public Object clone(){
		Object o=null;
		try {
			// Object.clone copies field references, so the copy shares its CodeInfo objects and
			// lists with the original. Since this class is Cloneable, the catch is not reached for
			// it or its subclasses.
			o=super.clone();
		} catch (CloneNotSupportedException e) {
			Log.e(this.getClass().getName(), e.toString());
		}
		return o;
	}
	@Override
	public String toString() {
		return Hr1288Application.gson.toJson(this);
	}
	@Override
	public boolean equals(Object o) {
		// Compares JSON text, so two infos with the same field values are equal. o's toString is
		// called, so o must not be null.
		return this.toString().equals(o.toString());
	}

	/** Taken from the same Gson text as equals, so equal infos hash alike. */
	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
