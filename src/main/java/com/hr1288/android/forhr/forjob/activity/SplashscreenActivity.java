/*
 * Shows the splash layout, then a Handler on the main thread posts a task that opens MainActivity
 * after 2000 ms and finishes this screen, so back does not return to it.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.hr1288.android.forhr.MainActivity;
import com.hr1288.android.forhr.R;

/**
 * Start screen shown for about two seconds before the hub.
 */
public class SplashscreenActivity extends UmengActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_splashscreen);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashscreenActivity.this, MainActivity.class));
				finish();
			}
		}, 2000);
	}
}
