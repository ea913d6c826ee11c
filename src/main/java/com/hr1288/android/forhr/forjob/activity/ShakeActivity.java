/*
 * Runs a shake-to-search screen that finds nearby companies and their jobs. An accelerometer
 * reading above 17 on any axis is accepted as a shake. It vibrates, plays a sound and shows the
 * loading dialog, then calls getData one second later. getData sends the current coordinates from
 * LoactionInfo, a radius of "1" and jobName to the GetCompanyInfo service on a worker thread. It
 * then switches the UI to the expandable list, which getResultData fills through SharkAdapter.
 * canShake blocks new shakes and back navigation during the one-second window. The search bar
 * (doTip, doSearch) and the flag view run the same request with a keyword.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 摇一摇模块
 */
public class ShakeActivity extends Activity implements SensorEventListener {
	
	/**
	 * Started in onCreate and stopped in onDestroy; its sensorManager is the one the shake
	 * listener is registered with, and its static Latitude/Longitude feed each request.
	 */
	private LoactionInfo locationInfo;
	
	SensorManager sensorManager = null;
	
	/**
	 * Gives a 200 ms buzz for each accepted shake.
	 */
	Vibrator vibrator = null;
	
	/**
	 * onSensorChanged plays sound ID 1 when a shake is accepted; getData plays ID 2 when a
	 * response arrives.
	 */
	private SoundPool soundPool;
	
	private RelativeLayout shark_pic;
	
	private MyExpandableListView listView;
	
	private SharkAdapter sharkAdapter;
	
	/**
	 * Longitude copied by the request thread; 0 means no location fix, which picks the "network
	 * restricted" toast over "no data".
	 */
	private double lastLongitude = 0;
	
	private ProgressUtil progressUtil;
	
	/**
	 * False from an accepted shake until the delayed runnable runs; while false, further shakes,
	 * the title back button and the system back key are all ignored.
	 */
	private boolean canShake = true;
	
	/**
	 * True only while the delayed runnable calls getData, so getData doesn't show the loading
	 * dialog that onSensorChanged already showed.
	 */
	private boolean isShake = false;
	
	private TextView  search_keyword;
	
	/**
	 * Sent as JobName; each shake clears it so a shake searches all jobs, while doSearch sets it.
	 */
	private String jobName = "";
	
	private LayoutInflater inflater;
	
	/**
	 * Stays null until the first response inflates the title-bar banner; the null check keeps that
	 * inflation to once.
	 */
	private Button sButton;
	
	private LinearLayout seach_view;
	
