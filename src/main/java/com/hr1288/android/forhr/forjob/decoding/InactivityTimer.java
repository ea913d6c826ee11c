/*
 * Finishes the activity 300,000 ms (5 × 60 × 1000) after the last onActivity call, timed on the
 * main looper; shutdown cancels the pending finish.
 */
package com.hr1288.android.forhr.forjob.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫描页面 5 分钟内没有扫到东西就关闭页面，省电。
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher = new Runnable() {
		public void run() {
			activity.finish();
		}
	};

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	/** Starts the five minutes again. */
	public void onActivity() {
		// Removing first keeps at most one pending finish, so each call restarts the wait instead
		// of adding another.
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finisher);
	}

}
