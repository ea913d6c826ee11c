/*
 * An ExpandableListView that only passes its inflation arguments to the superclass, so layouts can
 * refer to it by class name.
 */
package com.hr1288.android.forhr.forjob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可展开列表(布局中使用)
 */
public class MyExpandableListView extends ExpandableListView {

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
