package com.hr1288.android.forhr.forhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 图标加文字的按钮: a clickable LinearLayout whose children (an icon and a label) are declared in
 * the layout.
 */
public class CustomButton extends LinearLayout {

	public CustomButton(Context context) {
		super(context);
		init();
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setClickable(true);
		setGravity(Gravity.CENTER);
	}
}
