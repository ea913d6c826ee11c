/*
 * Shows the logged-on job seeker's applications as a list and puts the total count in the title.
 * Loading waits for UserUtil.logonFirst, so the account id is set before the QueryApply request is
 * sent. The first page of up to 100 records is parsed into maps for a SimpleAdapter. Only the view
 * updates are posted to the UI thread.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.util.UserUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请记录: 申请过的职位、企业和申请时间
 */
public class ApplyRecordActivity extends UmengActivity {

	TextView title;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_title_count);
		title = Utils.setTitleBar(this, getText(R.string.applyed_count));
		listView = (ListView) findViewById(R.id.list);
		// getData is handed over as the step to run once logon is done, because the request needs
		// Hr1288Application.userid.
		UserUtil.logonFirst(this, new AfterLogon() {
			@Override
			public void doSome() {
				getData();
			}
		});
	}

	void getData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
		params.add(new BasicNameValuePair("PageNo", "1"));
		// Only the first page of 100 is fetched, while the title shows the server's jobcount; with
		// 130 applications the title reads (130) but the list has 100 rows.
		params.add(new BasicNameValuePair("PageSize", "100"));
		Utils.loadData(this, params, "JobSeeker.asmx", "QueryApply", new Utils.OnData() {
			@Override
			public void onData(String data) throws Exception {
				JSONObject object = new JSONObject(data);
				final int count = object.getInt("jobcount");
				JSONArray array = object.getJSONArray("ApplyInfoList");
				final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < array.length(); i++) {
					// getString throws when a key is missing, so one incomplete record ends onData
					// before any row is shown.
					JSONObject apply = array.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("JobName", apply.getString("JobName"));
					map.put("CompanyName", apply.getString("CompanyName"));
					map.put("ApplyTime", apply.getString("ApplyTime"));
					rows.add(map);
				}
				// Views may only be changed on the UI thread, so the finished rows and count are
				// posted there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						title.setText(getString(R.string.applyed_count) + "(" + count + ")");
						// The map keys and view ids are paired by position: JobName goes to
						// job_name, CompanyName to job_com and ApplyTime to apply_time.
						listView.setAdapter(new SimpleAdapter(ApplyRecordActivity.this, rows,
								R.layout.forjob_apply_record_item,
								new String[] { "JobName", "CompanyName", "ApplyTime" },
								new int[] { R.id.job_name, R.id.job_com, R.id.apply_time }));
					}
				});
			}
		});
	}
}
