/*
 * Package-private holder for one integer resume ID.
 */
package com.hr1288.android.forhr.forhr.util;

class ResumeId {
	
	private int ResumeID;

	public int getResumeID() {
		return ResumeID;
	}

	public void setResumeID(int resumeID) {
		ResumeID = resumeID;
	}
	
}
