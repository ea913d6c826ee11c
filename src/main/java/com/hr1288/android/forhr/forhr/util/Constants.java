/*
 * Holds the app's shared constants: server base URLs, SOAP namespace and service file names, web
 * method names, preference file and keys, charset names, activity request codes, status codes and
 * list-loading modes. The base URLs, service files and method names are combined in calls like
 * Webservice.doSoap(flag, activity, params, HOME_URL, JobPostService, GetJobListMD, callBack).
 */
package com.hr1288.android.forhr.forhr.util;

public final class Constants {

	/**
	 * HOME_URL is the base URL that the two loaders in this package pass to Webservice.doSoap; the
	 * get_job_ and JobSeeker entries are separate bases.
	 */
	public static final String HOME_URL = "http://ipad.jobsite.example/";
	public static final String get_job_HOME_URL = "http://3g.jobsite.example/";
	public static final String JobSeeker_URL = "http://3g.jobsite.example/";
	public static final String AboutUs_URL = "http://3g.jobsite.example/AndroidWeb/about_us.html";
	public static final String ScanResumeUrl = "http://vip.jobsite.example/IpadResumePreview/AndroidResumePreview.aspx";

	/**
	 * Four distinct request codes, 0x1001 through 0x1004, which are 4097 through 4100 in decimal;
	 * they are kept apart so one result handler can tell the selections apart.
	 */
	public static final int select_jobtype_req_code = 0x1001;

	public static final int select_jobarea_req_code = 0x1002;

	public static final int select_searchcondition_req_code = 0x1003;

	public static final int select_industry_req_code = 0x1004;

	/**
	 * Namespace string for the SOAP calls; the .asmx entries below name the service files joined
	 * to a base URL.
	 */
	public static final String SOAP_NAMESPACE = "http://tempuri.org/";

	public static final String Common_URL = "Common.asmx";

	public static final String ResumeService = "ResumeService.asmx";

	public static final String AccountService = "AccountService.asmx";

	public static final String JobPostService = "JobPostService.asmx";

	public static final String SceneService = "SceneService.asmx";

	public static final String get_job_Common_URL = "Common.asmx";

	/**
	 * Name of the private preferences file that every PreferencesUtil method opens; the three keys
	 * below name entries stored in it.
	 */
	public static final String PREF_FILE = "com.hr1288.android.forhr.prefs.xml";

	public static final String PREF_KEY_ACCOUNT = "logonaccount";

	public static final String PREF_KEY_PSW = "logonpsw";

	public static final String PREF_KEY_AUTOLOGON = "autologon";

	/**
	 * Charset names for encoding and decoding text.
	 */
	public static final String CHAR_SET_GB2312 = "gb2312";

	public static final String CHAR_SET_UTF8 = "utf-8";

	/**
	 * Web method names; the MD-suffixed ones are passed as the methodName argument, for example
	 * GetJobListMD by the job-list loader and GetSceneRecruitmentHistoryMD by the scene-history
	 * loader.
	 */
	public static final String get_job_GetIndustry = "GetIndustry";

	public static final String GetBaResumeList = "GetBaResumeList ";

	public static final String GetXdResumeListMD = "GetXdResumeList";

	public static final String UserLoginMD = "UserLogin";

	public static final String GetParentFuntion = "GetParentFuntion";

	public static final String GetSubFuntion = "GetSubFuntion";

	public static final String GetLocation = "GetLocation";

	public static final String GetIndustry = "GetIndustry";

	public static final String GetFolderMD = "GetFolder";

	public static final String GetResumeListMD = "GetResumeList";

	public static final String CheckFolderNameIsExitMD = "CheckFolderNameIsExit";

	public static final String SeeResumeMD = "SeeResume";

	public static final String GetPhotoImgMD = "GetPhotoImg";

	public static final String GetLocationNew = "GetLocationNew";

	public static final String GetJobListMD = "GetJobList";

	public static final String UpdateJobPostMD = "UpdateJobPost";

	public static final String GetDateJoblistMD = "GetDateJoblist";

	public static final String GetJobPostInfoMD = "GetJobPostInfo";

	public static final String InsertJobPostMD = "InsertJobPost";

	public static final String SubmitjobMD = "Submitjob";

	public static final String DeleteJobMD = "DeleteJob";

	public static final String StopjobMD = "Stopjob";

	public static final String UpdatejobMD = "Updatejob";

	public static final String UpdataInfoMD = "UpdateComInfo";

	public static final String GetComInfoMD = "GetComInfo";

	public static final String MoveResumeMD = "MoveResume";

	public static final String GetSceneRecruitmentHistoryMD = "GetSceneRecruitmentHistory";

	public static final String SubmitSceneRecruitmentJoblistMD = "SubmitSceneRecruitmentJoblist";

	public static final String GetComJobListMD = "GetComJobList";

	public static final String GetJobRequirementMD = "GetJobRequirement";

	public static final String GetEducationLevel = "GetEducationLevel";

	public static final String ComRegister = "ComRegister";

	public static final String CheckServicePlanIsExit = "CheckServicePlanIsExit";

	public static final String SendInterviewNoticeMD = "SendInterviewNotice";

	public static final String CancelJobPostSceneMD = "CancelJobPostScene";

	/**
	 * Three consecutive integer status codes, 10000 to 10002, for logon error, logged-on and
	 * network error.
	 */
	public static final int logon_error = 10000;

	public static final int isLogon = 10001;

	public static final int net_error = 10002;

	public static final String nullJobId = "00000000-0000-0000-0000-000000000000";

	/**
	 * Parameter name used for the page size.
	 */
	public static final String PAGESIZE = "pagesize";

	/**
	 * List-loading modes: 0 is a normal load and 1 is a load-more that extends a list.
	 */
	public static final int load_type_normal = 0;

	public static final int load_type_loadmore = 1;
}
