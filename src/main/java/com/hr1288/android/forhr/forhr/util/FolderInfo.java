/*
 * Folder model with an integer ID and a name, exposed through plain getters and setters; it
 * extends BaseModel.
 */
package com.hr1288.android.forhr.forhr.util;

import com.hr1288.android.forhr.forhr.model.BaseModel;

public class FolderInfo extends BaseModel{

	/**
	 * Fixes the serialized form's version so stored or passed instances stay compatible.
	 */
	private static final long serialVersionUID = -1461304591047517444L;
	private int FolderID;

	private String FolderName;

	public int getFolderID() {
		return FolderID;
	}

	public void setFolderID(int folderID) {
		FolderID = folderID;
	}

	public String getFolderName() {
		return FolderName;
	}

	public void setFolderName(String folderName) {
		FolderName = folderName;
	}
}
