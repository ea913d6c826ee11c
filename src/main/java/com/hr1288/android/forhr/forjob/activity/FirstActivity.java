/*
 * Routes the app's start: if the stored "isFirstLaunch" flag reads false it opens GuideActivity
 * with isFirst=true, otherwise SplashscreenActivity, then finishes itself so Back does not return
 * here.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hr1288.android.forhr.forjob.util.PreferencesUtil;

public class FirstActivity extends UmengActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=new Intent();
		boolean isFirst=PreferencesUtil.readBoolean(FirstActivity.this, "isFirstLaunch");
		if(!isFirst){
	 		intent.putExtra("isFirst", true);
	 		intent.setClass(FirstActivity.this, GuideActivity.class);
	 	}else{
	 		intent.setClass(FirstActivity.this, SplashscreenActivity.class);
	 	}
		FirstActivity.this.startActivity(intent);
		FirstActivity.this.finish();
	}
	
}
