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
 * 文章标题列表(ArticleTitle, AddTime)，行的 tag 为该行数据
 */
public class ArticleAdapter extends BaseAdapter {

	public ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();

	Activity activity;

	public ArticleAdapter(Activity activity) {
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
			convertView = LayoutInflater.from(activity).inflate(R.layout.forjob_article_title_item, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(map.get("ArticleTitle"));
		((TextView) convertView.findViewById(R.id.time)).setText(map.get("AddTime"));
		convertView.setTag(map);
		return convertView;
	}
}
