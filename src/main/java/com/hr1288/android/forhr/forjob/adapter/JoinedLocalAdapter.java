/*
 * Shows the num, date and time fields of each application-record row in forjob_joind_local_item,
 * using the shared map-row list base.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

import java.util.HashMap;

/**
 * 应聘留痕列表(序号、日期、时间)
 */
public class JoinedLocalAdapter extends MapListAdapter<Object> {

	public JoinedLocalAdapter(Activity activity) {
		super(activity, R.layout.forjob_joind_local_item);
	}

	/**
	 * Missing keys show as empty text through SearchResultAdapter.text.
	 */
	void bind(View view, HashMap<String, Object> map) {
		((TextView) view.findViewById(R.id.num)).setText(SearchResultAdapter.text(map, "num"));
		((TextView) view.findViewById(R.id.date)).setText(SearchResultAdapter.text(map, "date"));
		((TextView) view.findViewById(R.id.time)).setText(SearchResultAdapter.text(map, "time"));
	}
}
