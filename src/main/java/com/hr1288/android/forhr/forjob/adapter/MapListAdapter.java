/*
 * Base for list adapters whose rows are HashMaps. The count and items come straight from datas,
 * and each subclass only fills a row view through bind.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 以 datas 的每个 map 为一行的列表，行用 layout 布局，行的 tag 为该行数据
 */
public abstract class MapListAdapter<V> extends BaseAdapter {

	/**
	 * Callers change this list directly and getCount reads it live, so notifyDataSetChanged is
	 * needed after any change.
	 */
	public ArrayList<HashMap<String, V>> datas = new ArrayList<HashMap<String, V>>();

	Activity activity;
	int layout;

	MapListAdapter(Activity activity, int layout) {
		this.activity = activity;
		this.layout = layout;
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
		HashMap<String, V> map = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(layout, null);
		}
		// bind runs on both new and recycled views, so it must set every view it touches.
		bind(convertView, map);
		convertView.setTag(map);
		return convertView;
	}

	/**
	 * 把 map 显示在行 view 上
	 */
	abstract void bind(View view, HashMap<String, V> map);
}
