/*
 * Package-private holder for a plan count, a succeed count and a list of ResumeId entries; the
 * list starts out empty, not null, until a setter replaces it.
 */
package com.hr1288.android.forhr.forhr.util;

import java.util.ArrayList;

class ReturnData {
	private int PlanCount;

	private ArrayList<ResumeId> ResumeidList = new ArrayList<ResumeId>();

	public int getPlanCount() {
		return PlanCount;
	}

	public void setPlanCount(int planCount) {
		PlanCount = planCount;
	}

	public ArrayList<ResumeId> getResumeidList() {
		return ResumeidList;
	}

	public void setResumeidList(ArrayList<ResumeId> resumeidList) {
		// Stores the given reference itself, so a null argument makes the getter return null.
		ResumeidList = resumeidList;
	}

	public int getSucceedCount() {
		return SucceedCount;
	}

	public void setSucceedCount(int succeedCount) {
		SucceedCount = succeedCount;
	}

	private int SucceedCount;
}
