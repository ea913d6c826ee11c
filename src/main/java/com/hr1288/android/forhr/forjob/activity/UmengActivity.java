package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;

/**
 * Base of the job-seeker screens, with the callbacks they hand to the shared helpers.
 */
public class UmengActivity extends Activity {

	/**
	 * Called when the title bar's back view is clicked.
	 */
	public interface GoBack {
		void goBack();
	}

	/**
	 * Called when a step such as saving is done.
	 */
	public interface CallBack {
		void callBack();
	}
}
