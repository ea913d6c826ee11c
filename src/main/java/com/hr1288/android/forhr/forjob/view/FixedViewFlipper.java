/*
 * A ViewFlipper that catches an IllegalArgumentException thrown by the platform's detach step, so
 * removing the view from its window does not crash.
 */
package com.hr1288.android.forhr.forjob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper 在移出窗口时可能抛出 "Receiver not registered"，这里忽略它
 */
public class FixedViewFlipper extends ViewFlipper {

	public FixedViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			// The superclass detach did not finish, so flipping is stopped here to leave the view
			// idle.
			stopFlipping();
		}
	}
}
