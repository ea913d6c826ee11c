/*
 * Lists the user's past on-site application records from the JoinLocal SOAP call, 20 per page, and
 * shows the total from FsrCount in the title. onCreate adds a header row, sets the load-more view
 * to raise PageNo and call getData(1), and loads the first page with getData(0), which shows a
 * progress dialog. getData fetches and parses on a worker thread, then applies the rows on the UI
 * thread, replacing them on the first load and appending on later ones. The load-more footer is
 * added when the adapter is first built from data and removed once the loaded rows reach the
 * total.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.JoinedLocalAdapter;
import com.hr1288.android.forhr.forjob.interfaces.LoadMore;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.forjob.view.CornerListView;
import com.hr1288.android.forhr.forjob.view.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应聘留痕
 */
public class JoinedLocal extends UmengActivity{
	/**
	 * 1-based page. It is raised before each load-more and lowered again when checkData rejects
	 * the reply.
	 */
	int PageNo = 1;
	int PageSize = 20;
	
	/**
	 * Total record count from FsrCount; the title shows 0 until a reply is parsed. It is written
	 * on the worker thread and read on the UI thread for the title and the footer check.
	 */
	int scount = 0;
	
	String titleStr = "";
	
	TextView title;
	
	ProgressUtil progressUtil;
	
	CornerListView cornerListView;
	
	LayoutInflater inflater;
	
	JoinedLocalAdapter joinedLocalAdapter;
	
	LoadMoreView loadMoreView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_joined_local_count);		
		progressUtil = new ProgressUtil(JoinedLocal.this);
		cornerListView = (CornerListView) findViewById(R.id.list);
		
		inflater = LayoutInflater.from(JoinedLocal.this);
		cornerListView.addHeaderView(inflater.inflate(R.layout.forjob_joind_local_head, null));
		
		title = (TextView) findViewById(R.id.tab_title);
		titleStr = getString(R.string.joined_local_count);
		title.setText(titleStr+"("+scount+")");
		
		inflater.inflate(R.layout.back_view,
				(ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new GoBack() {
			@Override
			public void goBack() {
				finish();
			}
		});
		
		loadMoreView = new LoadMoreView(JoinedLocal.this);
		loadMoreView.setLoadMore(new LoadMore() {
			@Override
			public void loadMore(String lastDate) {		
				PageNo++;
				getData(1);
			}
		});
		loadMoreView.setLoadMoreButton(cornerListView, 1, null);
		getData(0);
	}
	
	public void getData(final int loadtype){
		if(loadtype == 0){
			runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					progressUtil.showLoadData();
				}
			});
		}
		new Thread(){
			public void run() {
				try {
					Looper.prepare();		
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("PageNo",PageNo+""));
					params.add(new BasicNameValuePair("PageSize",PageSize+""));
					params.add(new BasicNameValuePair("accountGuid",Hr1288Application.userid));
					final String data = Caller.doSoap(JoinedLocal.this, params, "JobSeeker.asmx", "JoinLocal");
					
					if(loadtype == 0){
						runOnUiThread(new Runnable() {			
							@Override
							public void run() {
								progressUtil.dismiss();
							}
						});
					}
					// When checkData rejects the reply, an empty adapter is still set up if none
					// exists yet, so the list always gets an adapter.
					if(!Utils.checkData(JoinedLocal.this, data)){
						runOnUiThread(new Runnable() {	
							@Override
							public void run() {
								if(joinedLocalAdapter == null){
									joinedLocalAdapter = new JoinedLocalAdapter(JoinedLocal.this);
									cornerListView.setAdapter(joinedLocalAdapter);	
								}
							}
						});								
						// No page came, so the next load-more asks for the same page again.
						if(loadtype == 1){
							PageNo--;
						}
						return;
					}
					if(data != null && !"".equals(data)){
						JSONObject jsonObject = new JSONObject(data);
						scount = jsonObject.getInt("FsrCount");
						JSONArray jsonArray = jsonObject.getJSONArray("FreeSceneRtList");
						int len = jsonArray.length();
						final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String,Object>>();
						// Numbers continue across pages: with PageSize 20, the rows of page 2 are
						// numbered 21 to 40.
						int j = (PageNo-1)*PageSize;
						for(int i = 0 ; i < len ; i++){
							j++;
							HashMap<String, Object> hashMap = new HashMap<String, Object>();
							JSONObject object = jsonArray.getJSONObject(i);
							hashMap.put("num", j+"");
							hashMap.put("date", object.get("AdmissionTimeString"));
							hashMap.put("time", object.get("AdmissionTimeHString"));
							rows.add(hashMap);
						}
						runOnUiThread(new Runnable() {	
							@Override
							public void run() {
								title.setText(titleStr+"("+scount+")");
								// 初始化适配器
								if(joinedLocalAdapter == null){
									// The footer is added only when the adapter is created here
									// from parsed rows, not in the empty-adapter branch above.
									loadMoreView.addFooterView();
									joinedLocalAdapter = new JoinedLocalAdapter(JoinedLocal.this);
									cornerListView.setAdapter(joinedLocalAdapter);	
								}
								if(loadtype == 0){
									joinedLocalAdapter.datas.clear();
									joinedLocalAdapter.datas = rows;
								}else{
									joinedLocalAdapter.datas.addAll(rows);
								}
								joinedLocalAdapter.notifyDataSetChanged();
								// For example, with FsrCount 45 and 40 rows loaded the footer
								// stays; the third page brings the count to 45 and removes it.
								if(joinedLocalAdapter.datas.size() >= scount){
									loadMoreView.removeFooterView();
								}
							}
						});
					}	
				} catch (final Exception e) {
					// Any failure, JSON or other, only closes the progress dialog of a first load
					// and logs the error; the list is left unchanged.
					if(loadtype == 0){
						runOnUiThread(new Runnable() {			
							@Override
							public void run() {
								progressUtil.dismiss();
							}
						});
					}
					Log.e(getClass().getName(), "加载申请记录："+e.toString());
				} 
				
			}
		}.start();
	}
}
