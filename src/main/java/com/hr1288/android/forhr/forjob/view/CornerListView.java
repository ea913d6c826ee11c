/*
 * A ListView that only passes its inflation arguments to the superclass, so layouts can declare it
 * by class name.
 */
package com.hr1288.android.forhr.forjob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 圆角列表(圆角背景见布局)
 */
public class CornerListView extends ListView {

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
