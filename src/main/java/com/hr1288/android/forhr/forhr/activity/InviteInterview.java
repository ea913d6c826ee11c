/*
 * Collects interview-notice details for a candidate, prefilled from the company info passed in the
 * intent, and posts them to a SOAP web service. onCreate reads the "ComanyInfo" and "ResumeGudids"
 * extras, then initUI fills the form and initPopWindow prepares the job picker. setPubJob loads
 * the published-job list on first use, and the date and time pickers fill their text fields.
 * doSave copies and checks each field into the shared inviteInterviewInfo and calls doSend. Each
 * web-service callback treats null or "-1" as a network error and "0" as no data, and posts UI
 * work through runOnUiThread.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.ComanyInfo;
import com.hr1288.android.forhr.forhr.model.InviteInterviewInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.CommonUtil;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;
import com.hr1288.android.forhr.forhr.view.PopupMenu;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 发送面试通知
 */
public class InviteInterview extends BaseActivity {
	/**
	 * Filled in two places: the job picker callback sets the job name and guid, and doSave sets
	 * everything else. doSend then sends it as one string.
	 */
	InviteInterviewInfo inviteInterviewInfo = new InviteInterviewInfo();
	TextView pubjob_text; // 职位
	TextView interviewdate_text; // 面试日期
	TextView interviewtime_text; // 面试时间
	EditText interview_address; // 地点、
	EditText linkman; // 联系人
	EditText linkphone; // 联系电话
	EditText linkemail; // 电子邮箱
	EditText addition_detail; // 补充说明
	CheckBox isNotify; // 是否通知候选人
	// select
	private PopupMenu mSelectPubingJob; // 选择职位
	ProgressUtil progressUtil;
	/**
	 * Empty until the first successful load. setPubJob checks its size to choose between showing
	 * the cached menu and fetching from the server. A load replaces the list rather than appending
	 * to it.
	 */
	ArrayList<CodeInfo> pubingJobInfos = new ArrayList<CodeInfo>();
	ComanyInfo comanyInfo;
	/**
	 * Null when the caller passed no "ResumeGudids" extra; in that case doSave leaves the resume
	 * guid unset.
	 */
	String resumeGudids;
	LinearLayout setInterviewTime;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initUI reads comanyInfo straight away, so without this extra the screen cannot be built
		// and the activity closes.
		comanyInfo = (ComanyInfo) getIntent().getSerializableExtra("ComanyInfo");
		resumeGudids = getIntent().getStringExtra("ResumeGudids");
		if (comanyInfo == null) {
			ToastUtil.showNetError(this);
			finish();
			// super.onCreate is still called on the early-exit path, because Android throws if an
			// Activity's onCreate returns without calling it.
			super.onCreate(savedInstanceState);
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_et_invite_interviewhr);
		progressUtil = new ProgressUtil(this);
		((TextView) findViewById(R.id.tab_title)).setText("发送面试通知");
		initUI();
		initPopWindow();

