/*
 * Lists the user's interview notices and shows one in detail on tap. The list loads only in the
 * callback of UserUtil.logonFirst. getData requests QueryNotify for the first 100 notices, copies
 * every field named in keys into one map per notice, and shows company, job and time in each row.
 * The click handler reads notifies, which is replaced in the same UI runnable that sets the
 * adapter, so a row position always points at the map shown in that row.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
 * 面试通知: 企业、职位和面试时间；点一条看详情
 */
public class NotifyActivity extends UmengActivity {

	/** 一条通知的字段 */
	static final String[] keys = { "CompanyName", "JobName", "InterviewTime", "Address", "LinkMan", "Telephone",
			"Email", "ResumeName", "Detail" };

	TextView title;
	ListView listView;
	/**
	 * Starts empty and is swapped together with the adapter's rows, keeping click positions and
	 * data in step.
	 */
	ArrayList<HashMap<String, String>> notifies = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_title_count);
		title = Utils.setTitleBar(this, getText(R.string.notyfy_count));
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes notifies directly, because both lists have the same order.
				showDetail(notifies.get(position));
			}
		});
		// getData runs only after logonFirst calls back, so Hr1288Application.userid is set when
		// it is sent as accountGuid.
		UserUtil.logonFirst(this, new AfterLogon() {
			@Override
			public void doSome() {
				getData();
			}
		});
	}

	/**
	 * 通知详情(forjob_notify_detail)
	 */
	void showDetail(HashMap<String, String> notify) {
		View view = getLayoutInflater().inflate(R.layout.forjob_notify_detail, null);
		((TextView) view.findViewById(R.id.com_name)).setText(notify.get("CompanyName"));
		((TextView) view.findViewById(R.id.job_name)).setText(notify.get("JobName"));
		// ids and labels run in parallel with keys from index 2 on: ids[0] InterviewTime up to
		// ids[6] Detail. A new field needs matching entries in all three arrays.
		int[] ids = { R.id.notify_detail_time, R.id.notify_com_address, R.id.notify_linkman, R.id.notify_linkphone,
				R.id.notify_linkemail, R.id.notify_detail_resume_name, R.id.notify_detail_intro };
		int[] labels = { R.string.notify_detail_time, R.string.notify_com_address, R.string.notify_linkman,
				R.string.notify_linkphone, R.string.notify_linkemail, R.string.notify_detail_resume_name,
				R.string.notify_detail_intro };
		// For example, i = 0 writes the notify_detail_time label followed by the notice's
		// InterviewTime into the notify_detail_time view.
		for (int i = 0; i < ids.length; i++) {
			((TextView) view.findViewById(ids[i])).setText(getString(labels[i]) + notify.get(keys[i + 2]));
		}
		// A null listener on the OK button means tapping it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(R.string.notify_detail).setView(view)
				.setPositiveButton(R.string.ok_text, null).show();
	}

	void getData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
		params.add(new BasicNameValuePair("PageNo", "1"));
		params.add(new BasicNameValuePair("PageSize", "100"));
		Utils.loadData(this, params, "JobSeeker.asmx", "QueryNotify", new Utils.OnData() {
			@Override
			public void onData(String data) throws Exception {
				JSONObject object = new JSONObject(data);
				final int count = object.getInt("count");
				JSONArray array = object.getJSONArray("NotifyList");
				final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject notify = array.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					for (String key : keys) {
						// getString throws if a notice lacks any of the keys, which ends this
						// callback before the list or title change.
						map.put(key, notify.getString(key));
					}
					rows.add(map);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						title.setText(getString(R.string.notyfy_count) + "(" + count + ")");
						notifies = rows;
						listView.setAdapter(new SimpleAdapter(NotifyActivity.this, rows, R.layout.forjob_notify_item,
								new String[] { "CompanyName", "JobName", "InterviewTime" },
								new int[] { R.id.com_name, R.id.job_name, R.id.notify_detail_time }));
					}
				});
			}
		});
	}
}
