/*
 * Pairs a list of RecruitSceneTime dates with a list of JobInfoForScenePrint jobs; both start
 * null, and the accessors store and return the lists themselves, so callers share them.
 */
package com.hr1288.android.forhr.forhr.model;

import java.util.ArrayList;

public class SubmitSceneViewData extends BaseModel {

	private static final long serialVersionUID = -5801094193732707102L;
	
	private ArrayList<RecruitSceneTime> DateList;
	private ArrayList<JobInfoForScenePrint> JobList;
	
	public ArrayList<RecruitSceneTime> getDateList() {
		return DateList;
	}
	public void setDateList(ArrayList<RecruitSceneTime> dateList) {
		DateList = dateList;
	}
	public ArrayList<JobInfoForScenePrint> getJobList() {
		return JobList;
	}
	public void setJobList(ArrayList<JobInfoForScenePrint> jobList) {
		JobList = jobList;
	}
}
