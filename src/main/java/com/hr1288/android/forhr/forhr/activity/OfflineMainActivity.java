/*
 * A sliding-menu activity that sets the same menu layout as MainActivity before the base setup,
 * and leaves its class, data and creation hooks empty.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.os.Bundle;

import com.hr1288.android.forhr.R;

public class OfflineMainActivity extends BaseLoadActivity {

	@Override
	public void initClass() {

	}

	@Override
	public void initSlidingMenu() {

		setBehindContentView(R.layout.hr_behind_slidingmenu);
		super.initSlidingMenu();

	}

	@Override
	public void initData() {
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
