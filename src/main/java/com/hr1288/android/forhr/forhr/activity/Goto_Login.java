/*
 * Tells the employer that registration succeeded and offers two exits. The title-bar back button
 * only closes this screen. The login button opens the login screen and closes this one.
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
import com.hr1288.android.forhr.forhr.util.Utils;

/**
 * 注册成功: says the registration is done and leads to the login screen.
 */
public class Goto_Login extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_goto_login);
		// The back button's view is inflated into the title bar's left slot, and Utils.goBack is
		// then given a callback that ends this screen when it is pressed.
		LayoutInflater.from(this).inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tab_title)).setText("注册成功");
	}

	/**
	 * Finishing after starting the login screen removes this page from the back stack, so pressing
	 * back on the login screen does not return to the success message.
	 */
	public void gotoLogin(View view) {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
