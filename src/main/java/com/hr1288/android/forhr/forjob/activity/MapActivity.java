/*
 * Shows a map centered on the device's stored position from LoactionInfo and places a marker at
 * the target coordinates from the intent extras. Tapping the marker opens an info window with the
 * company name. doTip opens a transit route from the stored position to the target in the map app.
 * The SDK is initialized before the layout and MapView are created, and the MapView's resume,
 * pause and destroy are forwarded from the activity lifecycle.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.SDKReceiver;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.map.LoactionInfo;

@SuppressLint("ResourceAsColor")
public class MapActivity extends Activity{
	private LinearLayout mview;
	/**
	 * Static, set from the "comname" extra in onCreate and used as the route's end name in doTip.
	 */
	public static String com_name;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	MapView mMapView = null;
	BaiduMap mBaiduMap;
	 private Button mButton;
	BitmapDescriptor mCurrentMarker = null;
	
	boolean isFirstLoc = true;
	
	private String target_Latitude;
	private String target_Longitude;
	
	int nodeIndex = -1; 
	
	Overlay routeOverlay = null;
	
	boolean useDefaultIcon = false;
	
	LatLng pt1 ;  
	// 广播接收器
	SDKReceiver mReceiver;
	LayoutInflater inflater;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The map SDK has to be initialized with the application context before any MapView is
		// inflated or constructed.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.forjob_map);
		mview = (LinearLayout) findViewById(R.id.map);
		inflater = LayoutInflater.from(this);
		inflater.inflate(R.layout.back_view, (ViewGroup)findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(),new UmengActivity.GoBack() {
			
			@Override
			public void goBack() {
				MapActivity.this.finish();
				
			}
		});
		
		com_name = getIntent().getStringExtra("comname");
		((TextView)findViewById(R.id.tab_title)).setText("地图");
		inflater.inflate(R.layout.forjob_warm_tip_banner, (ViewGroup)findViewById(R.id.tab_title_right));
		mButton = (Button)findViewById(R.id.shaixuan_broadcast_btn);
		mButton.setText("导航");
		// Coordinates arrive as strings and are parsed each time they are used; null or
		// non-numeric text makes Double.parseDouble throw.
		target_Latitude = getIntent().getStringExtra("target_Latitude");
		target_Longitude = getIntent().getStringExtra("target_Longitude");
		// The MapView is built in code with zoom 16, centered on LoactionInfo's position, then
		// added to the layout container.
		mMapView = new MapView(this, 
	    		new BaiduMapOptions() 
		        .mapStatus(new MapStatus.Builder()
		        .zoom(16)
		        .target(new LatLng(LoactionInfo.Latitude, LoactionInfo.Longitude))
		        .build()));
		// The route start is captured once here, so later changes to LoactionInfo do not move it.
		pt1 = new LatLng(LoactionInfo.Latitude, LoactionInfo.Longitude);
		
		mview.addView(mMapView);
		mMapView.showZoomControls(true);
		mBaiduMap = mMapView.getMap();
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

		show();
        

	}
	/**
	 * Sets up the my-location layer, adds the target marker, registers the marker tap listener and
	 * finally pushes LoactionInfo.locData to draw the user's position; it relies on mBaiduMap from
	 * onCreate.
	 */
	void show(){
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
		
		mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(60);
		 LatLng point = new LatLng(Double.parseDouble(target_Latitude), Double.parseDouble(target_Longitude));
		 Log.d("坐标-----------", Double.parseDouble(target_Latitude)+"\n"+target_Longitude);
		 //构建Marker图标 
	    BitmapDescriptor bitmap = BitmapDescriptorFactory 
	        .fromResource(R.drawable.icon_marka);
	    //构建MarkerOption，用于在地图上添加Marker 
	    OverlayOptions option = new MarkerOptions() 
	        .position(point) 
	        .icon(bitmap); 
	    //在地图上添加Marker，并显示
	    mBaiduMap.addOverlay(option);
	    
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker){
				// The tap opens the window at the target whichever marker was tapped; only one
				// marker is ever added.
				showInfoWindow(Double.parseDouble(target_Latitude), 
						Double.parseDouble(target_Longitude));
				
				return false;
			}
		});
		mBaiduMap.setMyLocationData(LoactionInfo.locData);
		
		
	}
	
	/**
	 * The window is a padded TextView with the "comname" extra, anchored at the given point with a
	 * y offset of -47.
	 */
	private void showInfoWindow(double Latitude, double Longitude) {
		TextView tv = new TextView(getApplicationContext());
        tv.setBackgroundResource(R.drawable.popup);
        tv.setText(getIntent().getStringExtra("comname"));
        tv.setPadding(10, 5, 10, 5);
        tv.setTextColor(getResources().getColor(R.color.backColor));
        LatLng pt = new LatLng(Latitude, Longitude);
        InfoWindow mInfoWindow = new InfoWindow(tv, pt, -47);
        mBaiduMap.showInfoWindow(mInfoWindow);
	}
    
	/**
	 * Builds a transit route from pt1 to the target using the recommended-bus strategy. If the map
	 * app cannot handle it, the exception is only printed and the user sees nothing.
	 */
	public void doTip(View v){
		LatLng pt2 = new LatLng(Double.parseDouble(target_Latitude), Double.parseDouble(target_Longitude));
		RouteParaOption para = new RouteParaOption()
		.startPoint(pt1) // 设置起点
		.startName("所在位置")
		.endPoint(pt2)  // 设置终点
		.endName(com_name)
		.busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way); // 设置公交策略
		try {
			BaiduMapRoutePlan.openBaiduMapTransitRoute(para, this);
		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	
	/**
	 * The MapView is destroyed together with the activity, which releases the map.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}
	
	
	
	

}
