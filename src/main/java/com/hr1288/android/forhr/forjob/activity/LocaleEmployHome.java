package com.hr1288.android.forhr.forjob.activity;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.util.Caller;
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
	ProgressUtil progressUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_local_employ);
		title = (TextView) findViewById(R.id.tab_title);
		title.setText(R.string.local_count);
		LayoutInflater.from(this).inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new GoBack() {
			@Override
			public void goBack() {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.local_employ_list1);
		progressUtil = new ProgressUtil(this);
		getData();
	}

	void getData() {
		progressUtil.showLoadData();
		new Thread() {
			public void run() {
				try {
					Looper.prepare();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("PageNo", "1"));
					params.add(new BasicNameValuePair("PageSize", "100"));
					String data = Caller.doSoap(LocaleEmployHome.this, params, "JobSeeker.asmx", "LocalEmploy");
					progressUtil.dismiss();
					if (!Utils.checkData(LocaleEmployHome.this, data)) {
						return;
					}
					JSONObject object = new JSONObject(data);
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
						map.put("JobNames", TextUtils.join("、", names));
						rows.add(map);
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							title.setText(getString(R.string.local_count) + "(" + count + ")");
							listView.setAdapter(new SimpleAdapter(LocaleEmployHome.this, rows,
									R.layout.forjob_local_em_parent_item,
									new String[] { "Date", "AmOrPm", "CompanyName", "JobNames" },
									new int[] { R.id.date, R.id.time, R.id.com_name, R.id.job }));
						}
					});
				} catch (Exception e) {
					progressUtil.dismiss();
					Log.e(getClass().getName(), "加载现场招聘:" + e.toString());
				}
			}
		}.start();
	}
}
