/*
 * Holds one job entry with its guid, name, requirement text and an int Order, labelled as the sort
 * position. The Strings default to "" and Order to 0. Unlike the sibling models, toString is not
 * overridden.
 */
package com.hr1288.android.forhr.forhr.model;

public class JobInfoForScenePrint extends BaseModel {

	private static final long serialVersionUID = -7020536206941501951L;

	private String JobGuid = ""; // 职位编号
	private String JobName = ""; // 职位名称
	private String JobCont = ""; // 职位要求
	/**
	 * Defaults to 0, so entries that never have it set all share the same position.
	 */
	private int Order; // 排序

	public String getJobGuid() {
		return JobGuid;
	}

	public void setJobGuid(String jobGuid) {
		JobGuid = jobGuid;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		JobName = jobName;
	}

	public String getJobCont() {
		return JobCont;
	}

	public void setJobCont(String jobCont) {
		JobCont = jobCont;
	}

	public int getOrder() {
		return Order;
	}

	public void setOrder(int order) {
		Order = order;
	}
	
}
