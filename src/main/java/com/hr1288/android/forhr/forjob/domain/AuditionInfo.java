/*
 * Plain holder for a company's name, id, QQ number, online flag and job description. Its public
 * fields also have getters and setters. Fields start as empty strings, 0 and false, and the
 * five-argument constructor sets all of them at once. It does not extend SuperInfo, so equality is
 * by object identity and it is not Serializable.
 */
package com.hr1288.android.forhr.forjob.domain;

public class AuditionInfo {
	//公司名称
		public String company_name="";
		public String getCompany_name() {
			return company_name;
		}

		public void setCompany_name(String company_name) {
			this.company_name = company_name;
		}

		//公司ID
		public int companyID=0;
		
		public int getCompanyID() {
			return companyID;
		}

		public void setCompanyID(int companyID) {
			this.companyID = companyID;
		}
		//qq号码 
		public String QQ="";
		
		public String getQQ() {
			return QQ;
		}

		public void setQQ(String qQ) {
			QQ = qQ;
		}
		//是否在线
		public boolean IsOnline=false;
		
		public boolean isIsOnline() {
			return IsOnline;
		}

		public void setIsOnline(boolean isOnline) {
			IsOnline = isOnline;
		}
		//职位描述
		public String jobinfo="";

		public AuditionInfo(){}
		
		public AuditionInfo(String company_name, int companyID, String qQ,
				boolean isOnline, String jobinfo) {
			super();
			this.company_name = company_name;
			this.companyID = companyID;
			QQ = qQ;
			IsOnline = isOnline;
			this.jobinfo = jobinfo;
		}

		public String getJobinfo() {
			return jobinfo;
		}

		public void setJobinfo(String jobinfo) {
			this.jobinfo = jobinfo;
		}
}
