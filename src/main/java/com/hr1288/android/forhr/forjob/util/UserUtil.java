/*
 * Handles job-seeker logon. logonFirst runs the follow-up at once when the user is already logged
 * on, and otherwise shows the logon dialog. The dialog prefills saved credentials when autologon
 * is on. Its logon button hands off to doLogon, which calls the UserLogin service on a new thread.
 * On success, doLogon fills the Hr1288Application session fields and then posts afterLogon to the
 * UI thread. The autologon, logonaccount and logonpsw preference keys connect the dialog with
 * doLogon.
 */
package com.hr1288.android.forhr.forjob.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 求职端用户相关方法
 */
public class UserUtil {

	/*
	 * 弹出登录窗口(logonView 为 R.layout.forjob_logon)，登录成功后在界面线程调用 afterLogon.doSome()
	 */
	public static void showLogonView(final Activity activity, final View logonView, final AfterLogon afterLogon) {
		// 自动登录
		CheckBox autoCbox = (CheckBox) logonView.findViewById(R.id.cbox);
		// The checkbox writes its state to preferences right away, so unticking it affects the
		// next dialog even when no logon follows.
		autoCbox.setChecked(PreferencesUtil.readBoolean(activity, "autologon"));
		autoCbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				PreferencesUtil.addBoolean(activity, "autologon", isChecked);
			}
		});
		if (PreferencesUtil.readBoolean(activity, "autologon")) {
			// 账号
			String account = PreferencesUtil.readString(activity, "logonaccount");
			// The soft keyboard is kept hidden only when an account is prefilled; the password is
			// filled either way and is empty if none was saved.
			if (!"".equals(account)) {
				activity.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
								| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				((EditText) logonView.findViewById(R.id.account_edit)).setText(account);
			}
			((EditText) logonView.findViewById(R.id.pwd_edit)).setText(PreferencesUtil.readString(activity, "logonpsw"));
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.logon_text)
				.setView(logonView)
				.setPositiveButton(R.string.logon_text, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						doLogon(logonView, activity, dialog, afterLogon);
					}
				})
				.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create().show();
	}

	/*
	 * 已登录时直接调用 afterLogon.doSome()，否则先弹出登录窗口
	 */
	public static void logonFirst(Activity activity, AfterLogon afterLogon) {
		if (Hr1288Application.isLogon) {
			afterLogon.doSome();
		} else {
			showLogonView(activity, activity.getLayoutInflater().inflate(R.layout.forjob_logon, null), afterLogon);
		}
	}

	static void doLogon(View logonView, final Activity activity, final DialogInterface dialog, final AfterLogon afterLogon) {
		final String uname = ((EditText) logonView.findViewById(R.id.account_edit)).getText().toString().trim();
		final String pwd = ((EditText) logonView.findViewById(R.id.pwd_edit)).getText().toString().trim();
		// Blank input only shows a toast; the AlertDialog closes on the button click anyway, so
		// the user has to open it again.
		if ("".equals(uname)) {
			ToastUtil.show(activity, "请输入用户名");
			return;
		}
		if ("".equals(pwd)) {
			ToastUtil.show(activity, "请输入密码");
			return;
		}
		final ProgressUtil progressUtil = new ProgressUtil(activity);
		progressUtil.show("正在验证用户...");
		new Thread() {
			@Override
			public void run() {
				try {
					// Prepares a Looper on this worker thread so that code called here which needs
					// one can run.
					Looper.prepare();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("strUserName", uname));
					params.add(new BasicNameValuePair("strPassWord", pwd));
					String datas = Caller.doSoap(activity, params, "Account.asmx", "UserLogin");
					// 返回数据中含有密码，不写入日志
					Log.d(UserUtil.class.getName(), "datas received:" + (datas != null));
					progressUtil.dismiss();
					if (dialog != null) {
						dialog.cancel();
					}
					// Replies: null or "-1" means a network error, "0" means bad credentials, an
					// empty string does nothing, and anything else is a comma-separated list.
					if (datas != null && !"-1".equals(datas)) {
						if ("0".equals(datas)) {
							Utils.toast(activity, "用户名或密码错误");
						} else if (!"".equals(datas)) {
							Hr1288Application.myemail = uname;
							// The fields are user id, seeker id, password and an optional display
							// name; e.g. "u,s,p,Name" gives four fields and myname Name, while
							// "u,s,p" gets the default name. Fewer than three fields throws here
							// and ends in the catch below.
							String[] fields = datas.split(",");
							Hr1288Application.userid = fields[0];
							Hr1288Application.seekerid = fields[1];
							Hr1288Application.mypsw = fields[2];
							if (fields.length == 4) {
								Hr1288Application.myname = fields[3];
							} else {
								Hr1288Application.myname = "求职朋友";
							}
							// isLogon is set after all the other session fields, and it is what
							// logonFirst checks.
							Hr1288Application.isLogon = true;
							// 自动登录相关信息
							if (PreferencesUtil.readBoolean(activity, "autologon")) {
								// Credentials are saved only while autologon is ticked, and they
								// are overwritten on each successful logon.
								PreferencesUtil.addString(activity, "logonaccount", uname);
								PreferencesUtil.addString(activity, "logonpsw", pwd);
							}
							if (afterLogon != null) {
								// afterLogon is posted to the UI thread because this code runs on
								// the worker thread.
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										afterLogon.doSome();
									}
								});
							}
						}
					} else {
						Utils.toast(activity, "网络出错，请稍后重试");
					}
				} catch (Exception e) {
					// Any exception, including one from a short reply, dismisses the progress box
					// and shows a generic message.
					progressUtil.dismiss();
					Utils.toast(activity, "出错了");
					Log.e(UserUtil.class.getName(), "出错:" + e.toString());
				}
			}
		}.start();
	}
}