		// 返回
		LayoutInflater.from(this).inflate(R.layout.back_view,
				(ViewGroup) findViewById(R.id.tab_title_left));
		LayoutInflater.from(this).inflate(R.layout.above_right_save_btn,
				(ViewGroup) findViewById(R.id.tab_title_right));
		((Button) findViewById(R.id.above_right_btn)).setText(R.string.send_text);
		// The back view inflated above is wired through Utils.goBack; its callback only closes
		// this activity.
		Utils.goBack(getWindow().getDecorView(), new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				finish();
			}
		});

	}

	/*
	 * 初始化布局
	 */
	public void initUI() {
		pubjob_text = (TextView) findViewById(R.id.pubjob_text);
		interviewdate_text = (TextView) findViewById(R.id.interviewdate_text);
		interviewtime_text = (TextView) findViewById(R.id.interviewtime_text);
		interview_address = (EditText) findViewById(R.id.interview_address);
		linkman = (EditText) findViewById(R.id.linkman);
		linkphone = (EditText) findViewById(R.id.linkphone);
		linkemail = (EditText) findViewById(R.id.linkemail);
		addition_detail = (EditText) findViewById(R.id.addition_detail);
		isNotify = (CheckBox) findViewById(R.id.isNotify);
		// The date starts from Utils.getDate with a "-" separator. doSave later joins this text
		// with the time text.
		interviewdate_text.setText(Utils.getDate("-"));
		interview_address.setText(comanyInfo.getAddress()); // 地址

		linkman.setText(comanyInfo.getLinkMan());// 联系人
		linkphone.setText(comanyInfo.getMobilePhone()); // 手机
		linkemail.setText(comanyInfo.getEmail()); // 邮箱

	}

	/*
	 * 初始化选择控件
	 */
	public void initPopWindow() {
		mSelectPubingJob = new PopupMenu(this);
		// The display name (CN) goes to the label and the model, and the code becomes the job guid
		// that doSave checks.
		mSelectPubingJob.setCallBack(new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				pubjob_text.setText(codeInfo.getCN());
				inviteInterviewInfo.setJobPostName(codeInfo.getCN());
				inviteInterviewInfo.setJobPostGuid(codeInfo.getCode());
			}
		});
		// The list is still empty here; loadPubingJobData pushes the real list in later.
		mSelectPubingJob.setCodeInfos(pubingJobInfos);
	}

	/*
	 * 加载已发布职位数据
	 */
	public void loadPubingJobData(final View parent) {
		// The progress indicator is shown here and dismissed inside the web-service callback,
		// whatever the outcome.
		progressUtil.showLoadData();
		new Thread() {

			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("companyid", LoginInfo
						.getLoginInfo().getCompanyID()
						+ ""));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
						InviteInterview.this, params,
						"http://service.example/",
						"JobPostService.asmx",
						"GetComJobList", new CallBack() {

							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								String dataStr = (String) data;
								if (dataStr == null
										|| "-1".equals(dataStr)) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											ToastUtil
													.showNetError(InviteInterview.this);
										}
									});
								} else {
									if ("0".equals(dataStr)) {
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												ToastUtil
														.showNotData(InviteInterview.this);
											}
										});
									} else {
										// Any response other than null, "-1" or "0" is parsed as a
										// JSON array of CodeInfo.
										ArrayList<CodeInfo> codeInfos = (ArrayList<CodeInfo>) Webservice
												.loadObjectByJsonType(
														dataStr,
														new TypeToken<ArrayList<CodeInfo>>() {
														});
										// The list is assigned on the worker thread and read
										// inside the runnable below.
										pubingJobInfos = codeInfos;
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												mSelectPubingJob
														.setCodeInfos(pubingJobInfos);
												// The menu opens as soon as the first load finishes,
												// so a single tap both fetches the jobs and shows
												// them.
												mSelectPubingJob.showMenu(
														parent, 200,
														parent.getWidth() / 4,
														0, true);
											}
										});
									}

								}
							}
						});
			}
		}.start();
	}

	/**
	 * 发送面试通知
	 * 
	 * @param view
	 */
	public void doSave(View view) {
		// 职位id
		if ("".equals(inviteInterviewInfo.getJobPostGuid())) {
			// Checks run in screen order: job, time, address, contact, phone, email. Each stops at
			// the first empty value with a toast. Values checked before the failing one are
			// already written into inviteInterviewInfo.
			ToastUtil.show(this, "请选择发布中的职位");
			return;
		}
		// 面试时间
		inviteInterviewInfo.setToDateTime(interviewdate_text.getText()
				.toString()
				+ " "
				+ interviewtime_text.getText().toString());
		// The date and time are joined before this check. With an empty time the stored value is
		// the date plus a trailing space, and the send is stopped here.
		if ("".equals(interviewtime_text.getText().toString())) {
			ToastUtil.show(this, "请选择面试时间");
			return;
		}
		// 面试地点
		inviteInterviewInfo.setAddress(interview_address.getText().toString());
		if ("".equals(inviteInterviewInfo.getAddress())) {
			ToastUtil.show(this, "请输入面试地点");
			return;
		}
		// 联系人
		inviteInterviewInfo.setLinkMan(linkman.getText().toString());
		if ("".equals(inviteInterviewInfo.getLinkMan())) {
			ToastUtil.show(this, "请输入联系人");
			return;
		}
		// 联系电话
		inviteInterviewInfo.setTelephone(linkphone.getText().toString());
		if ("".equals(inviteInterviewInfo.getTelephone())) {
			ToastUtil.show(this, "请输入联系电话");
			return;
		}
		// 联系邮箱
		inviteInterviewInfo.setEmail(linkemail.getText().toString());
		if ("".equals(inviteInterviewInfo.getEmail())) {
			ToastUtil.show(this, "请输入电子邮箱");
			return;
		}
		// 说明
		inviteInterviewInfo.setDetail(addition_detail.getText().toString());
		// 是否发送邮件
		if (isNotify.isChecked()) {
			// The notify checkbox maps directly to the model's send-email flag.
			inviteInterviewInfo.setIsSendEmail(true);
		} else {
			inviteInterviewInfo.setIsSendEmail(false);
		}
		// ResumeGuid
		if (resumeGudids != null) {
			inviteInterviewInfo.setResumeGuid(resumeGudids);
		}
		// 公司信息
		inviteInterviewInfo.setCompanyName(comanyInfo.getCompanyName());
		// The company name and ID come from the ComanyInfo extra, not from the form.
		inviteInterviewInfo.setCompanyID(comanyInfo.getCompanyID());

		// 发送
		doSend();
	}

	/*
	 * 发送数据
	 */
	public void doSend() {
		// Shown on the UI thread and dismissed in the callback before the response is inspected.
		progressUtil.show("正在发送,请稍后...");
		new Thread() {
			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				// The whole model goes as one parameter built from InviteInterviewInfo.toString,
				// so that method defines the wire format.
				params.add(new BasicNameValuePair("interviewnoticemoderstring",
						inviteInterviewInfo.toString()));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
						InviteInterview.this, params,
						"http://service.example/",
						"ResumeService.asmx",
						"SendInterviewNotice", new CallBack() {

							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								String dataStr = (String) data;
								if (dataStr == null
										|| "-1".equals(dataStr)) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											ToastUtil
													.showNetError(InviteInterview.this);
										}
									});
								} else {
									// "0" shows the no-data toast and "1" means sent. Any other
									// response string shows nothing; the progress indicator has
									// already been dismissed.
									if ("0".equals(dataStr)) {
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												ToastUtil
														.showNotData(InviteInterview.this);
											}
										});
									} else if ("1".equals(dataStr)) {
										// 发送成功
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												// Uses the application context, which stays valid
												// after the finish() call that follows closes this
												// activity.
												ToastUtil.show(
														getApplicationContext(),
														"发送成功");
												finish();
											}
										});
									}

								}
							}
						});

			}
		}.start();
	}

	/*
	 * 点击选择职位按钮
	 */
	public void setPubJob(View view) {
		// Reuses the cached list when it has entries. If the last load failed or returned nothing,
		// each tap fetches again.
		if (pubingJobInfos.size() > 0) {
			mSelectPubingJob.showMenu(view, 200, view.getWidth() / 4, 0, true);
		} else {
			loadPubingJobData(view);
		}
	}

	/*
	 * 点击面试日期
	 */
	public void setInterviewDate(final View view) {
		// The picker opens at the date currently shown. A null result leaves the text unchanged.
		CommonUtil.showDatePickerDialog(this, interviewdate_text.getText()
				.toString(), new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				// 点击确定的回调
				if (data != null) {
					interviewdate_text.setText((String) data);
				}
			}
		});
	}

	/*
	 * 点击面试时间
	 */
	public void setInterviewTime(final View view) {
		CommonUtil.showTimePickerDialog(this, interviewtime_text.getText()
				.toString(), new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				// A null result leaves the previous time, or the empty text that doSave rejects,
				// in place.
				if (data != null) {
					interviewtime_text.setText((String) data);
				}
				
			}
		});
	}
	/*
	 * 加载公司信息
	 */
	public void loadComanyInfo(final Intent intent) {
		// Fetches the logged-in company's info, then starts the given intent with it attached
		// under "ComanyInfo", the same key onCreate reads.
		progressUtil.showLoadData();
		new Thread() {

			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("companyid", LoginInfo
						.getLoginInfo().getCompanyID()
						+ ""));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
						InviteInterview.this, params,
						"http://service.example/",
						"AccountService.asmx",
						"GetComInfo", new CallBack() {

							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								String dataStr = (String) data;
								if (dataStr == null
										|| "-1".equals(dataStr)) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											ToastUtil
													.showNetError(InviteInterview.this);
										}
									});
								} else {
									if ("0".equals(dataStr)) {
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												ToastUtil
														.showNotData(InviteInterview.this);
											}
										});
									} else {
										comanyInfo = (ComanyInfo) Webservice
												.loadObjectByJsonString(dataStr,
														ComanyInfo.class);
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												// If parsing yields null, the intent is not started
												// and no message is shown.
												if (comanyInfo != null) {
													intent.putExtra(
															"ComanyInfo",
															comanyInfo);
													startActivity(intent);

												}

											}
										});
									}

								}
							}
						});
			}
		}.start();
	}
}
