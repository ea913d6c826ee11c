/*
 * Shows the login screen and hands its inflated view to UserUtil.showLogonView, which calls back
 * after a successful login. Back opens com.hr1288.android.forhr.MainActivity and closes this
 * screen. On success it opens this package's MainActivity, finishes itself, then calls killThis on
 * the other MainActivity's static instance.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.UserUtil;
import com.hr1288.android.forhr.forhr.util.Utils;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

	private View loginView;
	protected TextView titleTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Inflated into a field rather than set by layout id, because UserUtil needs the same view
		// to wire the login form.
		loginView = LayoutInflater.from(this).inflate(
				R.layout.hr_login, null);
		setContentView(loginView);
		LayoutInflater inflater = LayoutInflater.from(this);
		inflater.inflate(R.layout.back_view,
				(ViewGroup) findViewById(R.id.tab_title_left));
		// 设置返回的点击事件
		Utils.goBack(getWindow().getDecorView(), new CallBack() {

			@Override
			public void callBack(String flag, Object data) {

				Intent intent = new Intent(LoginActivity.this,
						com.hr1288.android.forhr.MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		// 显示用户界面，并且设置成功之后的回调函数
		UserUtil.showLogonView(this, loginView, new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				// The result is posted through runOnUiThread, so the activity switch runs on the
				// UI thread whichever thread the login callback comes from.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(LoginActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
						// Runs after this package's MainActivity is started and this screen
						// finishes, through the static reference returned by getActivity.
						com.hr1288.android.forhr.MainActivity
								.getActivity().killThis();
					}
				});

			}
		});

		titleTextView = (TextView) findViewById(R.id.tab_title);
		titleTextView.setText(R.string.elogon_text);

	}
}
