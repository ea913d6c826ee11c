/*
 * Shows a login form either inline on the login screen or inside a dialog, then validates the
 * entered account and password and sends them to a SOAP login service on a worker thread.
 * showLogonView prefills the form from saved preferences when auto-login is enabled and wires the
 * buttons so each login attempt goes through doLogon. On a successful reply, doLogon stores the
 * parsed LoginInfo, the credentials in the application class and, if auto-login is on, in
 * preferences, then calls the caller's CallBack. Auto-login state is shared between the two
 * methods only through preferences.
 */
package com.hr1288.android.forhr.forhr.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.LoginActivity;
import com.hr1288.android.forhr.forhr.activity.Registration;
import com.hr1288.android.forhr.forhr.model.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 公共用户相关方法
 */
public class UserUtil {

	/*
	 * 弹出登录窗口
	 */
	public static void showLogonView(final Activity activity,final View logonView,final CallBack callBack) {
		// 自动登录
		CheckBox autoCbox = (CheckBox) logonView.findViewById(R.id.cbox);
		boolean autoLogonCheck = PreferencesUtil.readBoolean(activity,
				Constants.PREF_KEY_AUTOLOGON);
		autoCbox.setChecked(autoLogonCheck);
		// Toggling the box persists the flag immediately, so doLogon later reads the current
		// choice rather than the value at display time.
		autoCbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				PreferencesUtil.addBoolean(activity, Constants.PREF_KEY_AUTOLOGON, isChecked);

			}

		});
		boolean autoLogon = PreferencesUtil.readBoolean(activity, Constants.PREF_KEY_AUTOLOGON);
		EditText account_edit = (EditText) logonView
				.findViewById(R.id.account_edit);
		if (autoLogon) {
			// 账号
			String account = PreferencesUtil.readString(activity,
					Constants.PREF_KEY_ACCOUNT);
			// A null or empty saved account leaves the field untouched and the keyboard mode
			// unchanged; the password is still filled from preferences.
			if (account != null && !"".equals(account)) {
				activity.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
								| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				account_edit.setText(account);
			}
			
			EditText pwd_edit = (EditText) logonView
					.findViewById(R.id.pwd_edit);
			pwd_edit.setText(PreferencesUtil.readString(activity, Constants.PREF_KEY_PSW));
		}
		// The login screen already shows its own login and register buttons, so only there are
		// they wired; any other activity gets the same view inside a dialog.
		if (activity instanceof LoginActivity) {
			Button logon_btn = (Button) logonView
					.findViewById(R.id.logon_btn);
			Button reg_btn = (Button) logonView.findViewById(R.id.reg_btn);
			reg_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, Registration.class);
					activity.startActivity(intent);

				}
			});
			logon_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					doLogon(logonView, activity, null, callBack);

				}
			});
		}else {
			// These two sections are hidden in the dialog variant, whose title and buttons are
			// supplied by the dialog itself.
			logonView.findViewById(R.id.opLayout).setVisibility(View.GONE);
			logonView.findViewById(R.id.basic_top).setVisibility(View.GONE);
			new AlertDialog.Builder(activity)
			.setTitle(R.string.logon_text)
			.setView(logonView)
			.setPositiveButton(
					R.string.logon_text,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							doLogon(logonView, activity, dialog, callBack);

						}
					})
			.setNegativeButton(R.string.cancel_text,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();

						}
					}).setInverseBackgroundForced(true).create()
			.show();
		}
	}

	/**
	 * dialog may be null, as it is when called from the login screen; the form values are read
	 * here on the calling thread before the worker starts.
	 */
	public static void doLogon(final View logonView, final Activity activity, final DialogInterface dialog, final CallBack callBack) {
		final ProgressUtil progressUtil = new ProgressUtil(activity);
		EditText account_edit = (EditText) logonView
				.findViewById(R.id.account_edit);
		EditText pwd_edit = (EditText) logonView
				.findViewById(R.id.pwd_edit);
		final String uname = account_edit.getText().toString().trim();
		final String pwd = pwd_edit.getText().toString().trim();
		// Empty input after trimming stops here with a toast, so no request is made and callBack
		// is not called.
		if ("".equals(uname)) {
			ToastUtil.show(activity, "请输入用户名");
			return;
		}
		if ("".equals(pwd)) {
			ToastUtil.show(activity, "请输入密码");
			return;
		}
		progressUtil.show("正在验证用户...");
		new Thread() {
			@Override
			public void run() {
				try {
					// Each login runs on a new thread, so preparing a Looper here never meets one
					// already prepared on that thread.
					Looper.prepare();
					List<NameValuePair> parm = new ArrayList<NameValuePair>();
					parm.add(new BasicNameValuePair("strUserName", uname));
					// The password is passed through Hr1288Encode before sending, while the
					// unencoded value is what gets saved locally.
					parm.add(new BasicNameValuePair("strPassWord",
							Hr1288Encode.encode(pwd)));
					Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK,
							activity, parm, "http://ipad.jobsite.example/",
							"AccountService.asmx",
							"UserLogin",
							new CallBack() {
								public void callBack(String flag, Object data) {
									progressUtil.dismiss();
									if (dialog != null) {
										dialog.cancel();
									}
									String datas = (String) data;
									Log.d(getClass().getName(), "datas received:"
											+ (datas != null));
									// A reply of exactly "0" is reported as wrong credentials; the
									// toast is posted to the UI thread because this callback may
									// run on the worker thread.
									if ("0".equals(datas)) {
										activity.runOnUiThread(new Runnable() {
											
											@Override
											public void run() {
												ToastUtil.show(activity, "用户名或密码错误");
												
											}
										});
										
									} else if(datas != null){
										LoginInfo loginInfo = Hr1288Application.gson.fromJson(datas,
												LoginInfo.class);
										LoginInfo.setLoginInfo(loginInfo);
										Log.d(getClass().getName(),
												"LoginGuid received");
										// 自动登录相关信息
										boolean autoLogon = PreferencesUtil
												.readBoolean(activity,
														Constants.PREF_KEY_AUTOLOGON);
										// Credentials are saved only while auto-login is on;
										// turning it off later does not remove earlier saved
										// values.
										if (autoLogon) {
											PreferencesUtil.addString(activity,
													Constants.PREF_KEY_ACCOUNT, uname);
											PreferencesUtil.addString(activity,
													Constants.PREF_KEY_PSW, pwd);

										}
										Hr1288Application.username = uname;
										Hr1288Application.password = pwd;
										// callBack receives null for both arguments and is reached
										// only on a non-"0", non-null reply.
										if (null != callBack) {
											callBack.callBack(null, null);
										}

									}
								}
							});
				} catch (Exception e) {
					// Only exceptions thrown while setting up or making the call land here; the
					// dialog, if any, stays open.
					progressUtil.dismiss();
					Log.e(getClass().getName(), "出错:" + e.toString());
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showException(activity);
						}
					});
				}
			};
		}.start();
	}
}
