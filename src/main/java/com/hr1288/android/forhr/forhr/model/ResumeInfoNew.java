/*
 * Carries the same resume data as ResumeInfo under field names that start with a lower-case
 * letter, as a mutable bean whose accessors read and write each field directly. String fields
 * start as empty strings and seeResumetype starts false; setters keep any value given, including
 * null. It has no currLocationName field and does not override toString, so its string form comes
 * from the parent type.
 */
package com.hr1288.android.forhr.forhr.model;

public class ResumeInfoNew extends BaseModel{

	/**
	 * Fixed Java serialization id; changing it stops objects written under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = -3935138936864768220L;
	
	/**
	 * Field names here are all lower camel case, so a reflection-based mapping such as Gson, which
	 * uses field names by default, matches different keys than it does for ResumeInfo's
	 * capitalised fields.
	 */
	private String totalCount = "";
	private String id = "";
	private String accountGuid = "";
	private String resumeID = "";
	
	private String photostatus = "";
	private String photoName = "";
	/**
	 * photostatus, photoName and photoPath are set independently; changing one does not update the
	 * others.
	 */
	private String photoPath = "";
	private String mobile = "";
	private String resumeBankID = "";
	
	private String resumeGuid = "";
	private String jobPostGuID = "";
	private String resumeName = "";
	private String locationName = "";
	private String resumeType = "";
	
	/**
	 * folderid and foldername are separate strings; setting one does not change the other.
	 */
	private String folderid = "";
	/**
	 * cn_name_ and cn_name are separate fields; each setter touches only its own.
	 */
	private String cn_name_ = "";
	private String cn_name = "";
	private String viewed = "";
	/**
	 * Primitive, so it defaults to false and can never be null, unlike the string fields.
	 */
	private boolean seeResumetype;
	
	private String gender = "";
	private String classificationID = "";
	private String classification = "";
	/**
	 * age, totalCount and resumeCommentCount are strings; check for the empty default before
	 * converting, since Integer.parseInt("") throws NumberFormatException.
	 */
	private String age = "";
	private String firstJobTime = "";
	
	private String educationLevelName = "";
	/**
	 * receiveDate, updateTime and firstJobTime are plain strings with no format enforced.
	 */
	private String receiveDate = "";
	private String jobname = "";
	private String foldername = "";
	/**
	 * Kept as text rather than a boolean; no conversion is done here.
	 */
	private String isMyFavorites = "";
	
	private String sourceID = "";
	private String resumeCommentCount = "";
	private String updateTime = "";
	/**
	 * The three expected job function codes are independent slots, with no ordering or uniqueness
	 * enforced.
	 */
	private String expectdJobFunctionCode1 = "";
	private String expectdJobFunctionCode2 = "";
	
	private String expectdJobFunctionCode3 = "";
	private String availabilityDay = "";
 
	
	/**
	 * Getters return the stored String reference; strings are immutable, so callers cannot change
	 * this object through the result.
	 */
	public String getTotalCount() {
		return totalCount;
	}

	/**
	 * Setters here need this. because each parameter has exactly the field's name, and without it
	 * the parameter would be assigned to itself.
	 */
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountGuid() {
		return accountGuid;
	}

	public void setAccountGuid(String accountGuid) {
		this.accountGuid = accountGuid;
	}

	public String getResumeID() {
		return resumeID;
	}

	public void setResumeID(String resumeID) {
		this.resumeID = resumeID;
	}

	public String getPhotostatus() {
		return photostatus;
	}

	public void setPhotostatus(String photostatus) {
		this.photostatus = photostatus;
	}

	public String getPhotoName() {
		return photoName;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getResumeBankID() {
		return resumeBankID;
	}

	public void setResumeBankID(String resumeBankID) {
		this.resumeBankID = resumeBankID;
	}

	public String getResumeGuid() {
		return resumeGuid;
	}

	public void setResumeGuid(String resumeGuid) {
		this.resumeGuid = resumeGuid;
	}

	public String getJobPostGuID() {
		return jobPostGuID;
	}

	public void setJobPostGuID(String jobPostGuID) {
		this.jobPostGuID = jobPostGuID;
	}

	public String getResumeName() {
		return resumeName;
	}

	public void setResumeName(String resumeName) {
		this.resumeName = resumeName;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getResumeType() {
		return resumeType;
	}

	public void setResumeType(String resumeType) {
		this.resumeType = resumeType;
	}

	public String getFolderid() {
		return folderid;
	}

	public void setFolderid(String folderid) {
		this.folderid = folderid;
	}

	/**
	 * Accessor names keep the trailing underscore of cn_name_, so getCn_name_ and getCn_name are
	 * different methods.
	 */
	public String getCn_name_() {
		return cn_name_;
	}

	public void setCn_name_(String cn_name_) {
		this.cn_name_ = cn_name_;
	}

	public String getCn_name() {
		return cn_name;
	}

	public void setCn_name(String cn_name) {
		this.cn_name = cn_name;
	}

	public String getViewed() {
		return viewed;
	}

	public void setViewed(String viewed) {
		this.viewed = viewed;
	}

	/**
	 * Uses the is prefix that bean conventions expect for boolean getters; the setter keeps the
	 * set prefix.
	 */
	public boolean isSeeResumetype() {
		return seeResumetype;
	}

	public void setSeeResumetype(boolean seeResumetype) {
		this.seeResumetype = seeResumetype;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getClassificationID() {
		return classificationID;
	}

	public void setClassificationID(String classificationID) {
		this.classificationID = classificationID;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getFirstJobTime() {
		return firstJobTime;
	}

	public void setFirstJobTime(String firstJobTime) {
		this.firstJobTime = firstJobTime;
	}

	public String getEducationLevelName() {
		return educationLevelName;
	}

	public void setEducationLevelName(String educationLevelName) {
		this.educationLevelName = educationLevelName;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobname() {
		return jobname;
	}

	public void setJobname(String jobname) {
		this.jobname = jobname;
	}

	public String getFoldername() {
		return foldername;
	}

	public void setFoldername(String foldername) {
		this.foldername = foldername;
	}

	public String getIsMyFavorites() {
		return isMyFavorites;
	}

	public void setIsMyFavorites(String isMyFavorites) {
		this.isMyFavorites = isMyFavorites;
	}

	public String getSourceID() {
		return sourceID;
	}

	public void setSourceID(String sourceID) {
		this.sourceID = sourceID;
	}

	public String getResumeCommentCount() {
		return resumeCommentCount;
	}

	public void setResumeCommentCount(String resumeCommentCount) {
		this.resumeCommentCount = resumeCommentCount;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getExpectdJobFunctionCode1() {
		return expectdJobFunctionCode1;
	}

	public void setExpectdJobFunctionCode1(String expectdJobFunctionCode1) {
		this.expectdJobFunctionCode1 = expectdJobFunctionCode1;
	}

	public String getExpectdJobFunctionCode2() {
		return expectdJobFunctionCode2;
	}

	public void setExpectdJobFunctionCode2(String expectdJobFunctionCode2) {
		this.expectdJobFunctionCode2 = expectdJobFunctionCode2;
	}

	public String getExpectdJobFunctionCode3() {
		return expectdJobFunctionCode3;
	}

	public void setExpectdJobFunctionCode3(String expectdJobFunctionCode3) {
		this.expectdJobFunctionCode3 = expectdJobFunctionCode3;
	}

	public String getAvailabilityDay() {
		return availabilityDay;
	}

	public void setAvailabilityDay(String availabilityDay) {
		this.availabilityDay = availabilityDay;
	}
 
}
