/*
 * Shows companies near the device's current location, each expandable into its job entries, and
 * opens company or job detail pages on tap. onCreate starts the location client and, after a
 * two-second delay, calls getData, which reads the static LoactionInfo coordinates on a worker
 * thread and sends them to the GetCompanyInfo service along with the radius and job keyword. The
 * reply is then handled on the UI thread: a toast for "0" or "-1", otherwise getResultData parses
 * it into the adapter's group and child lists. doTip and doSearch show the search panel and rerun
 * the query with a new keyword.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.SharkAdapter;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forjob.util.JsonUtil;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.forjob.view.MyExpandableListView;
import com.hr1288.android.forhr.map.LoactionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearActivity extends Activity
{
	private LinearLayout seach_view;
	private MyExpandableListView listView;
	private Button sButton;
	private LayoutInflater inflater;
	private ProgressUtil progressUtil;
	/**
	 * Sent as RadiusLength with every request; nothing in this class changes it from 1.
	 */
	private int radius = 1;
	private EditText search_keyword;
	/**
	 * Empty until doSearch fills it, so the first request sends an empty keyword.
	 */
	private String JobName = "";
	/**
	 * Captured on the worker thread when the request is built, so the result toast reflects the
	 * coordinates that were actually sent.
	 */
	private double lastLongitude = 0;

	/**
	 * Only reveals the search panel; the query runs when doSearch is called.
	 */
	public void doTip(View v)
	{
		seach_view.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the panel before fetching, and the trimmed keyword replaces the previous one for this
	 * and later requests.
	 */
	public void doSearch(View v)
	{
		JobName = search_keyword.getText().toString().trim();
		seach_view.setVisibility(View.GONE);
		getData();
	}

	private SharkAdapter sharkAdapter;
	public static LatLng point;
	private LoactionInfo locationInfo;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops the client started in onCreate so location updates don't outlive the page.
		locationInfo.mLocationClient.stop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_near);
		locationInfo = new LoactionInfo(this);//定位
		locationInfo.mLocationClient.start();
		listView = (MyExpandableListView) findViewById(R.id.listView);
		sharkAdapter = new SharkAdapter(this, listView);
		inflater = LayoutInflater.from(this);
		inflater.inflate(R.layout.back_view, (ViewGroup) this.findViewById(R.id.tab_title_left));
		Utils.goBack(this.getWindow().getDecorView(), new UmengActivity.GoBack()
		{
			@Override
			public void goBack()
			{
				finish();
			}
		});
		TextView tView = (TextView) this.findViewById(R.id.tab_title);
		tView.setText("附近的职位");
		inflater.inflate(R.layout.forjob_warm_tip_banner, (ViewGroup) this.findViewById(R.id.tab_title_right));
		sButton = (Button) this.findViewById(R.id.shaixuan_broadcast_btn);
		sButton.setText("搜索");
		search_keyword = (EditText) NearActivity.this.findViewById(R.id.search_keyword);
		seach_view = (LinearLayout) this.findViewById(R.id.seach_view);
		progressUtil = new ProgressUtil(this);
		// Returning true stops the group from expanding on tap, so a group tap only opens the
		// company page; the view's tag is read as a String map keyed like the maps getResultData
		// builds.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
			{
				//到公司详细信息页
				@SuppressWarnings("unchecked")
				HashMap<String, String> map = (HashMap<String, String>) v.getTag();
				Log.d("name", map.get("CompanyName"));
				Intent intent = new Intent(NearActivity.this, ComDetailActivity.class);
				intent.putExtra("comid", map.get("CompanyID"));
				intent.putExtra("comname", map.get("CompanyName"));
				intent.putExtra("from", "NearActivity");

				//告诉公司详细页自己(我)的位置坐标
				intent.putExtra("loc_Latitude", LoactionInfo.Latitude);
				intent.putExtra("loc_Longitude", LoactionInfo.Longitude);
				//告诉公司详细页公司的位置坐标
				intent.putExtra("target_Latitude", map.get("Latitude"));
				intent.putExtra("target_Longitude", map.get("Longitude"));
				startActivity(intent);
				return true;
			}
		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
			{
				// The tag is a comma-separated record of at least seven fields; for example
				// "g,x,y,c,30.1,120.2,n" sends jobguid g, comid c, latitude 30.1, longitude 120.2
				// and comname n.
				String data = (String) v.getTag();
				if(data != null)
				{
					Intent intent = new Intent(NearActivity.this, JobDetailActivity.class);
					intent.putExtra("jobguid", data.split(",")[0]);
					intent.putExtra("comid", data.split(",")[3]);
					intent.putExtra("from", "SharkeActivity");
					intent.putExtra("comname", data.split(",")[6]);
					intent.putExtra("target_Latitude", data.split(",")[4]);
					intent.putExtra("target_Longitude", data.split(",")[5]);
					startActivity(intent);
				}
				// Consumed even when the tag is null, so a child without data does nothing.
				return true;
			}
		});
		/**progressBar显示加载数据状态*/
		progressUtil.showLoadData();
		// The delay gives the location client time to fill the static LoactionInfo coordinates
		// that getData reads. A page left in the meantime fetches nothing.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if(!isFinishing())
				{
					getData();
				}
				// Cleared after the delayed first fetch, so later getData calls show their own
				// progress indicator.
				isfirst = false;
			}
		}, 2000);
	}

	/**
	 * onCreate already shows the progress indicator before the delayed first fetch, so getData
	 * must not show it a second time.
	 */
	private boolean isfirst = true;//判断是否是第一次进入该页面，如果是，那就不要用加载等待菜单了

	/**
	 * 网络获取数据
	 */
	private void getData()
	{
		if(!isfirst)//如果不是第一次进入的话，那就调用下面的，如果是的话已经调用过一次了。
		{
			progressUtil.showLoadData();
		}
		new Thread()
		{
			@Override
			public void run()
			{
				// The request and progress dismissal run off the UI thread; all list and toast
				// work is posted back with runOnUiThread.
				Looper.prepare();
				lastLongitude = LoactionInfo.Longitude;
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("RadiusLength", radius + ""));
				params.add(new BasicNameValuePair("Longitude", LoactionInfo.Longitude + ""));
				params.add(new BasicNameValuePair("Latitude", LoactionInfo.Latitude + ""));
				params.add(new BasicNameValuePair("JobName", JobName));

				// The handled replies are "0" (no results), "-1" (network error) or a JSON array;
				// a null or empty reply only dismisses the progress indicator.
				final String data = Caller.doSoapforMap(NearActivity.this, params, "/JobPostService.asmx", "GetCompanyInfo");
				progressUtil.dismiss();
				if((data == "0") || "0".equals(data))
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// A longitude of exactly 0 is taken to mean no location fix yet, so
							// the message asks the user to retry rather than reporting no data.
							if(lastLongitude == 0)
							{
								ToastUtil.show(getApplicationContext(), "暂时无法获取您当前地理信息，请重试!");
							}
							else
							{
								ToastUtil.show(getApplicationContext(), "暂无数据");
							}

							// Both lists are emptied and the adapter re-set, so results from an
							// earlier search don't remain on screen.
							sharkAdapter.parentDatas.clear();
							sharkAdapter.childDatas.clear();
							listView.setAdapter(sharkAdapter);
						}
					});
				}
				else if((data == "-1") || "-1".equals(data))
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							ToastUtil.show(getApplicationContext(), "网络出错了，请检测网络是否可用");
						}
					});
				}
				else if((data != null) && !"".equals(data))
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Parsing fills the adapter lists, and re-setting the adapter makes
							// the list rebuild from them.
							getResultData(data);
							listView.setAdapter(sharkAdapter);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Builds one map per company plus a parallel list of job strings at the same index, then swaps
	 * both into the adapter in the finally block.
	 */
	public void getResultData(String str)
	{
		ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();
		ArrayList<ArrayList<String>> chrid = new ArrayList<ArrayList<String>>();
		try
		{
			JSONArray baseArray = null;
			try
			{
				baseArray = new JSONArray(str);
			}
			catch(JSONException ex)
			{
				Log.e(JsonUtil.class.getName(), "getSearchJobData:" + ex.toString());
				// Returning here still runs the finally block, so the adapter ends up with empty
				// lists.
				return;
			}
			if(baseArray == null)
			{
				return;
			}
			try
			{
				JSONObject jsonobj = null;
				HashMap<String, Object> map = null;
				ArrayList<String> job = null;
				int len = baseArray.length();
				for(int i = 0; i < len; i++)
				{
					map = new HashMap<String, Object>();
					job = new ArrayList<String>();
					jsonobj = baseArray.optJSONObject(i);
					map.put("CompanyName", jsonobj.getString("CompanyName"));
					map.put("CompanyAddress", jsonobj.getString("CompanyAddress"));
					// Stored as a Double, unlike the other fields, which are kept as strings.
					map.put("Radius", Double.parseDouble(jsonobj.getString("Radius")));
					map.put("ContactNumber", jsonobj.getString("ContactNumber"));
					map.put("CompanyID", jsonobj.getString("CompanyID"));
					map.put("Latitude", jsonobj.getString("Latitude"));
					map.put("Longitude", jsonobj.getString("Longitude"));

					datas.add(map);
					// Segment 0 of the pipe-split list is skipped: "h|a|b" yields children
					// ["a","b"], and a list with no pipe yields none.
					for(int j = 1; j < jsonobj.getString("JobList").split("\\|").length; j++)
					{
						job.add(jsonobj.getString("JobList").split("\\|")[j]);
					}
					chrid.add(job);
				}
			}
			catch(JSONException e)
			{
				// Companies parsed before the bad entry are kept and shown.
				Log.e(JsonUtil.class.getName(), "getSearchJobData:" + e.toString());
			}
		}
		finally
		{
			// Runs on every path, so the adapter always gets the new lists, whether full, partial
			// or empty.
			sharkAdapter.parentDatas.clear();
			sharkAdapter.parentDatas = datas;
			sharkAdapter.childDatas.clear();
			sharkAdapter.childDatas = chrid;
			Log.d("------------", sharkAdapter.parentDatas + "\n" + sharkAdapter.childDatas);
		}
	}
}
