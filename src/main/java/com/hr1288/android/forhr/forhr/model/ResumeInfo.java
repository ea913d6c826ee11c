/*
 * Holds one resume record as a mutable bean: each string field starts as an empty string and the
 * one boolean starts false, and every getter and setter reads or writes its field directly, with
 * no checks or conversion. Setters store whatever they receive, so passing null replaces the
 * empty-string default and later getters return null. toString builds a bracketed key=value line
 * from the field values.
 */
package com.hr1288.android.forhr.forhr.model;

public class ResumeInfo extends BaseModel{

	/**
	 * Fixed stream id for Java serialization; changing it makes objects written under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = -2710207184545389484L;

	/**
	 * Counts and ages in this class, such as totalCount, Age and ResumeCommentCount, are kept as
	 * strings; a caller that converts one with Integer.parseInt gets a NumberFormatException on
	 * the empty default, so check for "" first.
	 */
	private String totalCount = "";
	private String id = "";
	private String AccountGuid = "";
	private String ResumeID = "";
	private String Photostatus = "";
	private String PhotoName = "";
	private String PhotoPath = "";
	private String Mobile = "";
	private String ResumeBankID = "";
	private String ResumeGuid = "";
	private String JobPostGuID = "";
	private String ResumeName = "";
	private String LocationName = "";
	private String ResumeType = "";
	private String folderid = "";
	/**
	 * CN_Name_ and CN_Name are two independent fields with their own accessors; setting one leaves
	 * the other unchanged.
	 */
	private String CN_Name_ = "";
	private String CN_Name = "";
	private String Viewed = "";
	/**
	 * The only primitive field: it defaults to false rather than "", and its getter uses the is
	 * prefix, so bean tools see the property as seeResumetype.
	 */
	private boolean SeeResumetype;
	private String Gender = "";
	private String ClassificationID = "";
	private String Classification = "";
	private String Age = "";
	private String FirstJobTime = "";
	private String EducationLevelName = "";
	private String ReceiveDate = "";
	private String jobname = "";
	private String foldername = "";
	/**
	 * Stored as a string, not a boolean, so whatever text the source supplies is kept as is;
	 * nothing here maps it to true or false.
	 */
	private String IsMyFavorites = "";
	private String SourceID = "";
	
	private String ResumeCommentCount = "";
	private String UpdateTime = "";
	private String ExpectdJobFunctionCode1 = "";
	private String ExpectdJobFunctionCode2 = "";
	private String ExpectdJobFunctionCode3 = "";
	private String AvailabilityDay = "";
	private String CurrLocationName = "";
 
	
	public String getCurrLocationName() {
		return CurrLocationName;
	}

	/**
	 * The parameter name differs from the field only in the case of its first letter, which Java
	 * treats as a distinct name, so the assignment reaches the field without this.; lower-case
	 * fields such as totalCount need this. because the parameter shadows them.
	 */
	public void setCurrLocationName(String currLocationName) {
		CurrLocationName = currLocationName;
	}


