/*
 * Lists the jobs of one company. The company id from the launching intent goes to the ComAllJob
 * SOAP method on a worker thread, and each returned object's JobName and Guid fill a
 * SimpleTextArrowAdapter on the UI thread. Tapping a row opens JobDetailActivity with that job's
 * guid and the company id. The optional "from" extra decides whether a map banner is added to the
 * title bar, and whether target coordinates and the company name are forwarded to MapActivity and
 * JobDetailActivity. from is read in onCreate, before doTip or any row tap uses it.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.SimpleTextArrowAdapter;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 显示公司的全部职位
 * 
 * @ClassName: ComAllJobActivity.java
 */
public class ComAllJobActivity extends UmengActivity {
	LayoutInflater inflater;
	ListView listView;
	SimpleTextArrowAdapter comAllJobAdapter;

	/**
	 * Set once in onCreate from the comid extra; read by the worker thread and passed on with
	 * every row tap.
	 */
	String comid;

	public String getComid() {
		return comid;
	}

	public void setComid(String comid) {
		this.comid = comid;
	}

	// 用于判断是哪个Activity进入此Activity
	String from = null;

	/**
	 * Copies the target coordinates and company name from this activity's own intent into a
	 * MapActivity intent.
	 */
	public void doTip(View v) {
		Intent intent = new Intent(this, MapActivity.class);
		intent.putExtra("target_Latitude",
				getIntent().getStringExtra("target_Latitude"));
		intent.putExtra("target_Longitude",
				getIntent().getStringExtra("target_Longitude"));
		intent.putExtra("comname", getIntent().getStringExtra("comname"));

		// Any from value other than "NearActivity" is passed on as "SharkeActivity".
		if (from.equals("NearActivity")) {
			intent.putExtra("from", "NearActivity");
		} else if (from == "NearActivity") {
			intent.putExtra("from", "NearActivity");
		} else {
			intent.putExtra("from", "SharkeActivity");
		}

		Log.d("经纬度---loc------",
				getIntent().getStringExtra("loc_Latitude") + "\n"
						+ getIntent().getStringExtra("loc_Longitude"));

		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_simple_listview);
		inflater = LayoutInflater.from(this);
		TextView tabTitle = ((TextView) findViewById(R.id.tab_title));
		tabTitle.setText(R.string.com_all_job_text);
		ViewGroup left = (ViewGroup) findViewById(R.id.tab_title_left);
		// The back button layout goes into the title's left slot; Utils.goBack then wires going
		// back to finish().
		inflater.inflate(R.layout.back_view, left);
		Utils.goBack(getWindow().getDecorView(), new GoBack() {
			@Override
			public void goBack() {
				finish();
			}
		});

		// When the extra is absent, from is null and Log.d rejects the null message. The catch
		// lets onCreate continue with from still null.
		try {
			from = getIntent().getStringExtra("from");
			Log.d("----------", from);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 右上角视图
		if (from != null) {
			// The map banner appears only when a from value was passed, and its button is
			// relabelled to show the map.
			ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab_title_right);
			inflater.inflate(R.layout.forjob_warm_tip_banner, viewGroup);
			((Button) findViewById(R.id.shaixuan_broadcast_btn)).setText("显示地图");
		}

		listView = (ListView) findViewById(R.id.job_area_list);
		comAllJobAdapter = new SimpleTextArrowAdapter(this);
		listView.setAdapter(comAllJobAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 获取选中的内容
				@SuppressWarnings("unchecked")
				HashMap<String, String> map = (HashMap<String, String>) view
						.getTag();

				Intent intent = new Intent(ComAllJobActivity.this,
						JobDetailActivity.class);
				intent.putExtra("jobguid", map.get("Guid") + "");

				intent.putExtra("comid", comid); // 公司id

				// Location extras are forwarded only when the screen was opened with a from value,
				// matching the banner condition.
				if (from != null) {
					intent.putExtra("target_Latitude",
							getIntent().getStringExtra("target_Latitude"));
					intent.putExtra("target_Longitude",
							getIntent().getStringExtra("target_Longitude"));
					intent.putExtra("comname",
							getIntent().getStringExtra("comname"));
					if (from.equals("NearActivity")) {
						intent.putExtra("from", "NearActivity");
					} else if (from == "NearActivity") {
						intent.putExtra("from", "NearActivity");
					} else {
						intent.putExtra("from", "SharkeActivity");
					}

				}

				startActivity(intent);

			}
		});

		setComid(getIntent().getStringExtra("comid"));
		Log.d("comid...............", getComid() + "");
		// Without a comid no request is made, and the loading layout stays visible under the
		// no-data toast.
		if (comid != null) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("comid", comid));
					Log.d("公司的id>>>>>>>>>>>>>", comid);

					String data = Caller.doSoap(ComAllJobActivity.this, params,
							"JobSeeker.asmx", "ComAllJob");
					// Utils.checkData decides whether the reply is usable. On a rejected reply
					// only the loading layout is hidden.
					if (Utils.checkData(ComAllJobActivity.this, data)) {
						try {
							// The reply must be a JSON array of objects. An element without
							// JobName or Guid throws, which drops the whole list and leaves the
							// loading layout showing.
							JSONArray array = new JSONArray(data);
							if (null != array) {
								int len = array.length();
								final ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
								for (int i = 0; i < len; i++) {
									HashMap<String, String> map = new HashMap<String, String>();
									JSONObject object = array.optJSONObject(i);
									map.put("text", object.getString("JobName"));
									map.put("Guid", object.getString("Guid"));
									datas.add(map);
								}
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										findViewById(R.id.list_load_layout)
												.setVisibility(View.GONE);
										// The new list is assigned and announced on the UI thread,
										// where the adapter's data may change before
										// notifyDataSetChanged.
										comAllJobAdapter.datas = datas;
										comAllJobAdapter.notifyDataSetChanged();
									}
								});
							}
						} catch (Exception e) {
							Log.e(this.getClass().getName(),
									"加载数据：" + e.toString());
						}
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								findViewById(R.id.list_load_layout)
										.setVisibility(View.GONE);
							}
						});
					}
				}
			}.start();

		} else {
			ToastUtil.show(getApplicationContext(), "暂无数据");
		}
	}
}
