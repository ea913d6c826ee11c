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
 * 带箭头的文字列表，显示每行的 "text"，行的 tag 为该行数据
 */
public class SimpleTextArrowAdapter extends BaseAdapter {

	public ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();

	Activity activity;

	public SimpleTextArrowAdapter(Activity activity) {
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
		HashMap<String, String> map = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.forjob_simple_text_arrow, null);
		}
		((TextView) convertView.findViewById(R.id.simple_text)).setText(map.get("text"));
		convertView.setTag(map);
		return convertView;
	}
}
