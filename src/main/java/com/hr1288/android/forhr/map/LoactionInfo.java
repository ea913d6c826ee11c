/*
 * Creates a location client and a sensor manager for the given activity, then registers a
 * listener. On each fix, the listener writes latitude, longitude and a MyLocationData (with the
 * reported radius as accuracy) into static fields that every caller shares. The constructor does
 * not start the client; that is left to whoever holds mLocationClient.
 */
package com.hr1288.android.forhr.map;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationData;

/**
 * 定位：mLocationClient 启动后，每次定位结果存入静态的 Latitude/Longitude/locData，
 * 停止定位后仍保留最后一次结果(0 表示还没有定位)
 */
public class LoactionInfo {

	public static double Latitude;
	public static double Longitude;
	public static MyLocationData locData;

	public LocationClient mLocationClient;
	/** 摇一摇用的传感器管理 */
	public SensorManager sensorManager;

	public LoactionInfo(Activity activity) {
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		mLocationClient = new LocationClient(activity);
		mLocationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				Latitude = location.getLatitude();
				Longitude = location.getLongitude();
				// Built from the values just stored, so it describes the same fix as Latitude and
				// Longitude.
				locData = new MyLocationData.Builder().latitude(Latitude)
						.longitude(Longitude).accuracy(location.getRadius()).build();
			}
		});
	}
}