	/**
	 * Returns the stored String reference; strings are immutable, so a caller cannot change this
	 * object through the result.
	 */
	public String getTotalCount() {
		return totalCount;
	}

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
		return AccountGuid;
	}

	public void setAccountGuid(String accountGuid) {
		AccountGuid = accountGuid;
	}

	public String getResumeID() {
		return ResumeID;
	}

	public void setResumeID(String resumeID) {
		ResumeID = resumeID;
	}

	/**
	 * Photostatus, PhotoName and PhotoPath are set separately; nothing ties them together, so
	 * setting a path does not change the status or the name.
	 */
	public String getPhotostatus() {
		return Photostatus;
	}

	public void setPhotostatus(String photostatus) {
		Photostatus = photostatus;
	}

	public String getPhotoName() {
		return PhotoName;
	}

	public void setPhotoName(String photoName) {
		PhotoName = photoName;
	}

	public String getPhotoPath() {
		return PhotoPath;
	}

	public void setPhotoPath(String photoPath) {
		PhotoPath = photoPath;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getResumeBankID() {
		return ResumeBankID;
	}

	public void setResumeBankID(String resumeBankID) {
		ResumeBankID = resumeBankID;
	}

	public String getResumeGuid() {
		return ResumeGuid;
	}

	public void setResumeGuid(String resumeGuid) {
		ResumeGuid = resumeGuid;
	}

	public String getJobPostGuID() {
		return JobPostGuID;
	}

	public void setJobPostGuID(String jobPostGuID) {
		JobPostGuID = jobPostGuID;
	}

	public String getResumeName() {
		return ResumeName;
	}

	public void setResumeName(String resumeName) {
		ResumeName = resumeName;
	}

	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}

	public String getResumeType() {
		return ResumeType;
	}

	public void setResumeType(String resumeType) {
		ResumeType = resumeType;
	}

	public String getFolderid() {
		return folderid;
	}

	public void setFolderid(String folderid) {
		this.folderid = folderid;
	}

	public String getCN_Name_() {
		return CN_Name_;
	}

	public void setCN_Name_(String cN_Name_) {
		CN_Name_ = cN_Name_;
	}

	public String getCN_Name() {
		return CN_Name;
	}

	public void setCN_Name(String cN_Name) {
		CN_Name = cN_Name;
	}

	public String getViewed() {
		return Viewed;
	}

	public void setViewed(String viewed) {
		Viewed = viewed;
	}

	public boolean isSeeResumetype() {
		return SeeResumetype;
	}

	public void setSeeResumetype(boolean seeResumetype) {
		SeeResumetype = seeResumetype;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getClassificationID() {
		return ClassificationID;
	}

	public void setClassificationID(String classificationID) {
		ClassificationID = classificationID;
	}

	public String getClassification() {
		return Classification;
	}

	public void setClassification(String classification) {
		Classification = classification;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getFirstJobTime() {
		return FirstJobTime;
	}

	public void setFirstJobTime(String firstJobTime) {
		FirstJobTime = firstJobTime;
	}

	public String getEducationLevelName() {
		return EducationLevelName;
	}

	public void setEducationLevelName(String educationLevelName) {
		EducationLevelName = educationLevelName;
	}

	/**
	 * Dates and times such as ReceiveDate, UpdateTime and FirstJobTime are plain strings; no
	 * format is parsed or enforced here.
	 */
	public String getReceiveDate() {
		return ReceiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		ReceiveDate = receiveDate;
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
		return IsMyFavorites;
	}

	public void setIsMyFavorites(String isMyFavorites) {
		IsMyFavorites = isMyFavorites;
	}

	public String getSourceID() {
		return SourceID;
	}

	public void setSourceID(String sourceID) {
		SourceID = sourceID;
	}

	public String getResumeCommentCount() {
		return ResumeCommentCount;
	}

	public void setResumeCommentCount(String resumeCommentCount) {
		ResumeCommentCount = resumeCommentCount;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	/**
	 * The three ExpectdJobFunctionCode fields are separate slots with independent accessors;
	 * nothing here orders, deduplicates or validates them, so the same code may be stored in more
	 * than one.
	 */
	public String getExpectdJobFunctionCode1() {
		return ExpectdJobFunctionCode1;
	}

	public void setExpectdJobFunctionCode1(String expectdJobFunctionCode1) {
		ExpectdJobFunctionCode1 = expectdJobFunctionCode1;
	}

	public String getExpectdJobFunctionCode2() {
		return ExpectdJobFunctionCode2;
	}

	public void setExpectdJobFunctionCode2(String expectdJobFunctionCode2) {
		ExpectdJobFunctionCode2 = expectdJobFunctionCode2;
	}

	public String getExpectdJobFunctionCode3() {
		return ExpectdJobFunctionCode3;
	}

	public void setExpectdJobFunctionCode3(String expectdJobFunctionCode3) {
		ExpectdJobFunctionCode3 = expectdJobFunctionCode3;
	}

	public String getAvailabilityDay() {
		return AvailabilityDay;
	}

	public void setAvailabilityDay(String availabilityDay) {
		AvailabilityDay = availabilityDay;
	}

	@Override
	public String toString() {
		// The field list is written out by hand, so a field added to the class shows up here only
		// if it is also added to this expression. Values are concatenated as they are and null
		// prints as null; a fresh instance yields ResumeInfo [totalCount=, id=, AccountGuid=, ...
		// SeeResumetype=false, ...] with nothing after most equals signs.
		return "ResumeInfo [totalCount=" + totalCount + ", id=" + id
				+ ", AccountGuid=" + AccountGuid + ", ResumeID=" + ResumeID
				+ ", Photostatus=" + Photostatus + ", PhotoName=" + PhotoName
				+ ", PhotoPath=" + PhotoPath + ", Mobile=" + Mobile
				+ ", ResumeBankID=" + ResumeBankID + ", ResumeGuid="
				+ ResumeGuid + ", JobPostGuID=" + JobPostGuID + ", ResumeName="
				+ ResumeName + ", LocationName=" + LocationName
				+ ", ResumeType=" + ResumeType + ", folderid=" + folderid
				+ ", CN_Name_=" + CN_Name_ + ", CN_Name=" + CN_Name
				+ ", Viewed=" + Viewed + ", SeeResumetype=" + SeeResumetype
				+ ", Gender=" + Gender + ", ClassificationID="
				+ ClassificationID + ", Classification=" + Classification
				+ ", Age=" + Age + ", FirstJobTime=" + FirstJobTime
				+ ", EducationLevelName=" + EducationLevelName
				+ ", ReceiveDate=" + ReceiveDate + ", jobname=" + jobname
				+ ", foldername=" + foldername + ", IsMyFavorites="
				+ IsMyFavorites + ", SourceID=" + SourceID
				+ ", ResumeCommentCount=" + ResumeCommentCount
				+ ", UpdateTime=" + UpdateTime + ", ExpectdJobFunctionCode1="
				+ ExpectdJobFunctionCode1 + ", ExpectdJobFunctionCode2="
				+ ExpectdJobFunctionCode2 + ", ExpectdJobFunctionCode3="
				+ ExpectdJobFunctionCode3 + ", AvailabilityDay="
				+ AvailabilityDay + "]";
	}
	 
	
	
}
