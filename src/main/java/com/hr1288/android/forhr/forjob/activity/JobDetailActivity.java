/*
 * Shows one job's details, fetched on a worker thread by a JobDetail SOAP call using the jobguid
 * and comid extras. It offers follow-up actions: the company page, all of the company's jobs,
 * collect, apply, calling the contact number and, when the caller passed a from extra, a map. The
 * from extra decides whether the map button is added. It is also forwarded to the next screen,
 * normalised to NearActivity or SharkeActivity, together with target coordinates taken from this
 * activity's own intent. Collect and apply show a logon prompt when the user is not signed in,
 * then send a one-element set holding this job's guid.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.util.UserUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class JobDetailActivity extends UmengActivity {

	LayoutInflater inflater;
	ProgressUtil progressUtil;

	TextView job_name;
	TextView job_com;
	TextView job_area;
	TextView em_count;
	TextView pubdate;
	TextView job_detail_need;
	TextView job_detail_suffer;
	TextView job_detail_degree;
	TextView teleBtn;
	TextView linkMan;

	String comid;
	String jobguid;
	String from=null;//来源页面,不为空时显示地图按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_job_detail);
		inflater = LayoutInflater.from(this);
		progressUtil = new ProgressUtil(this);

	job_name = (TextView) findViewById(R.id.job_name);
	job_com = (TextView) findViewById(R.id.job_com);
	job_area = (TextView) findViewById(R.id.job_area);
	em_count = (TextView) findViewById(R.id.em_count);
	pubdate = (TextView) findViewById(R.id.pubdate);
	job_detail_need = (TextView) findViewById(R.id.job_detail_need);
	job_detail_suffer = (TextView) findViewById(R.id.job_detail_suffer);
	job_detail_degree = (TextView) findViewById(R.id.job_detail_degree);
	teleBtn=(TextView) findViewById(R.id.job_detail_teleNum);
	linkMan=(TextView) findViewById(R.id.job_detail_linkMan);

		((TextView) findViewById(R.id.tab_title)).setText(R.string.job_detail_text);

		inflater.inflate(R.layout.back_view,(ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new UmengActivity.GoBack() {
			@Override
			public void goBack() {
				finish();
			}
		});
		
		//如果有来源页面,显示地图按钮
		try {
			// from stays null when the caller sent no from extra. The catch keeps any failure here
			// from stopping onCreate.
			from=getIntent().getStringExtra("from");
			Log.d("----------",from);
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		
	// A non-null from adds the banner to the title bar and relabels its button as the map button
	// (显示地图).
	if(from!=null){
			inflater.inflate(R.layout.forjob_warm_tip_banner, (ViewGroup) findViewById(R.id.tab_title_right));
			Button shaixuan_broadcast_btn=(Button) findViewById(R.id.shaixuan_broadcast_btn);
			shaixuan_broadcast_btn.setText("显示地图");
		}

		Intent intent = getIntent();
		jobguid = intent.getStringExtra("jobguid");
		comid = intent.getStringExtra("comid");

	
		progressUtil.showLoadData();	
		new Thread(){
			@Override
			public void run(){
				Looper.prepare();
				
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("jobguid", jobguid));
				params.add(new BasicNameValuePair("comid", comid));
				String result = Caller.doSoap(JobDetailActivity.this, params, "JobSeeker.asmx", "JobDetail");
				
				// Dismissed on the worker thread right after the call returns, whatever the
				// result.
				progressUtil.dismiss();
				
				if(Utils.checkData(JobDetailActivity.this, result)){
					if(result != null){
						try{
							final JSONObject obj = new JSONObject(result);
							if(obj != null){
								// Views are filled on the UI thread. A missing key throws
								// JSONException at that field, so the fields after it are left
								// unset.
								runOnUiThread(new Runnable(){
									@Override
									public void run() {
										try {
											// 加载数据到界面上去
											job_name.setText(obj.getString("JobName"));
											job_com.setText(obj.getString("CompanyName"));
											job_area.setText(obj.getString("Location"));
											em_count.setText(obj.getString("Qeople"));
											pubdate.setText(obj.getString("UpdateTime"));
											// Jobduty is rendered as HTML through Html.fromHtml;
											// the other fields are set as plain text.
											job_detail_need.setText(Html.fromHtml(obj.getString("Jobduty")));
											job_detail_suffer.setText(obj.getString("Suffer"));
											job_detail_degree.setText(obj.getString("Degree"));
											// The contact number is also kept in teleString for
											// teleAction.
											teleString=obj.getString("labtel");
											teleBtn.setText(teleString);
											linkMan.setText(obj.getString("lablink"));
										} catch (JSONException e) {
											Log.e(getClass().getName(), "显示数据：" + e.toString());
										}
									}
								});
							}
						}catch(JSONException e){
							Log.e(getClass().getName(), "加载数据：" + e.toString());
						}
					}
				}
			}
		}.start();
		
		
		
		
	}
	/**
	 * Null until the details load, then set on the UI thread from labtel.
	 */
	private String teleString ;
		public void onLoading(View v) {

		}
		
		/**
		 * Opens the map with the target coordinates and company name copied from this activity's
		 * intent. A from of "NearActivity" is forwarded unchanged, and any other value becomes
		 * "SharkeActivity".
		 */
		public void doTip(View view){
			// 跳转到地图
			Intent intent =new Intent(JobDetailActivity.this,MapActivity.class);
			//得到目标经纬度
			intent.putExtra("target_Latitude", getIntent().getStringExtra("target_Latitude"));
			intent.putExtra("target_Longitude", getIntent().getStringExtra("target_Longitude"));
			//得到公司名
			intent.putExtra("comname", getIntent().getStringExtra("comname"));

			if((from.equals("NearActivity"))||from==("NearActivity")){
				intent.putExtra("from","NearActivity");
			}else{
				intent.putExtra("from","SharkeActivity");
			}
				Log.d("经纬度---loc------",
                            getIntent().getStringExtra("loc_Latitude")+"\n"+
							getIntent().getStringExtra("loc_Longitude"));
			startActivity(intent);
		}
		
	
		
		
		
	public void goComDetail(View view){
		Intent intent = new Intent(JobDetailActivity.this, ComDetailActivity.class);
		intent.putExtra("comid", comid);
		// The company name is read from the screen, so before the details load it is whatever
		// job_com currently shows.
		intent.putExtra("comname", job_com.getText().toString());
		// Coordinates and the normalised from are forwarded only when this screen itself received
		// a from extra.
		if(from!=null){
			intent.putExtra("target_Latitude", getIntent().getStringExtra("target_Latitude"));
			intent.putExtra("target_Longitude", getIntent().getStringExtra("target_Longitude"));
			
			if((from.equals("NearActivity"))||from==("NearActivity")){
				intent.putExtra("from","NearActivity");
			}else{
				intent.putExtra("from","SharkeActivity");			
			}
			
		}
		
		
		startActivity(intent);
	}

	public void findAllJob(View view){
		Intent intent = new Intent(JobDetailActivity.this, ComAllJobActivity.class);
		intent.putExtra("comid", comid);
		startActivity(intent);
	}
	
	public void collectJob(View view){
		// When the user is not signed in, doCollectJob runs from the AfterLogon callback once
		// logon completes.
		if(!Hr1288Application.isLogon){
			UserUtil.showLogonView(this, getLayoutInflater().inflate(R.layout.forjob_logon, null), new AfterLogon(){
				@Override
				public void doSome() {
					doCollectJob();
				}
			});
		}else{
			doCollectJob();
		}
	}
	public void doCollectJob(){
		// Utils.doCollectJob takes a set of ids, so this job's guid is wrapped in a one-element
		// set.
		TreeSet<String> tree = new TreeSet<String>();
		tree.add(jobguid);
		Utils.doCollectJob(this, tree);
	}
	
	public void applyJob(View view){
		if(!Hr1288Application.isLogon){
			UserUtil.showLogonView(this, getLayoutInflater().inflate(R.layout.forjob_logon, null), new AfterLogon(){
				@Override
				public void doSome() {
					doApplyJob();
				}
			});
		}else{
			doApplyJob();
		}
	}
	public void doApplyJob(){
		TreeSet<String> jobIds = new TreeSet<String>();
		jobIds.add(jobguid);
		Utils.doApplyJob(this, jobIds, null);
	}
	
	

	
	/**
	 * ACTION_CALL dials directly and needs the CALL_PHONE permission. Before the details load,
	 * teleString is null and nothing is dialled.
	 */
	public void teleAction(View view){
		// The Uri is built before the check. When teleString is null it reads tel:null, but the
		// intent is never started.
		Intent intent = new Intent(Intent.ACTION_CALL,
		Uri.parse("tel:"+teleString ));
		if(teleString != null){
			startActivity(intent);
		}

	}

}
