/*
 * Shows one company's details, fetched by id from a web service, and from that screen opens a map,
 * the company's job list or a phone call. The "from" extra picks one of two layouts and decides
 * whether a map button is added to the title bar. The "comid" extra starts a worker thread that
 * calls the "ComDetail" SOAP method, parses the reply as JSON and posts the field updates to the
 * UI thread. That update also sets teleString, which teleAction dials, so calling can only work
 * once the details have loaded.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ComDetailActivity extends UmengActivity{
	TextView com_name,com_detail_quale,com_detail_scale,com_detail_trade,com_detail_area;
	TextView com_detail_intro,com_detail_link;
	TextView teleNum;
    String comid;
    Button mapButton;
    LayoutInflater inflater;
    String from = null;
	ProgressUtil progressUtil;
	String target_Latitude;
	String target_Longitude;
	/**
	 * 点击显示地图
	 * @param view
	 */
	public void doTip(View view){
		// Forwards both the caller's own location extras and the company's target coordinates,
		// whereas detail sends only the target.
		Intent intent = new Intent(ComDetailActivity.this, MapActivity.class);
		intent.putExtra("loc_Latitude",getIntent().getStringExtra("loc_Latitude"));
		intent.putExtra("loc_Longitude", getIntent().getStringExtra("loc_Longitude"));
		intent.putExtra("target_Latitude",target_Latitude);
		intent.putExtra("target_Longitude", target_Longitude);
		intent.putExtra("comname", getIntent().getStringExtra("comname"));
		Log.d("经纬度---loc------", getIntent().getStringExtra("loc_Latitude") + "\n" + getIntent().getStringExtra("loc_Longitude"));
		ComDetailActivity.this.startActivity(intent);
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try{
			// A missing extra leaves the field null, and a null "from" selects the first layout
			// below.
			from = getIntent().getStringExtra("from");
			target_Longitude=getIntent().getStringExtra("target_Longitude");
			target_Latitude=getIntent().getStringExtra("target_Latitude");
			Log.d("target_Latitude:", target_Latitude+"");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// A null from gives forjob_com_detail; any non-null value gives forjob_com_detail2 and
		// also adds the map button further down.
		if(from==null){
			setContentView(R.layout.forjob_com_detail);
		}else{
			setContentView(R.layout.forjob_com_detail2);
		}
		
		progressUtil=new ProgressUtil(this);
		
		com_name=(TextView)findViewById(R.id.com_name);
		com_detail_quale=(TextView)findViewById(R.id.com_detail_quale);
		com_detail_scale=(TextView)findViewById(R.id.com_detail_scale);
		com_detail_trade=(TextView)findViewById(R.id.com_detail_trade);
		com_detail_area=(TextView)findViewById(R.id.com_detail_area);
		com_detail_intro=(TextView)findViewById(R.id.com_detail_intro);
		com_detail_link=(TextView)findViewById(R.id.com_detail_linkMan);
		teleNum=(TextView)findViewById(R.id.com_detail_teleNum);
		
		inflater=LayoutInflater.from(ComDetailActivity.this);
		
		TextView title = (TextView)findViewById(R.id.tab_title);
		title.setText(R.string.com_detail_text);
		//返回
		ViewGroup left = (ViewGroup)findViewById(R.id.tab_title_left);
		inflater.inflate(R.layout.back_view,left);
		Utils.goBack(getWindow().getDecorView(),new GoBack() {
			@Override
			public void goBack() {
				ComDetailActivity.this.finish();				
			}
		});
		
		comid=getIntent().getStringExtra("comid");	
		
		if(from!=null){//如果不为空，则显示地图
			ViewGroup right=(ViewGroup)findViewById(R.id.tab_title_right);
			inflater.inflate(R.layout.forjob_warm_tip_banner, right);
			// The button is looked up only after the banner is inflated into the right slot,
			// because it exists only in that inflated layout.
			mapButton=(Button)findViewById(R.id.shaixuan_broadcast_btn);
			mapButton.setText("显示地图");
		}
		
		Log.d("comid-------------", comid+"");
		// Declared final so the UI Runnable can capture it; the displayed name comes from the
		// intent, not from the service reply.
		final String comname=getIntent().getStringExtra("comname");
				
		if(comid!=null){
			progressUtil.showLoadData();
			Thread get_com_detail=new Thread(){
				public void run(){
					Looper.prepare();
					List<NameValuePair> params=new ArrayList<NameValuePair>();				
					params.add(new BasicNameValuePair("comid", comid));
					String data=Caller.doSoap(ComDetailActivity.this, 
							params, "JobSeeker.asmx", 
							"ComDetail");
					// Dismissed before the reply is checked, so the loading indicator closes
					// whether the call succeeded or not.
					progressUtil.dismiss();
					// Only a reply that Utils.checkData accepts is parsed; any other reply leaves
					// the fields empty.
					if(Utils.checkData(ComDetailActivity.this, data)){
						try {
							final JSONObject obj=new JSONObject(data);
							if(obj!=null){
								// Views may only be changed on the UI thread, so all field updates
								// are posted through runOnUiThread.
								ComDetailActivity.this.runOnUiThread(
										new Runnable(){
									public void run(){
										try {
											com_name.setText(comname);
											// getString throws on a missing key, and the catch
											// below only logs it, so every field after the failing
											// key stays unset, teleString included.
											com_detail_quale.setText(obj.getString("Quale"));
											com_detail_scale.setText(obj.getString("Scale"));
											com_detail_trade.setText(obj.getString("Trade"));
											com_detail_area.setText(obj.getString("Address"));
											com_detail_intro.setText(obj.getString("Intro"));
											com_detail_link.setText(obj.getString("lablink"));
											teleString=obj.getString("labtel");
											teleNum.setText(teleString);
										} catch (Exception e) {
											Log.e(this.getClass().getName(),"显示数据："+e.toString());
										}									
									}
								});
							}
						} catch (JSONException e) {
							Log.e(this.getClass().getName(),"加载数据："+e.toString());
						}
					}
				}
			};
			get_com_detail.start();
		}else{
			// Without a comid no request is made and only a toast is shown.
			ToastUtil.show(this.getApplicationContext(), "该公司不存在");
		}		
	}

	public void onLoading(View v){
	}
	
	/**
	 * 查看全部职位按钮
	 * @param view
	 */
	public void findAllJob(View view){
		Intent intent=new Intent(ComDetailActivity.this,ComAllJobActivity.class);
		intent.putExtra("comid", comid+"");
		intent.putExtra("target_Latitude", getIntent().getStringExtra("target_Latitude"));
		intent.putExtra("target_Longitude", getIntent().getStringExtra("target_Longitude"));
		// When from is set, the job list is told the caller was NearActivity; when it is null, no
		// from extra is sent.
		if(from!=null){//如果from不为空，从附近页面过来的
			if(from!=null){
				intent.putExtra("from", "NearActivity");
			}else{
				intent.putExtra("from", "SharkeActivity");
			}	
		}
		ComDetailActivity.this.startActivity(intent);
	}
	
	/**
	 * 地图按钮
	 * @param view
	 */
	public void detail(View view){
		// Unlike doTip, this passes only the target coordinates and the name; the loc_ values are
		// only logged.
		Intent intent = new Intent(ComDetailActivity.this, MapActivity.class);
		intent.putExtra("target_Latitude",target_Latitude);
		intent.putExtra("target_Longitude", target_Longitude);
		intent.putExtra("comname", getIntent().getStringExtra("comname"));
		Log.d("经纬度---loc------", getIntent().getStringExtra("loc_Latitude") + "\n" + getIntent().getStringExtra("loc_Longitude"));
		ComDetailActivity.this.startActivity(intent);
	
	}
	
	/**
	 * 拨打电话
	 * @param view
	 */
	public void teleAction(View view){
		// ACTION_CALL dials straight away instead of opening the dialer, so it needs the
		// CALL_PHONE permission. Before the details load there is no number to dial.
		Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+teleString));
		if(teleString!=null){
			startActivity(intent);
		}
	}
	/**
	 * Written by the UI Runnable once the details load and read by teleAction; it stays null until
	 * then.
	 */
	private String teleString;
}
