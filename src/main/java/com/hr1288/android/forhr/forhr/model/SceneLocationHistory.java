/*
 * Holds one history record with its dates, status, time slot and job list, plus two fields of list
 * view state: an expanded flag and a selected index. All accessors read and write fields directly,
 * with no checks.
 */
package com.hr1288.android.forhr.forhr.model;

import java.util.ArrayList;

/***
 * 现场修改信息
 */
public class SceneLocationHistory extends BaseModel{
	
	private static final long serialVersionUID = -7329507452249699914L;
	
	private boolean openChildren = false;//在listview中闭开子节点
	
	/**
	 * Starts at -1, which is below any valid list index, until a caller sets a position.
	 */
	private int selectedIndex = -1;
	
	/**
	 * int fields such as SceneID, OrderStatus and totalCount default to 0 when not set, so a
	 * stored 0 cannot be told apart from an unset value.
	 */
	private int SceneID;

	private String CreateDate="";// 订单时间
	
	private String PositionDate="";// 执行时间
	
	/**
	 * Has no initializer, so it is null until setJobPostContList is called; check for null before
	 * iterating.
	 */
	private ArrayList<JobInfoForScenePrint> JobPostContList;// 执行信息
	
	private int OrderStatus;
	
	/**
	 * OrderStatusName is a separate string; setting OrderStatus does not update it.
	 */
	private String OrderStatusName="";
	
	private String ReturnDate="";
	
	private String AmOrPm="";// 执行时段
	
	private String SignTime="";// 回签时间
	
	private String ReturnReason="";
	
	private int totalCount;// 总数
	
	
	
	

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public boolean isOpenChildren() {
		return openChildren;
	}

	public void setOpenChildren(boolean openChildren) {
		this.openChildren = openChildren;
	}

	public int getSceneID() {
		return SceneID;
	}

	public void setSceneID(int sceneID) {
		SceneID = sceneID;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getPositionDate() {
		return PositionDate;
	}

	public void setPositionDate(String positionDate) {
		PositionDate = positionDate;
	}

	/**
	 * Returns the stored list itself, so adding or removing items through the result changes this
	 * object.
	 */
	public ArrayList<JobInfoForScenePrint> getJobPostContList() {
		return JobPostContList;
	}

	public void setJobPostContList(ArrayList<JobInfoForScenePrint> jobPostContList) {
		JobPostContList = jobPostContList;
	}

	public int getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getOrderStatusName() {
		return OrderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		OrderStatusName = orderStatusName;
	}

	public String getReturnDate() {
		return ReturnDate;
	}

	public void setReturnDate(String returnDate) {
		ReturnDate = returnDate;
	}

	public String getAmOrPm() {
		return AmOrPm;
	}

	public void setAmOrPm(String amOrPm) {
		AmOrPm = amOrPm;
	}

	public String getSignTime() {
		return SignTime;
	}

	public void setSignTime(String signTime) {
		SignTime = signTime;
	}

	public String getReturnReason() {
		return ReturnReason;
	}

	public void setReturnReason(String returnReason) {
		ReturnReason = returnReason;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
}
