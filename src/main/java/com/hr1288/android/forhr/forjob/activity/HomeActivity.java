/*
 * Runs the job-seeker home screen: a grid of feature tiles, a title-bar banner that offers login
 * or logout, a location client, and an optional automatic login. onCreate checks for updates,
 * records the first launch, starts location, wires the back arrow, and inflates both banners once.
 * It then builds the grid and tries auto-login. Login state lives in static fields of
 * Hr1288Application, which initRight reads to pick a banner; initRight runs after each login,
 * after logout and on every onResume. The location client is started in onCreate and onResume and
 * stopped in onStop.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.rm.ResumeHome;
import com.hr1288.android.forhr.forjob.adapter.HomeAdapter;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forjob.util.PreferencesUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.UserUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.map.LoactionInfo;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HomeActivity extends UmengActivity {

	private GridView homeGridView;
 
	/**
	 * The login and logout banners are inflated once with no parent; initRight attaches only one
	 * of them to rightLayout at a time.
	 */
	LinearLayout logon;
	LinearLayout logout;
	TextView logon_tip;
	LayoutInflater inflater;

	/**
	 * The auto-login thread sets this to true while its request is in flight, and doLogon reads it
	 * to refuse opening a second login dialog.
	 */
	public boolean logoning = false;
	
	LinearLayout rightLayout;
	private NearlyJob nearlyJob;
	private LoactionInfo locationInfo;
	
	/**
	 * 手动updata调这个
	 */
	public void checkUpdate(){
		// Passing false lets the update check run on any connection type, not just Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_home);
		
		checkUpdate();
		
		 // The flag is written as true on the first launch, so every later launch reads true and
		 // skips the write.
		 boolean isFirst=PreferencesUtil.readBoolean(this, "isFirstLaunch");
		 if(!isFirst){
			 PreferencesUtil.addBoolean(this, "isFirstLaunch", true);
		 }
		 
		locationInfo = new LoactionInfo(this);
		locationInfo.mLocationClient.start();
		
		LayoutInflater.from(this).inflate(
				R.layout.back_view,
				(ViewGroup) findViewById(R.id.tab_title_left));
		// The back arrow opens the MainActivity in the com.hr1288.android.forhr package and
		// finishes this screen; the grid's unqualified MainActivity is a different class, in this
		// activity's own package.
		Utils.goBack(getWindow().getDecorView(), new GoBack() {

			@Override
			public void goBack() {
				Intent intent = new Intent(HomeActivity.this, com.hr1288.android.forhr.MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		inflater = LayoutInflater.from(this);
		rightLayout = (LinearLayout)findViewById(R.id.tab_title_right);
		logon = (LinearLayout) inflater.inflate(
				R.layout.forjob_logon_banner, null);
		logout = (LinearLayout) inflater.inflate(
				R.layout.forjob_logout_banner, null);
		logon_tip = (TextView)findViewById(R.id.logon_tip);
		TextView titText = (TextView)findViewById(R.id.tab_title);
		titText.setText(R.string.app_job);

		// autoLogon comes last because it writes to logon_tip, which must already be found above.
		initGridView();
		autoLogon();
	}

	/**
	 * 自动登录
	 */
	public void autoLogon() {
		
		// If auto-login is off, the banner is still set, because onResume calls initRight.
		boolean autoLogon = PreferencesUtil.readBoolean(this, "autologon");
		
		if (autoLogon) {
			
			// 登录操作
			final String uname = PreferencesUtil.readString(getApplicationContext(),
					"logonaccount");
			final String pwd = PreferencesUtil.readString(getApplicationContext(), "logonpsw");
			logon_tip.setText(R.string.logoning_text);

			new Thread() {
				
				public void run() {
					
					try {
					
						// Gives this worker thread a Looper, which Android requires before a
						// Handler can be created on the thread.
						Looper.prepare();
						logoning = true;
						List<NameValuePair> rawParams = new ArrayList<NameValuePair>();
						rawParams.add(new BasicNameValuePair("strUserName", uname));
						rawParams.add(new BasicNameValuePair("strPassWord", pwd));
						String datas = Caller
								.doSoap(
										HomeActivity.this,
										rawParams,
										"Account.asmx",
										"UserLogin");
						// 返回数据中含有密码，不写入日志
						Log.d(getClass().getName(), "datas received:" + (datas != null));
						logoning = false;
						// Null or "-1" means a network failure, and "0" means a bad name or
						// password. Any other non-empty reply is a comma-separated list of user
						// id, seeker id, password and an optional name. An empty reply matches no
						// branch, so the "logging in" tip stays on screen.
						if (datas!=null&&!"-1".equals(datas)) {
					
							if ("0".equals(datas)) {
								//密码或用户名错误
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										logon_tip.setText("");
										ToastUtil.show(getApplicationContext(), "用户名或密码错误");
										// logoning was already reset above, so this call opens the
										// manual login dialog instead of being refused.
										doLogon(null);
									}
								});
							}else if (!"".equals(datas)) {
								
								Hr1288Application.myemail = uname;
								// For example, "12,34,pw,Li" sets userid 12, seekerid 34, mypsw pw
								// and myname Li. With exactly three fields, or with more than
								// four, myname falls back to the default. With fewer than three
								// fields, s[1] or s[2] throws, and the catch below handles it.
								String[] s = datas.split(",");
								Hr1288Application.userid = s[0];
								Hr1288Application.seekerid = s[1];
								Hr1288Application.mypsw = s[2];
								if(s.length == 4){
									Hr1288Application.myname = s[3];
								}else{
									Hr1288Application.myname = "求职朋友";
								}
								Hr1288Application.isLogon = true;
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										ToastUtil.show(getApplicationContext(), "登录成功");
										initRight();
									}
								});
							}
					
						}else {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									logon_tip.setText("");
									ToastUtil.show(getApplicationContext(), "网络出错，请稍后重试");
									doLogon(null);
								}
							});
						}
					} catch (Exception e) {
						// Any exception in the request or in the parsing ends here, and the manual
						// login dialog is offered.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								ToastUtil.show(getApplicationContext(), "出错了");
								doLogon(null);
							}
						});
						Log.e(getClass().getName(), "出错:"+e.toString());
					}
				}
			}.start();
			
		}
	}
	
	/**
	 * Takes a View so it can serve as a click handler; the calls in this class pass null.
	 */
	public void doLogon(View view) {
		
		if( logoning){
			ToastUtil.show(getApplicationContext(), "正在登录...");
			return;
		}
		
		UserUtil.showLogonView(HomeActivity.this, getLayoutInflater()
				.inflate(R.layout.forjob_logon, null), new AfterLogon() {

			@Override
			public void doSome() {
				// Posted to the UI thread because initRight changes views, whichever thread calls
				// doSome.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						initRight();
					}
				});
			}
		});
	}

	/**
	 * 标题栏退出按钮
	 * 
	 * @param view
	 */
	public void doLogout(View view) {

		new AlertDialog.Builder(HomeActivity.this)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.dlog_tip_title_text)
				.setMessage(R.string.ask_logout_text)
				.setPositiveButton(R.string.logout_text,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 清除信息
								Hr1288Application.isLogon = false;
								Hr1288Application.myemail = "";
								Hr1288Application.mypsw = "";
								Hr1288Application.userid = "";
								Hr1288Application.seekerid = "0";

								initRight();
							}
						})
				.setNegativeButton(R.string.cancel_text,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create().show();
	}
	
	public void initRight(){
		// Clearing the layout first is needed because a view that still has a parent cannot be
		// added again; adding it would throw IllegalStateException.
		rightLayout.removeAllViews();
		Log.d("Hr1288Application.isLogon-------------", ""+Hr1288Application.isLogon);
		
		if (!Hr1288Application.isLogon) {
			rightLayout.addView( logon);
		} else {
			logon_tip.setText("");
			rightLayout.addView( logout);
		}
	}
	
	@Override
	public void onResume() {

		super.onResume(); 
		// Location is stopped in onStop, so it starts again whenever home is shown.
		locationInfo.mLocationClient.start();
		initRight();
	}
	
	public void initGridView(){
		
		homeGridView = (GridView)findViewById(R.id.home_grid);
		HomeAdapter homeAdapter = new HomeAdapter(this);
		homeGridView.setAdapter(homeAdapter);
		
		homeGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				
				final Intent intent = new Intent();
				// Positions 0 to 2 and 8 open tabs of MainActivity, named by the tile's tag.
				// Position 8 sends cur_index 3; for example, position 1 sends cur_index 1.
				if(position <= 2 || position == 8){
					intent.setClass(HomeActivity.this, MainActivity.class);
					intent.putExtra("cur_tab", (String)view.getTag());
					if(position == 8){//高校
						intent.putExtra("cur_index", 3);
					}else{
						intent.putExtra("cur_index", position);
					}
					startActivity(intent);
					
				}else if(position == 6){//求职攻略
					
					intent.setClass(HomeActivity.this, Tutorial.class);
					startActivity(intent);
				}else if(position == 5){//名企
					
					intent.setClass(HomeActivity.this, KeyEnterprises.class);
					startActivity(intent);
				}else if(position == 3){//摇一摇
					
					intent.setClass(HomeActivity.this, ShakeActivity.class);
					startActivity(intent);
				}else if(position == 4){//找兼职
					
					intent.setClass(HomeActivity.this, Audition.class);
					startActivity(intent);
				}else if(position == 7){//侦测
					intent.setClass(HomeActivity.this, NearlyJob.class);
					startActivity(intent);
				}else{//简历管理
					
					// Any position outside 0 to 8 reaches this branch. The resume screen opens
					// straight away if a user is logged in; otherwise it opens only after the
					// login dialog calls back.
					intent.setClass(HomeActivity.this, ResumeHome.class);
					
					if (!Hr1288Application.isLogon) {//未登录
						
						UserUtil.showLogonView(HomeActivity.this, getLayoutInflater()
								.inflate(R.layout.forjob_logon, null), new AfterLogon() {

							@Override
							public void doSome() {
								goOther(intent, position);
							}
						});
					}else{
						goOther(intent, position);
					}
					
				}
			}
		});
	}
	
	/**
	 * position is not used; the method only starts the given intent.
	 */
	public void goOther(Intent intent,int position ){
		
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default back behaviour. The screen closes only if the user
		// confirms, and then delRes clears the application's resources, finish runs, and
		// System.exit(0) ends the process.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// *********** 添加一个退出提示程序框 **************
			AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
			builder.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(R.string.dlog_tip_title_text)
					.setMessage(R.string.ask_quit_text)
					.setPositiveButton(R.string.ok_text,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									delRes();
									finish();
									System.exit(0);
								}
							})
					.setNegativeButton(R.string.cancel_text,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 清除资源
	 */
	public void delRes(){
		Hr1288Application.delRes();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Stops location updates while the screen is hidden; onResume starts them again.
		locationInfo.mLocationClient.stop();
	}
	

}
