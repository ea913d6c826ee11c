/*
 * Shows the "more" screen, whose public methods taking a View each either open one screen or start
 * an update check.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.NavigateUrl;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.umeng.update.UmengUpdateAgent;

/**
 * 更多: 意见反馈、附近的职位、扫一扫、新手引导、关于我们、检查更新
 */
public class MoreActivity extends UmengActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_setting);
		Utils.setTitleBar(this, getText(R.string.main_tab5));
	}

	public void goFeedBack(View view) {
		startActivity(new Intent(this, FeedBack.class));
	}

	public void goNear(View view) {
		startActivity(new Intent(this, NearActivity.class));
	}

	public void goCapture(View view) {
		startActivity(new Intent(this, CaptureActivity.class));
	}

	public void goGuide(View view) {
		Intent intent = new Intent(this, GuideActivity.class);
		// The guide is opened with isFirst set to false.
		intent.putExtra("isFirst", false);
		startActivity(intent);
	}

	public void goAbout(View view) {
		Intent intent = new Intent(this, NavigateUrl.class);
		// NavigateUrl receives the page address and its title as the "url" and "title" extras.
		intent.putExtra("url", Constants.AboutUs_URL);
		intent.putExtra("title", getString(R.string.about_us_text));
		startActivity(intent);
	}

	public void checkUpdate(View view) {
		// Asks the Umeng update agent to check for a newer version of the app.
		UmengUpdateAgent.update(this);
	}
}
