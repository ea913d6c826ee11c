/*
 * Gives instances shallow cloning, a JSON string form from the shared Hr1288Application.gson, and
 * an equality test that compares those JSON strings.
 */
package com.hr1288.android.forhr.forhr.model;

import android.util.Log;

import com.hr1288.android.forhr.Hr1288Application;

import java.io.Serializable;

public class SuperInfo implements Serializable,Cloneable{

	/**
	 * 父类 所有model的父类
	 */
	private static final long serialVersionUID = 7202738950406488763L;

	@Override
	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
			Log.e(getClass().getName(), e.toString());
		}
		return obj;
	}

	/**
	 * 转化为json
	 */
	public String toString() {
		return Hr1288Application.gson.toJson(this);
	}
	
	/**
	 * Calls the dynamic toString, so any object, even of another class, whose string matches
	 * counts as equal.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		return this.toString().equals(o.toString());
	}
}
