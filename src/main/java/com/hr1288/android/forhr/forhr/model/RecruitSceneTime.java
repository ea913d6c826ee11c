/*
 * Plain holder for one date entry with a display name, two flags and a message; the strings start
 * empty, both flags start false, and there is no logic beyond getters and setters.
 */
package com.hr1288.android.forhr.forhr.model;

public class RecruitSceneTime{
	private String Date = "";
	private String DateName = "";
	private boolean IsOperate;
	private boolean IsDayOff;
	private String Msg = "";
	
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getDateName() {
		return DateName;
	}
	public void setDateName(String dateName) {
		DateName = dateName;
	}
	public boolean isIsOperate() {
		return IsOperate;
	}
	public void setIsOperate(boolean isOperate) {
		IsOperate = isOperate;
	}
	public boolean isIsDayOff() {
		return IsDayOff;
	}
	public void setIsDayOff(boolean isDayOff) {
		IsDayOff = isDayOff;
	}
	public String getMsg() {
		return Msg;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}

}
