/*
 * Shows the personal hub: buttons that open the resume, application, favourite, interview-notice
 * and joined-session screens, and a list of companies that viewed the user's resumes. Login state
 * comes from Hr1288Application.isLogon. open goes straight to its target when logged in, and
 * otherwise goes through logon, whose callback loads the scan list and then opens the pending
 * target. getScanData runs the WhoScanResume call on its own thread and hands the rows to the
 * adapter on the UI thread.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.rm.ResumeHome;
import com.hr1288.android.forhr.forjob.adapter.WhoScanResumeAdapter;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.util.Caller;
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
 * 我的: 我的简历、申请记录、职位收藏、面试通知、应聘留痕，以及谁看过我的简历
 */
public class MyXingdaActivity extends UmengActivity {

	ListView listView;
	TextView scanTitle;
	/**
	 * Its datas list is replaced as a whole by each getScanData run.
	 */
	WhoScanResumeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_my_xingda);
		Utils.setTitleBar(this, getText(R.string.main_tab3));
		scanTitle = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.list);
		adapter = new WhoScanResumeAdapter(this);
		listView.setAdapter(adapter);
		// A visitor who is not logged in gets the login view at once with no target, so a
		// successful login only loads the scan list.
		if (!Hr1288Application.isLogon) {
			logon(null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so for a logged-in user this is where the first
		// load happens, and each return to the screen reloads the list.
		if (Hr1288Application.isLogon) {
			getScanData();
		}
	}

	/**
	 * 登录，之后显示谁看过我的简历，并打开 target(可为 null)
	 */
	void logon(final Class<?> target) {
		// The login view's callback runs only after a login, so the scan list and the target both
		// wait for a valid userid.
		UserUtil.showLogonView(this, getLayoutInflater().inflate(R.layout.forjob_logon, null), new AfterLogon() {
			@Override
			public void doSome() {
				getScanData();
				if (target != null) {
					startActivity(new Intent(MyXingdaActivity.this, target));
				}
			}
		});
	}

	/**
	 * The shared gate for all the buttons below: a logged-in user opens target directly, and
	 * anyone else logs in first.
	 */
	void open(Class<?> target) {
		if (Hr1288Application.isLogon) {
			startActivity(new Intent(this, target));
		} else {
			logon(target);
		}
	}

	public void goResume(View view) {
		open(ResumeHome.class);
	}

	public void goApplyRecord(View view) {
		open(ApplyRecordActivity.class);
	}

	public void goCollect(View view) {
		open(JobCollectActivity.class);
	}

	public void goNotify(View view) {
		open(NotifyActivity.class);
	}

	public void goJoinedLocal(View view) {
		open(JoinedLocal.class);
	}

	/**
	 * 谁看过我的简历
	 */
	void getScanData() {
		new Thread() {
			public void run() {
				try {
					// Gives this worker thread a Looper, so code run here may create Handler-based
					// objects such as a Toast.
					Looper.prepare();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
					params.add(new BasicNameValuePair("PageNo", "1"));
					params.add(new BasicNameValuePair("PageSize", "100"));
					String data = Caller.doSoap(MyXingdaActivity.this, params, "JobSeeker.asmx", "WhoScanResume");
					// "0": 还没有企业看过
					final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
					int count = 0;
					// The reply "0" skips parsing, so the list is cleared and the title shows
					// "(0)".
					if (!"0".equals(data)) {
						// When the check fails the thread returns without touching the UI, so the
						// previous list and title stay on screen.
						if (!Utils.checkData(MyXingdaActivity.this, data)) {
							return;
						}
						JSONObject object = new JSONObject(data);
						count = object.getInt("count");
						JSONArray array = object.getJSONArray("ScanList");
						for (int i = 0; i < array.length(); i++) {
							JSONObject scan = array.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("com_name", scan.getString("CompanyName"));
							map.put("rname", scan.getString("ResumeName"));
							map.put("scan_time", scan.getString("ScanTime"));
							rows.add(map);
						}
					}
					// count is reassigned above, so a final copy is needed for the Runnable to
					// read it.
					final int total = count;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							scanTitle.setText(getString(R.string.scan_resume_count) + "(" + total + ")");
							adapter.datas = rows;
							adapter.notifyDataSetChanged();
						}
					});
				} catch (Exception e) {
					// A parse or call error is only logged; the list and title keep their last
					// values.
					Log.e(getClass().getName(), "加载谁看过我的简历:" + e.toString());
				}
			}
		}.start();
	}
}
