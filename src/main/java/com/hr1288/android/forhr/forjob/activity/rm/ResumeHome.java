/*
 * Lists the user's resumes once logged in. getData calls ResumeArgs with the accountGuid, and
 * JsonUtil.getResumeData turns the reply into maps. On the UI thread resumes is replaced and
 * ResumeAdapter, which reads that field directly, is told to refresh. Tapping a row opens
 * BasicInfoActivity for that resume, and a row's QR view opens GuidQRWriter.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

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
import com.hr1288.android.forhr.forjob.activity.GuidQRWriter;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.util.JsonUtil;
import com.hr1288.android.forhr.forjob.util.UserUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 我的简历: 各简历的名称和是否完整；点一份编辑个人资料，二维码按钮显示简历二维码
 */
public class ResumeHome extends UmengActivity {

	ListView listView;
	ArrayList<HashMap<String, Object>> resumes = new ArrayList<HashMap<String, Object>>();
	/**
	 * The adapter reads the resumes field on every call, so replacing the field and then notifying
	 * is enough to refresh it.
	 */
	ResumeAdapter adapter = new ResumeAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_rm_base_home);
		Utils.setTitleBar(this, getText(R.string.my_rm_text));
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, Object> resume = resumes.get(position);
				Intent intent = new Intent(ResumeHome.this, BasicInfoActivity.class);
				intent.putExtra("ResumeGuid", (String) resume.get("ResumeGuid"));
				// The key is spelled "ResuemType" in the data; code() expects a JSONObject stored
				// under it.
				intent.putExtra("rmtype", code(resume, "ResuemType"));
				startActivity(intent);
			}
		});
		UserUtil.logonFirst(this, new AfterLogon() {
			@Override
			public void doSome() {
				getData();
			}
		});
	}

	/**
	 * 简历的 AuditStatus / ResuemType 的 Code
	 */
	static String code(HashMap<String, Object> resume, String key) {
		// The value must be a JSONObject or the cast throws. optString returns "" when Code is
		// missing.
		return ((JSONObject) resume.get(key)).optString("Code");
	}

	void showQR(HashMap<String, Object> resume) {
		Intent intent = new Intent(this, GuidQRWriter.class);
		intent.putExtra("title", (String) resume.get("ResumeName"));
		// This extra is named "resuemType", while BasicInfoActivity gets the same value as
		// "rmtype".
		intent.putExtra("resuemType", code(resume, "ResuemType"));
		intent.putExtra("resumeGuid", (String) resume.get("ResumeGuid"));
		intent.putExtra("accountGuid", Hr1288Application.userid);
		startActivity(intent);
	}

	void getData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
		Utils.loadData(this, params, "JobSeeker.asmx", "ResumeArgs", new Utils.OnData() {
			@Override
			public void onData(String data) throws Exception {
				final ArrayList<HashMap<String, Object>> list = JsonUtil.getResumeData(data);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						resumes = list;
						adapter.notifyDataSetChanged();
					}
				});
			}
		});
	}

	class ResumeAdapter extends BaseAdapter {

		public int getCount() {
			return resumes.size();
		}

		public Object getItem(int position) {
			return resumes.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every view and the click listener are set again below and no
			// old resume's data stays.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.forjob_rm_home_item, null);
			}
			// An AuditStatus code of "101" shows the complete text; any other code, including a
			// missing one, shows the incomplete text.
			final HashMap<String, Object> resume = resumes.get(position);
			((TextView) convertView.findViewById(R.id.rm_name)).setText((String) resume.get("ResumeName"));
			((TextView) convertView.findViewById(R.id.rm_progress_text))
					.setText("101".equals(code(resume, "AuditStatus")) ? R.string.rm_full_text : R.string.rm_nofull_text);
			// The listener captures this position's map, so a recycled row opens the QR code of
			// the resume it now shows.
			convertView.findViewById(R.id.qr_for_bar).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showQR(resume);
				}
			});
			return convertView;
		}
	}
}
