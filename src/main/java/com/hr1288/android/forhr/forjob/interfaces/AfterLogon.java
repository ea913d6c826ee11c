/*
 * Callback run once a job-seeker logon has succeeded.
 */
package com.hr1288.android.forhr.forjob.interfaces;

/**
 * 登录成功后要做的事
 */
public interface AfterLogon {
	void doSome();
}
