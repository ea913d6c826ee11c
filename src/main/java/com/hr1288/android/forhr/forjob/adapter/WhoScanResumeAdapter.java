/*
 * Shows one row per map in datas, listing the company that viewed a resume, which resume it was
 * and when. Callers fill the public datas list. Each row reuses convertView when one is given and
 * is tagged with its source map.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 谁查看了我的简历列表适配器
 * 
 */
public class WhoScanResumeAdapter extends BaseAdapter{
	Context context;
	public ArrayList<HashMap<String, Object>> datas=
		new ArrayList<HashMap<String,Object>>();
	public WhoScanResumeAdapter(Context context) {
		super();
		this.context = context;
	}

	public int getCount() {
		return this.datas.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the map; callers read the map from datas or from the
		// view tag.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		if(null==convertView){
			convertView=LayoutInflater.from(this.context).inflate(R.layout.forjob_who_scan_resume_item,null);
		}
		HashMap<String, Object> map=this.datas.get(position);
		TextView com_name=(TextView) convertView.findViewById(R.id.com_name);
		//设置企业名称
		com_name.setText((CharSequence) map.get("com_name"));
		TextView rname=(TextView) convertView.findViewById(R.id.resume_name);
		//哪份简历被查看
		rname.setText("被查看简历："+map.get("rname"));
		TextView scan_time=(TextView) convertView.findViewById(R.id.scan_time);
		scan_time.setText("被查看时间："+map.get("scan_time"));
		convertView.setTag(map);
		return convertView;
	}

}
