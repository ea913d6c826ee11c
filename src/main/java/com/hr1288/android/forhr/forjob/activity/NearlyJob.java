/*
 * Shows a map centred on the user's last known position, fetches nearby companies from a remote
 * service on a worker thread and drops one marker per company. getData sends the static
 * coordinates held by LoactionInfo and the current jobName, then hands the JSON reply back to the
 * UI thread. On that thread getList fills three index-aligned lists and addMarker draws them.
 * onMarkerClick reads those lists to highlight the tapped marker and open a popup that starts
 * ComDetailActivity for that company. doSearch sets a keyword, clears the map and repeats the
 * fetch, while doTip toggles the search panel.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.util.SDKReceiver;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.map.LoactionInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class NearlyJob extends Activity implements BaiduMap.OnMarkerClickListener {
	MapView mMapView = null;
	BaiduMap mBaiduMap;
	LayoutInflater inflater;
	/**
	 * Not assigned in this class, so onMarkerClick logs its default 0.
	 */
	int tag;
	private LinearLayout mview;
	private  boolean isFirst;// 第一次加载地图，用于不显示所有的marker
	private LoactionInfo locationInfo;
	LatLng pt1;
	 SDKReceiver mReceiver;
	 /**
	  * Markers tapped so far; onMarkerClick walks this list to set the icon of every earlier
	  * tapped marker. Entries are added here but never removed.
	  */
	 private List<Marker> options = new ArrayList<Marker>();
	 private String target_Longitude;//跳入公司详细时的经度
	 private String target_Latitude;//跳入公司详细时的纬度
	 private ProgressUtil progressUtil;
	 /**
	  * Filled by getList; index i of locationLists, comIDLists and comNameLists describes one
	  * company, and onMarkerClick relies on that alignment.
	  */
	 private List<LatLng> locationLists;
	 private List<String> comIDLists;
	 private List<String> comNameLists;
	 private String comName;
	 private String comID;
	 private EditText search_keyword;
	 private LinearLayout seach_view;
	 private Button sButton;
	 /**
	  * Sent as JobName in every request; empty for the first load and replaced by doSearch.
	  */
	 private String jobName;
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止定位
		locationInfo.mLocationClient.stop();
		mMapView.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.forjob_map);
		//back view
		inflater = LayoutInflater.from(this);
		ViewGroup parent =(ViewGroup) findViewById(R.id.tab_title_left);
		inflater.inflate(R.layout.back_view,parent);
		Utils.goBack(getWindow().getDecorView(), new UmengActivity.GoBack(){
			@Override
			public void goBack() {
				NearlyJob.this.finish();
			}	
		});
		//为了下面判断是否是第一次加载地图
		jobName = "";
		isFirst = true;
		//warm tip
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab_title_right);
		inflater.inflate(com.hr1288.android.forhr.R.layout.forjob_warm_tip_banner, viewGroup);
		sButton = (Button) findViewById(R.id.shaixuan_broadcast_btn);
		sButton.setText("搜索");
		//获取用户输入的搜索内容
		search_keyword = (EditText) findViewById(R.id.search_keyword);
		
		 // 定位初始化
		locationInfo = new LoactionInfo(this);
		// 启动定位
		locationInfo.mLocationClient.start();
		final TextView tabText = (TextView) findViewById(R.id.tab_title);
		tabText.setText("地图上找工作");
		seach_view = (LinearLayout) findViewById(R.id.seach_view);
		// 获取地图控件引用
		mview = (LinearLayout) findViewById(R.id.map);
		// 创建BaiduMapOptions对象 从而可以更加方便的对百度地图进行定向设置
		BaiduMapOptions BaiduOp = new BaiduMapOptions();
		// 获取当前用户的LatLag（经纬度）
		LatLng latlng = new LatLng(LoactionInfo.Latitude, LoactionInfo.Longitude);
		// 获取经纬度中心位置 这里就是以用户当前位置为中心
		MapStatus bm = new MapStatus.Builder().zoom(16).target(latlng).build();
		// 添加配置信息到百度地图的对象中
		BaiduOp.mapStatus(bm);
		pt1 = new LatLng(LoactionInfo.Latitude, LoactionInfo.Longitude);
	
		// The map opens at zoom 16 on whatever LoactionInfo.Latitude and Longitude hold at this
		// moment; the location client was only just started, and nothing here recentres the map
		// when a new fix arrives.
		mMapView = new MapView(this, BaiduOp);
		mview.addView(mMapView);
		mBaiduMap = mMapView.getMap();
		// 定位图层开启(定位模式：普通地图定位)
		mBaiduMap
				.setMyLocationConfigeration(new MyLocationConfiguration(
						MyLocationConfiguration.LocationMode.NORMAL, true,
						null));
		// 开启地图定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 设置定位数据
		mBaiduMap.setMyLocationData(LoactionInfo.locData);
		// Created before getData, which calls showLoadData on it at once.
		progressUtil = new ProgressUtil(NearlyJob.this);
		getData(); //请求接口，并显示标注在地图上
	}

	private void getData(){
		// The indicator is shown on the calling thread; the worker thread dismisses it once the
		// reply arrives, whatever the reply is.
		progressUtil.showLoadData();
		new Thread(){
			public void run() {
				// Prepares a Looper so that code needing one can run on this worker thread.
				Looper.prepare();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Radius is fixed at 1, the location is read from the static fields at send time,
				// and the keyword is the current jobName.
				params.add(new BasicNameValuePair("RadiusLength", "1"));
				params.add(new BasicNameValuePair("Longitude", LoactionInfo.Longitude+""));
				params.add(new BasicNameValuePair("Latitude", LoactionInfo.Latitude+""));
				params.add(new BasicNameValuePair("JobName", jobName));
				final String data = Caller.doSoapforMap(NearlyJob.this,
						params, "/JobPostService.asmx", "GetCompanyInfo");
				progressUtil.dismiss();
				// For a reply of "0", a Longitude still at 0 means no location was obtained, so
				// the toast points at the network instead of saying there is no data.
				if (data == "0" || "0".equals(data)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (LoactionInfo.Longitude == 0) {
								ToastUtil.show(NearlyJob.this.getApplicationContext(),
										"网络有限制，请切换到手机移动网络重试");
							}else{
								ToastUtil.show(NearlyJob.this.getApplicationContext(),
								"暂无数据");
							}
						}
					});
					return;
				}
				if (data == "-1" || "-1".equals(data)){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.show(NearlyJob.this.getApplicationContext(),"网络出错了，请检测网络是否可用");
						}
					});
					return;
				}
				// Null or empty replies end the thread with no message and leave the current
				// markers in place.
				if(data==null || "".equals(data)){
					return;
				}
				// Parsing and drawing run on the UI thread, and getList must come first because
				// addMarker reads locationLists.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						getList(data);
						addMarker();
					}
				});
				
			};
			
		}.start();
	}
	
	private void getList(String data) {
		// New lists are built on every call, so a search result replaces the previous result
		// instead of appending to it.
		this.locationLists = new ArrayList<LatLng>();
		comIDLists = new ArrayList<String>();
		comNameLists = new ArrayList<String>();
		try {
			JSONArray jArray = new JSONArray(data);
			if (jArray != null) {
				int len = jArray.length();
				for (int i = 0; i < len; i++) {
					JSONObject obj = jArray.optJSONObject(i);
					// Each object needs Latitude and Longitude as numeric strings plus CompanyID
					// and CompanyName. A missing key or a bad number throws, the catch ends the
					// loop, and the entries parsed before it stay. The three adds run in sequence,
					// so the lists stay aligned only while every object has all four keys.
					LatLng latLng = new LatLng(Double.parseDouble(obj.getString("Latitude")), Double.parseDouble(obj.getString("Longitude")));
					locationLists.add(latLng);
					comIDLists.add(obj.getString("CompanyID"));
					comNameLists.add(obj.getString("CompanyName"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addMarker(){
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_marka);
		int len = locationLists.size();
		/**
		 * 第一次加载地图时最多只显示1000个标点，
		 * 用户进行搜索后，将locationLists中的所有点加到地图上。
		 */
		if(isFirst){
			// Example: with 1500 companies on the first load only indices 0 to 999 get markers;
			// after doSearch sets isFirst to false, all entries are drawn.
			if(len>1000){
				len = 1000;
			}
		}
		for(int i=0;i<len;i++){
			// 构建MarkerOption，用于在地图上添加Marker
			OverlayOptions option = new MarkerOptions().position(
					locationLists.get(i)).icon(bitmap);
			// 在地图上添加Marker，并显示
			mBaiduMap.addOverlay(option);
			//设置地图撅点点击事件
			mBaiduMap.setOnMarkerClickListener(this);
		}
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		Log.d("tag------", tag+"");
		//--记录筛选结果中的每一个标点，对将要被点击的标点的图片进行变化------------------
		//（比如说：点击了第一个，那么列表options的长度就为1，然后将这个标点的图片更换一张图片）--于是对列表进行排查添加元素
		if (!options.contains(marker)) {
			options.add(marker);
		}
		//打印出当前列表的数据，供我们调试。--------------------------------------------
		Log.d("options的长度:", options.size() + "");
		//-------------------------------列表长度改变后，进行循环遍历，来对每个标点的图标进行判断------------------------------
		for (int i = 0; i < options.size(); i++) {
			if (options.get(i).getPosition() == marker.getPosition()) {
				//如果我在列表中找到了我的这一个标点，那么，我就判定我点击了这个标点
				Log.d("arg0的POSITION:", marker.getPosition() + "");
				Log.d("options的POSITION:", options.get(i).getPosition() + "");
				options.get(i).setIcon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.icon_marka2));
			} else {
				options.get(i).setIcon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.icon_marka));
			}
		}
		//-----查出地图上点击的标记的位置信息，供后续弹出层使用------------------------------------------------------------------
		for(int i=0;i<locationLists.size();i++){
			if(locationLists.get(i)==marker.getPosition()){
				comName = comNameLists.get(i);
				comID = comIDLists.get(i);
				target_Latitude = locationLists.get(i).latitude+"";
				target_Longitude = locationLists.get(i).longitude+"";
			}
		}
		Log.d("地理信息：", marker.getPosition().toString());
		// options holds at least the tapped marker at this point, so index 0 exists.
		Log.d("地理信息：", options.get(0).getPosition().toString());
		// 构建弹出层视图
		View view = View
				.inflate(getApplicationContext(),
						R.layout.forjob_nearby_info, null);
		view.setBackgroundResource(R.drawable.popup);
		TextView tView = (TextView) view.findViewById(R.id.info_tv);
		tView.setText(comName);

		LatLng pt = marker.getPosition();
		// The popup is anchored at the tapped marker's position, with -47 passed as the
		// InfoWindow's y offset.
		InfoWindow mInfoWindow = new InfoWindow(view, pt, -47);
		mBaiduMap.showInfoWindow(mInfoWindow);

		// The handler reads comID, comName and the target fields when clicked, not when created,
		// so it sends whatever the latest tap stored.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(NearlyJob.this,
						ComDetailActivity.class);
				intent.putExtra("from", "NearlyJob");
				intent.putExtra("comid", comID);
				intent.putExtra("comname", comName);
				intent.putExtra("target_Latitude", target_Latitude);
				intent.putExtra("target_Longitude", target_Longitude);
				startActivity(intent);
			}
		});
		return false;
	}
	
	/**
	 * Takes a View so it can be used as a click handler.
	 */
	public void doSearch(View view){
		// isFirst 设置为false时，表示是以关键字的形式进行搜索地图上的点 ---------------------------
				isFirst = false;
				jobName  = search_keyword.getText().toString().trim();
				seach_view.setVisibility(View.GONE);
				// Removes the previous markers before getData draws the new result set.
				mBaiduMap.clear();
				InputMethodManager imm= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// Toggles the soft keyboard to hide it once the keyword has been read.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				getData();
	}
	public void doTip(View view){
		//改变搜索条件显示隐藏
		if(seach_view.getVisibility()==View.VISIBLE){
			seach_view.setVisibility(View.GONE);
		}else{
			seach_view.setVisibility(View.VISIBLE);
		}
	}

}
