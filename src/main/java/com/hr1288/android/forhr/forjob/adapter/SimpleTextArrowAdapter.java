/*
 * Shows the "text" entry of each string map in forjob_simple_text_arrow, relying on the map-row
 * base for counting, reuse and tags.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

import java.util.HashMap;

/**
 * 带箭头的文字列表，显示每行的 "text"，行的 tag 为该行数据
 */
public class SimpleTextArrowAdapter extends MapListAdapter<String> {

	public SimpleTextArrowAdapter(Activity activity) {
		super(activity, R.layout.forjob_simple_text_arrow);
	}

	void bind(View view, HashMap<String, String> map) {
		((TextView) view.findViewById(R.id.simple_text)).setText(map.get("text"));
	}
}
