/*
 * Lists companies that are hiring for part-time work, each with its job text and whether it is
 * online. A tap on a company opens ComDetailActivity with the company's id and name. The data
 * arrives from the Audition request as JSON, and Gson turns it into AuditionInfo objects. The
 * adapter always reads the auditions field, so replacing that field and then calling
 * notifyDataSetChanged is all a refresh needs.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.domain.AuditionInfo;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 找兼职: 招兼职的企业，点一家看企业详情
 */
public class Audition extends UmengActivity {

	ListView listView;
	/**
	 * Starts empty, so the adapter shows no rows until the first response arrives.
	 */
	List<AuditionInfo> auditions = new ArrayList<AuditionInfo>();
	AuditionAdapter adapter = new AuditionAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_auditions);
		Utils.setTitleBar(this, "找兼职");
		listView = (ListView) findViewById(R.id.audition);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list has no header rows, so the position is the index into auditions.
				AuditionInfo info = auditions.get(position);
				Intent intent = new Intent(Audition.this, ComDetailActivity.class);
				// The company id is sent as a String extra, turned into text by concatenating it
				// with an empty string.
				intent.putExtra("comid", info.getCompanyID() + "");
				intent.putExtra("comname", info.getCompany_name());
				startActivity(intent);
			}
		});
		getData();
	}

	void getData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("PageNo", "1"));
		params.add(new BasicNameValuePair("PageSize", "100"));
		Utils.loadData(this, params, "JobSeeker.asmx", "Audition", new Utils.OnData() {
			@Override
			public void onData(String data) throws Exception {
				// Only the AuditionList array is re-serialised and handed to Gson, which maps it
				// to AuditionInfo objects.
				String list = new JSONObject(data).getJSONArray("AuditionList").toString();
				final List<AuditionInfo> infos = Arrays.asList(Hr1288Application.gson.fromJson(list,
						AuditionInfo[].class));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The field is replaced and the adapter is told on the UI thread, so the
						// list never sees the new size before the notify call.
						auditions = infos;
						adapter.notifyDataSetChanged();
					}
				});
			}
		});
	}

	class AuditionAdapter extends BaseAdapter {

		public int getCount() {
			return auditions.size();
		}

		public Object getItem(int position) {
			return auditions.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, and all three text fields are set again for the new
			// position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.forjob_audition_item, null);
			}
			AuditionInfo info = auditions.get(position);
			((TextView) convertView.findViewById(R.id.com_name)).setText(info.getCompany_name());
			((TextView) convertView.findViewById(R.id.com_job_flag)).setText(info.getJobinfo());
			((TextView) convertView.findViewById(R.id.online)).setText(info.isIsOnline() ? "在线" : "离线");
			return convertView;
		}
	}
}
