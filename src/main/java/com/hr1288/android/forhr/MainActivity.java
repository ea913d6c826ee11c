package com.hr1288.android.forhr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr1288.android.forhr.entrepreneurship.EntrepreneurshipMain;
import com.hr1288.android.forhr.forhr.activity.LoginActivity;
import com.hr1288.android.forhr.forjob.activity.HomeActivity;

/**
 * The hub: the job-seeker side, the employer side and the entrepreneurship pages. There is one
 * instance (singleTask); the sides come back to it by starting it again.
 */
public class MainActivity extends Activity {

	private static MainActivity activity;

	/**
	 * The live hub, or null when it is gone.
	 */
	public static MainActivity getActivity() {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.main_activity);
	}

	@Override
	protected void onDestroy() {
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}

	/**
	 * Closes the hub, e.g. once the employer has logged in.
	 */
	public void killThis() {
		finish();
	}

	public void toJob(View v) {
		startActivity(new Intent(this, HomeActivity.class));
	}

	public void toHr(View v) {
		startActivity(new Intent(this, LoginActivity.class));
	}

	public void toEntrepreneurship(View v) {
		startActivity(new Intent(this, EntrepreneurshipMain.class));
	}
}