	/**
	 * Tapping it repeats the request with the current jobName.
	 */
	private TextView flag;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the loaded clips and stops the location client started in onCreate.
		soundPool.release();
		locationInfo.mLocationClient.stop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake);
		
		locationInfo = new LoactionInfo(this);
		locationInfo.mLocationClient.start();
		// 声音
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		soundPool.load(this, R.raw.shake0, 2);
		soundPool.load(this, R.raw.shake, 1);
		// 把等待框动画加载
		progressUtil = new ProgressUtil(this);
		
		inflater = LayoutInflater.from(this);
		//back按钮
	    inflater.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
	    //返回按钮
	    Utils.goBack(this.getWindow().getDecorView(), new UmengActivity.GoBack() {
	    	
	    	@Override
	    	public void goBack() {
	    		// Same rule as onBackPressed: leave only when no shake is pending.
	    		if(canShake){
	    			finish();
	    		}
	    		
	    	}
	    });
    	//设置返回标题
        ((TextView) findViewById(R.id.tab_title)).setText("摇一摇");
        
        flag = (TextView) findViewById(R.id.flag);
        
        flag.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getData();
			}
		});
		//sensor
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE); 
		
		shark_pic = (RelativeLayout) findViewById(R.id.shark_pic);
		
		listView = (MyExpandableListView) findViewById(R.id.listView);
		
		search_keyword	=	(TextView) findViewById(R.id.search_keyword);
		
		seach_view = (LinearLayout) findViewById(R.id.seach_view);
		
		// The adapter's parentDatas and childDatas lists are replaced by getResultData and
		// reattached with setAdapter after each response.
		sharkAdapter = new SharkAdapter(this,listView);
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// The group row's tag is read as the company map; its ID, name and coordinates are
				// passed on together with the current location from LoactionInfo.
				HashMap<String,String> entity = (HashMap<String,String>) v.getTag();
				Log.d("name", entity.get("CompanyName"));
				Intent intent = new Intent(ShakeActivity.this, ComDetailActivity.class);
				intent.putExtra("comid", entity.get("CompanyID")); 
				intent.putExtra("comname", entity.get("CompanyName"));
				intent.putExtra("from", "SharkeActivity");
				intent.putExtra("loc_Latitude", LoactionInfo.Latitude);
	            intent.putExtra("loc_Longitude", LoactionInfo.Longitude);
				intent.putExtra("target_Latitude", entity.get("Latitude"));
	            intent.putExtra("target_Longitude", entity.get("Longitude"));
				startActivity(intent);
				return true;
			}
			
		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				// The child tag is a comma-separated record: field 0 is the job guid, 3 the
				// company ID, 4 and 5 the latitude and longitude, 6 the company name. For example,
				// "g,a,b,c,31.2,121.4,N" gives jobguid "g" and comid "c". A null tag opens
				// nothing, but the click is still consumed.
				String entity = (String) v.getTag();
				if(entity != null){
					Intent intent = new Intent(ShakeActivity.this, JobDetailActivity.class);
					intent.putExtra("jobguid", entity.split(",")[0]);
					intent.putExtra("comid", entity.split(",")[3]);
					intent.putExtra("from", "SharkeActivity");
					intent.putExtra("comname", entity.split(",")[6]);
					intent.putExtra("target_Latitude", entity.split(",")[4]);
		            intent.putExtra("target_Longitude", entity.split(",")[5]);
					startActivity(intent);
				}
				return true;
			}
		});
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴 
		float[] values = event.values; 
		// Gravity alone is about 9.8, so a resting phone stays under 17. A reading of (3, 18.5,
		// 9.6) passes because the Y axis exceeds 17.
		if (sensorType == Sensor.TYPE_ACCELEROMETER) { 
			/*任一轴的加速度大于17即视为有效摇晃*/ 
			if ((Math.abs(values[0])>17||Math.abs(values[1])>17||Math.abs(values[2])>17)) {
					Log.d("sensor ", "============ values[0] = "+values[0]); 
					Log.d("sensor ", "============ values[1] = "+values[1]); 
					Log.d("sensor ", "============ values[2] = "+values[2]); 
				// Only the first reading of a shake burst starts a search; the rest arrive while
				// canShake is false.
				if(canShake){
					jobName = "";
					canShake = false;
					isShake = true;
					vibrator.vibrate(200);
					soundPool.play(1,1, 1, 0, 0, 1);
					if(seach_view.getVisibility() == View.VISIBLE){
						seach_view.setVisibility(View.GONE);
					}
					progressUtil.showLoadData();
					
					// Created on the thread that delivers sensor events, so the runnable runs
					// there one second later.
					Handler handler=new Handler();
					handler.postDelayed(new Runnable(){ 
						@Override
						public void run() { 
							// canShake is reset before getData, and isShake is cleared only after
							// getData returns. getData just starts a thread, so the flag covers
							// only its opening dialog check.
							canShake = true;
							// 得到工作信息
							getData();
							isShake = false;
						}
					}, 1000);
				}
			} 
		}
	}

	@Override
	protected void onResume() { 
		super.onResume();
		// 加速度传感器
		locationInfo.sensorManager.registerListener(this, locationInfo.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL); 
	} 
	
	@Override
	protected void onPause() { 
		super.onPause(); 
		locationInfo.sensorManager.unregisterListener(this);
	}
	
	/**
	 * 得到信息
	 */
	private void getData() {
		// The dialog is shown here only for flag taps and searches; after a shake it is already
		// visible.
		if(!isShake){
			progressUtil.showLoadData();
		}
		new Thread() {
			@Override
			public void run() {
				// Gives the worker thread a Looper, which Android requires before anything on that
				// thread creates a Handler.
				Looper.prepare();
				lastLongitude = LoactionInfo.Longitude;
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("RadiusLength",
						"1"));
				params.add(new BasicNameValuePair("Longitude",
						String.valueOf(LoactionInfo.Longitude)));
				params.add(new BasicNameValuePair("Latitude", 
						String.valueOf(LoactionInfo.Latitude)));
				params.add(new BasicNameValuePair("JobName", jobName));
				// Blocks until the service answers. The branches below treat "0" as no data, "-1"
				// as a network error and anything else as a JSON array.
				String data = Caller.doSoapforMap(ShakeActivity.this, params, "/JobPostService.asmx", "GetCompanyInfo");
				// The second sound plays and the dialog is dismissed for every outcome.
				soundPool.play(2,1, 1, 0, 0, 1);
				progressUtil.dismiss();
				// Runs for every response, including errors. It replaces the shake picture with
				// the list and, the first time, puts the search button in the title bar.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						shark_pic.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						if(sButton == null){
							inflater.inflate(R.layout.forjob_warm_tip_banner,(ViewGroup) findViewById(R.id.tab_title_right));
							sButton = (Button) findViewById(R.id.shaixuan_broadcast_btn);
							sButton.setText("搜索");
						}
					
					}
				});
				// On "0" the adapter lists are emptied and the adapter is reattached, so earlier
				// results disappear.
				if (data == "0" || "0".equals(data)) {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if(lastLongitude == 0){
								ToastUtil.show(getApplicationContext(), "网络有限制，请切换到手机移动网络重试");
							}else{
								ToastUtil.show(getApplicationContext(), "暂无数据");
							}
							sharkAdapter.parentDatas.clear();
							sharkAdapter.childDatas.clear();
							listView.setAdapter(sharkAdapter);
						}
					});
					
				} else if (data == "-1" || "-1".equals(data)) {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							ToastUtil.show(getApplicationContext(), "网络出错了，请检测网络是否可用");
						}
					});
				} else {
					// A null or empty response leaves the list unchanged.
					if (data != null && !"".equals(data)) {
						Log.d("长度----------", String.valueOf(sharkAdapter.parentDatas.size()));
						runOnUiThread(new Runnable() {
						
							@Override
							public void run() {
								// 设置并显示listview
								getResultData(data);
								listView.setVisibility(View.VISIBLE);
								listView.setAdapter(sharkAdapter);
							}
						});
					}
					
				}
			}
		}.start();
	}
	
	/**
	 * Turns the response array into two index-aligned lists: entry i in childDatas holds the jobs
	 * of company i in parentDatas. Each company map takes seven fields, with Radius parsed to a
	 * Double. The finally block always installs the new lists, so a JSONException on a later
	 * element keeps the companies parsed before it.
	 */
	public void getResultData(String json) { 
		JSONArray jArray = null; 
		ArrayList<HashMap<String, Object>> sharkData = new ArrayList<HashMap<String, Object>>();
		ArrayList<ArrayList<String>> jobData = new ArrayList<ArrayList<String>>();
		try { 
			jArray = new JSONArray(json);
			if (jArray == null)
				return;
			for (int i = 0; i < jArray.length(); i++) {
				HashMap<String, Object> item_map = new HashMap<String, Object>();
				ArrayList<String> jobs = new ArrayList<String>();
				JSONObject company = jArray.optJSONObject(i);
				item_map.put("CompanyName",company.getString("CompanyName"));
				item_map.put("CompanyAddress",company.getString("CompanyAddress"));
				item_map.put("Radius",Double.parseDouble(company.getString("Radius")));
				item_map.put("ContactNumber",company.getString("ContactNumber"));
				item_map.put("CompanyID",company.getString("CompanyID"));
				item_map.put("Latitude", company.getString("Latitude"));
				item_map.put("Longitude", company.getString("Longitude"));
				sharkData.add(item_map);
				// JobList 以 | 分隔，跳过第一段
				for (int j = 1; j < company.getString("JobList").split("\\|").length; j++) {
					jobs.add(company.getString("JobList").split("\\|")[j]);
				}
				jobData.add(jobs);
			}    
		} catch (JSONException e) { 
			Log.e(JsonUtil.class.getName(), "getSearchJobData:" + e.toString());
		} finally { 
			sharkAdapter.parentDatas.clear();
			sharkAdapter.parentDatas = sharkData;
			sharkAdapter.childDatas.clear();
			sharkAdapter.childDatas = jobData;
			Log.d("------------", sharkAdapter.parentDatas+"\n"+sharkAdapter.childDatas);
		} 
	}
	
	
	
	@Override
	public void onBackPressed() {
		// The back key does nothing while a shake is pending.
		if(canShake){
			super.onBackPressed();
		}
	}
	
	/**
	 * 显示或隐藏搜索栏
	 * @param view
	 */
	public void doTip(View view){
		if(seach_view.getVisibility() == View.GONE){
			seach_view.setVisibility(View.VISIBLE);
		}else{
			seach_view.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 点击搜索
	 * @param view
	 */
	public void doSearch(View view){
		// The keyword is trimmed; an empty box searches all jobs, the same as a shake.
		jobName = search_keyword.getText().toString().trim();
		seach_view.setVisibility(View.GONE);
		getData();
	}
}
