/*
 * Shows the on-site recruitment sessions. onCreate sets up the title bar and list, then getData
 * requests the LocalEmploy service with page 1 and a page size of 100. The callback turns each
 * session into a map of date, morning or afternoon, company and joined job names. It then moves to
 * the UI thread to put the server's count into the title and bind the rows to the list through a
 * SimpleAdapter.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 现场招聘: 各场次的日期、上午/下午、企业及其招聘职位
 */
public class LocaleEmployHome extends UmengActivity {

	TextView title;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_local_employ);
		title = Utils.setTitleBar(this, getText(R.string.local_count));
		listView = (ListView) findViewById(R.id.local_employ_list1);
		// getData must run after title and listView are assigned, because its callback writes to
		// both.
		getData();
	}

	void getData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("PageNo", "1"));
		params.add(new BasicNameValuePair("PageSize", "100"));
		Utils.loadData(this, params, "JobSeeker.asmx", "LocalEmploy", new Utils.OnData() {
			@Override
			public void onData(String data) throws Exception {
				JSONObject object = new JSONObject(data);
				// The title shows this server-side total, not rows.size(), so it can be larger
				// than the at most 100 rows requested.
				final int count = object.getInt("count");
				JSONArray array = object.getJSONArray("SessionList");
				final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject session = array.getJSONObject(i);
					JSONArray jobs = session.getJSONArray("JobNames");
					ArrayList<String> names = new ArrayList<String>();
					for (int j = 0; j < jobs.length(); j++) {
						names.add(jobs.getString(j));
					}
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Date", session.getString("Date"));
					map.put("AmOrPm", session.getString("AmOrPm"));
					map.put("CompanyName", session.getString("CompanyName"));
					// Joins the job names into one cell, for example ["会计","出纳"] becomes "会计、出纳";
					// an empty JobNames array gives an empty string.
					map.put("JobNames", TextUtils.join("、", names));
					rows.add(map);
				}
				// Views may only be changed on the UI thread, so parsing finishes first and only
				// the finished rows and count are handed over here.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						title.setText(getString(R.string.local_count) + "(" + count + ")");
						// The key array and the id array pair up by position: Date goes to date,
						// AmOrPm to time, CompanyName to com_name and JobNames to job.
						listView.setAdapter(new SimpleAdapter(LocaleEmployHome.this, rows,
								R.layout.forjob_local_em_parent_item,
								new String[] { "Date", "AmOrPm", "CompanyName", "JobNames" },
								new int[] { R.id.date, R.id.time, R.id.com_name, R.id.job }));
					}
				});
			}
		});
	}
}
