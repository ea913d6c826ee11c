/*
 * Shared job-seeker screen helpers: a title-bar back button, service calls off the UI thread,
 * applying for and collecting jobs, and a date picker. callInThread is the core: it shows a
 * progress box on the UI thread, calls Caller.doSoap on a new thread and hands the reply to an
 * OnData callback on that same thread. loadData, doApplyJob and doCollectJob are built on it.
 * doApplyJob chains two calls, first fetching resumes with ResumeArgs and then posting ApplyJob
 * through applyWithResume. Replies are compared as strings, and "-1" means the call failed.
 */
package com.hr1288.android.forhr.forjob.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.CommonUtil;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.interfaces.CallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 求职端公共方法
 */
public class Utils {

	/**
	 * 标题栏返回按钮(R.id.goback)
	 */
	public static void goBack(View view, final UmengActivity.GoBack goBack) {
		View goback = view.findViewById(R.id.goback);
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null goBack leaves the button clickable but doing nothing.
				if (goBack != null) {
					goBack.goBack();
				}
			}
		});
	}

	/**
	 * 标题栏: tab_title 显示 title，tab_title_left 放返回按钮(back_view)，点它关闭 activity
	 * 
	 * @return 标题 TextView
	 */
	public static TextView setTitleBar(final Activity activity, CharSequence title) {
		TextView titleView = (TextView) activity.findViewById(R.id.tab_title);
		titleView.setText(title);
		// Passing the container as root attaches the back view to it; calling this method twice
		// adds a second back view.
		LayoutInflater.from(activity).inflate(R.layout.back_view, (ViewGroup) activity.findViewById(R.id.tab_title_left));
		// Searches the whole window for R.id.goback, not only the container filled above.
		goBack(activity.getWindow().getDecorView(), new UmengActivity.GoBack() {
			@Override
			public void goBack() {
				activity.finish();
			}
		});
		return titleView;
	}

	/**
	 * 检查返回数据: "0" 暂无数据, "-1"/空/null 网络出错, 都提示并返回 false
	 */
	public static boolean checkData(Activity activity, String data) {
		return com.hr1288.android.forhr.forhr.util.Utils.checkdata(activity, data);
	}

	/**
	 * 服务返回的数据，在工作线程里交出
	 */
	public interface OnData {
		/**
		 * May throw; callInThread catches and logs whatever is thrown.
		 */
		void onData(String data) throws Exception;
	}

	/**
	 * 显示进度框 progressText，在工作线程(已 Looper.prepare)调用 service 的 method，关掉进度框后把返回数据交给
	 * onData；出错时关掉进度框并记日志。可在任意线程调用。
	 */
	public static void callInThread(final Activity activity, final String progressText, final List<NameValuePair> params,
			final String service, final String method, final OnData onData) {
		// The progress box is created on the UI thread, so callers may start from a worker thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final ProgressUtil progressUtil = new ProgressUtil(activity);
				progressUtil.show(progressText);
				new Thread() {
					public void run() {
						try {
							// Gives the worker thread a Looper so callbacks that need one can run
							// on it.
							Looper.prepare();
							String data = Caller.doSoap(activity, params, service, method);
							// The box is already gone when onData runs, whatever onData then does.
							progressUtil.dismiss();
							onData.onData(data);
						} catch (Exception e) {
							// Exceptions from onData land here as well; they are logged under the
							// method name and not rethrown.
							progressUtil.dismiss();
							Log.e(activity.getClass().getName(), method + ":" + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * 加载页面数据(进度框 "正在加载...")，checkData 通过的数据交给 onData(工作线程)
	 */
	public static void loadData(final Activity activity, List<NameValuePair> params, String service, String method,
			final OnData onData) {
		callInThread(activity, "正在加载...", params, service, method, new OnData() {
			@Override
			public void onData(String data) throws Exception {
				// Rejected replies stop here, and checkData shows any message for them.
				if (checkData(activity, data)) {
					onData.onData(data);
				}
			}
		});
	}

	/**
	 * 申请职位: 取简历(多份时让用户选一份)，只有完整的简历(AuditStatus 101)才能申请。
	 * 可在任意线程调用。
	 * 
	 * @param jobGuids 要申请的职位
	 * @param afterApply 申请成功后(界面线程)调用，可为 null
	 */
	public static void doApplyJob(final Activity activity, final TreeSet<String> jobGuids, final CallBack afterApply) {
		// TreeSet iterates in sorted order, so e.g. {"b","a"} becomes "a,b"; an empty set gives an
		// empty string.
		final String guids = TextUtils.join(",", jobGuids);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
		callInThread(activity, "请稍等,正在加载简历...", params, "JobSeeker.asmx", "ResumeArgs", new OnData() {
			@Override
			public void onData(String datas) throws Exception {
				if (datas == null || "-1".equals(datas)) {
					toast(activity, "网络出错，请稍后重试");
					return;
				}
				// "0" means no resumes and is not parsed; a reply that fails to parse at its first
				// element also gives an empty list and the same message.
				final ArrayList<HashMap<String, Object>> resumes = "0".equals(datas)
						? new ArrayList<HashMap<String, Object>>() : JsonUtil.getResumeData(datas);
				if (resumes.size() == 0) {
					toast(activity, "您还未创建简历");
				} else if (resumes.size() == 1) {
					// Dialogs and applyWithResume need the UI thread, so they are posted from this
					// worker thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							applyWithResume(activity, resumes.get(0), guids, afterApply);
						}
					});
				} else {
					final String[] names = new String[resumes.size()];
					for (int i = 0; i < names.length; i++) {
						names[i] = (String) resumes.get(i).get("ResumeName");
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A one-element array lets the anonymous listeners update and read the
							// choice; it starts at 0 to match the preselected first resume.
							final int[] selected = { 0 };
							new AlertDialog.Builder(activity)
									.setTitle(R.string.ask_select_resume)
									.setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											selected[0] = which;
										}
									})
									.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											applyWithResume(activity, resumes.get(selected[0]), guids, afterApply);
										}
									})
									.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.cancel();
										}
									}).create().show();
						}
					});
				}
			}
		});
	}

	/**
	 * 用选中的简历申请职位(界面线程调用)
	 */
	private static void applyWithResume(final Activity activity, HashMap<String, Object> resume, String guids,
			final CallBack afterApply) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			// Only AuditStatus code "101" may apply; any other resume stops here with a hint and
			// no service call.
			if (!"101".equals(((JSONObject) resume.get("AuditStatus")).getString("Code"))) {
				ToastUtil.show(activity, "该简历尚未完善,请填写完整");
				return;
			}
			params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
			params.add(new BasicNameValuePair("username", Hr1288Application.myemail));
			params.add(new BasicNameValuePair("resumeType", ((JSONObject) resume.get("ResuemType")).getString("Code")));
			params.add(new BasicNameValuePair("resumeGuid", (String) resume.get("ResumeGuid")));
			// Concatenating with the empty string turns the Integer into text, e.g. 42 becomes
			// "42".
			params.add(new BasicNameValuePair("resumeID", "" + (Integer) resume.get("ResumeID")));
			params.add(new BasicNameValuePair("jobPostGuidStrings", guids));
		} catch (Exception e) {
			// A missing or mistyped resume field ends the apply here; it is only logged.
			Log.e(Utils.class.getName(), "doApplyJob:" + e.toString());
			return;
		}
		callInThread(activity, "请稍等,正在申请职位...", params, "JobSeeker.asmx", "ApplyJob", new OnData() {
			@Override
			public void onData(final String datas) {
				// Replies other than "1", "0" or "-1" are ignored and show no message.
				if ("1".equals(datas)) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.show(activity, "职位申请成功");
							if (afterApply != null) {
								// afterApply receives the reply string, which is always "1" here.
								afterApply.callBack(datas);
							}
						}
					});
				} else if ("0".equals(datas)) {
					toast(activity, "职位申请失败，请稍后重试");
				} else if ("-1".equals(datas)) {
					toast(activity, "网络出错，请稍后重试");
				}
			}
		});
	}

	/**
	 * 收藏职位，可在任意线程调用
	 */
	public static void doCollectJob(final Activity activity, TreeSet<String> jobGuids) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
		params.add(new BasicNameValuePair("jobPostGuidStrings", TextUtils.join(",", jobGuids)));
		// Uses the same reply codes as ApplyJob; any other reply passes silently.
		callInThread(activity, "请稍等,正在收藏职位...", params, "JobSeeker.asmx", "AddCollect", new OnData() {
			@Override
			public void onData(String datas) {
				if ("1".equals(datas)) {
					toast(activity, "收藏成功");
				} else if ("0".equals(datas)) {
					toast(activity, "收藏失败，请稍后重试");
				} else if ("-1".equals(datas)) {
					toast(activity, "网络出错，请稍后重试");
				}
			}
		});
	}

	/**
	 * 日期选择框(yyyy-MM-dd)：以 current 为初始日期(为空或格式不对时用今天)，
	 * 选好后写入 target 并把日期字符串交给 callBack
	 */
	public static void setDialogDate(Activity activity, String current, final EditText target, final CallBack callBack) {
		CommonUtil.showDatePickerDialog(activity, current, new com.hr1288.android.forhr.forhr.util.CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				// The picked date string goes into target before this package's callBack receives
				// the same value.
				target.setText((String) data);
				if (callBack != null) {
					callBack.callBack(data);
				}
			}
		});
	}

	/** 在界面线程提示 */
	static void toast(final Activity activity, final String text) {
		// Posts to the UI thread so the worker threads started by callInThread can call this
		// method.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(activity, text);
			}
		});
	}
}
