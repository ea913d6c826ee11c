package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 应聘留痕列表(序号、日期、时间)
 */
public class JoinedLocalAdapter extends BaseAdapter {

	public ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();

	Activity activity;

	public JoinedLocalAdapter(Activity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return datas.size();
	}

	public Object getItem(int position) {
		return datas.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap<String, Object> map = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.forjob_joind_local_item, null);
		}
		((TextView) convertView.findViewById(R.id.num)).setText(SearchResultAdapter.text(map, "num"));
		((TextView) convertView.findViewById(R.id.date)).setText(SearchResultAdapter.text(map, "date"));
		((TextView) convertView.findViewById(R.id.time)).setText(SearchResultAdapter.text(map, "time"));
		convertView.setTag(map);
		return convertView;
	}
}
