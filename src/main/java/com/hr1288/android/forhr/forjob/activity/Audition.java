package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.domain.AuditionInfo;
import com.hr1288.android.forhr.forjob.util.Caller;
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
	ProgressUtil progressUtil;
	List<AuditionInfo> auditions = new ArrayList<AuditionInfo>();
	AuditionAdapter adapter = new AuditionAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_auditions);
		((TextView) findViewById(R.id.tab_title)).setText("找兼职");
		LayoutInflater.from(this).inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new GoBack() {
			@Override
			public void goBack() {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.audition);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AuditionInfo info = auditions.get(position);
				Intent intent = new Intent(Audition.this, ComDetailActivity.class);
				intent.putExtra("comid", info.getCompanyID() + "");
				intent.putExtra("comname", info.getCompany_name());
				startActivity(intent);
			}
		});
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
					String data = Caller.doSoap(Audition.this, params, "JobSeeker.asmx", "Audition");
					progressUtil.dismiss();
					if (!Utils.checkData(Audition.this, data)) {
						return;
					}
					String list = new JSONObject(data).getJSONArray("AuditionList").toString();
					final List<AuditionInfo> infos = Arrays.asList(Hr1288Application.gson.fromJson(list,
							AuditionInfo[].class));
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							auditions = infos;
							adapter.notifyDataSetChanged();
						}
					});
				} catch (Exception e) {
					progressUtil.dismiss();
					Log.e(getClass().getName(), "加载兼职企业:" + e.toString());
				}
			}
		}.start();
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
