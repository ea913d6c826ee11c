/*
 * Shows job search results for the SearchParams passed in the starting Intent, fetching pages from
 * the SearchJob SOAP call. Pull-to-refresh resets pageNo to 1 and replaces the list. Load-more
 * stays off until a refresh succeeds, then raises pageNo and appends. getJobData runs the call on
 * a worker thread, parses the reply with getSearchJobData and hands the rows to the adapter on the
 * UI thread; stopLoading undoes the page step when a load-more brings nothing. Selected job ids in
 * jobIds feed apply and collect, which first show the logon view when no user is logged on, and
 * leaving returns the last parsed job total to the caller.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.SearchResultAdapter;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forjob.util.JsonUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.UserUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.forhr.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职位搜索结果页面
 */
public class JobSearchResult extends UmengActivity {

	/**
	 * 1-based page to request next. onRefresh sets it back to 1 and onLoadMore raises it before
	 * the call, so a failed load-more must lower it again in stopLoading.
	 */
	public int pageNo = 1;

	/**
	 * Rows asked for per page, sent as PageSize.
	 */
	public int pageSize = 40;
	
	TextView tab_title;

	XListView listView;

	SearchResultAdapter resultAdapter;
	
	/**
	 * Total from the Jobcount field of the last parsed reply, written on the worker thread in
	 * getSearchJobData and sent back by doGoback as the jobcount result extra; it stays 0 if no
	 * reply was parsed.
	 */
	int cur_job_count = 0;

	SearchParams searchParams = new SearchParams();
	
	/**
	 * Ids of the selected jobs; the TreeSet keeps them sorted and ignores a duplicate add, and its
	 * size decides whether apply or collect can go ahead.
	 */
	TreeSet<String> jobIds = new TreeSet<String>();

	/**
	 * True in list mode; onDetailShow flips it and copies it into the last adapter row.
	 */
	public boolean isListShow = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_job_search_result);
		// Without SearchParams nothing can be searched, so the screen shows an error toast and
		// closes before any view is looked up.
		searchParams = (SearchParams) getIntent().getSerializableExtra(
				"SearchParams");
		if (searchParams == null) {
			ToastUtil.showException(getApplicationContext());
			finish();
		} else {
			tab_title = (TextView) findViewById(R.id.tab_title);
			tab_title.setSelected(true);
			getLayoutInflater().inflate(R.layout.back_view,
					(ViewGroup) findViewById(R.id.tab_title_left));
			Utils.goBack(getWindow().getDecorView(), new GoBack() {
				@Override
				public void goBack() {
					doGoback();
				}
			});

			listView = (XListView) findViewById(R.id.listView);
			listView.setPullRefreshEnable(true);
			// Load-more is turned on only in getJobData, after a refresh succeeds.
			listView.setPullLoadEnable(false);

			// 搜索结果适配器
			resultAdapter = new SearchResultAdapter(JobSearchResult.this);
			listView.setAdapter(resultAdapter);

			listView.setXListViewListener(new XListView.IXListViewListener() {
				@Override
				public void onRefresh() {
					pageNo = 1;
					getJobData(0);
				}

				@Override
				public void onLoadMore() {
					pageNo++;
					getJobData(1);
				}
			});

			// 单项点击事件
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Each row view carries its data as a HashMap tag; a row with no tag opens
					// nothing.
					HashMap<String, String> map = (HashMap<String, String>) view
							.getTag();
					Intent i = new Intent(JobSearchResult.this,
							JobDetailActivity.class);
					if (map != null) {
						i.putExtra("jobguid", "" + map.get("JobGuid"));
						i.putExtra("comid", "" + map.get("CompanyID"));
						startActivity(i);
					}
				}
			});

			// 初始刷新数据
			initSearchResult(searchParams.keytype.CN, searchParams.keyword,
					searchParams.location.CN, searchParams.industry.CN,
					searchParams.jobfunction.CN, searchParams.pubdate.CN);
			// getJobData is called only from the refresh and load-more callbacks, so no page is
			// requested directly here.
			listView.startRefresh();
		}
	}

	/**
	 * 设置搜索条件标题
	 * 
	 * @param tip_type
	 * @param keyword
	 * @param jarea
	 * @param jtrade
	 * @param jfunction
	 * @param jdate
	 */
	public void initSearchResult(String tip_type, String keyword, String jarea,
			String jtrade, String jfunction, String jdate) {
		// Joins each non-empty part with "+" to build the title. For example, keyword "java", area
		// "A", date "D" and the other parts empty give "java+A+D". The date is appended last with
		// no separator after it.
		StringBuilder sb = new StringBuilder();
		if (!"".equals(tip_type)) {
			sb.append(tip_type);
			sb.append("+");
		}
		if (!"".equals(keyword)) {
			sb.append(keyword);
			sb.append("+");
		}
		if (!"".equals(jarea)) {
			sb.append(jarea);
			sb.append("+");
		}
		if (!"".equals(jtrade)) {
			sb.append(jtrade);
			sb.append("+");
		}
		if (!"".equals(jfunction)) {
			sb.append(jfunction);
			sb.append("+");
		}
		if (!"".equals(jdate)) {
			sb.append(jdate);
		}
		Log.d(this.getClass().getName(),sb.toString());
		tab_title.setText(sb.toString());
	}

	// 返回按钮事件
	public void doGoback() {
		Intent intent = new Intent();
		intent.putExtra("jobcount", cur_job_count);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back is handled like the title's back button: it returns the job count and finishes, and
		// false is returned without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doGoback();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	public void addJobId(String jobid){
		jobIds.add(jobid);
	}
	public void removeJobId(String jobid){
		jobIds.remove(jobid);
	}

	/**
	 * 切换列表/详情显示
	 * 
	 * @param v
	 */
	public void onDetailShow(View v) {
		TextView tv = (TextView) v;
		if (isListShow) {
			tv.setText(R.string.list_list_show);
			isListShow = false;
		} else {
			tv.setText(R.string.list_detail_show);
			isListShow = true;
		}
		HashMap<String, Object> hashMap = null;
		// The list/detail mode is stored on the last row's map under "isListShow", and the adapter
		// is redrawn afterwards. With no rows there is nothing to store it on.
		try {
			hashMap = resultAdapter.datas.get(resultAdapter.datas.size() - 1);
		} catch (IndexOutOfBoundsException e) {
			Log.e("数组下标越界：", "");
		}
		if (hashMap != null) {
			hashMap.put("isListShow", isListShow);
		}
		resultAdapter.notifyDataSetChanged();
	}
	
	// 申请职位

		public void applyJob(View v){
			// With nothing selected only a toast is shown. Otherwise, when no user is logged on,
			// the logon view runs doApplyJob after logon, and jobIds is read at that later time.
			if(jobIds.size() == 0){
				ToastUtil.show(getApplicationContext(), "请选中职位");
			}else{
				if(!Hr1288Application.isLogon){
					UserUtil.showLogonView(this, getLayoutInflater().inflate(R.layout.forjob_logon, null), new AfterLogon(){
						@Override
						public void doSome() {
							doApplyJob();
						};
					});
				}else{
					doApplyJob();
				}				
			}				
		}
		public void doApplyJob(){
			// Passes the jobIds field itself, with null as the third argument.
			Utils.doApplyJob(this, jobIds, null);
		}
		
		// 收藏职位
		public void collectJob(View v){
			// Same checks as applyJob: an empty selection gives a toast, and a missing logon
			// defers doCollectJob until after logon.
			if(jobIds.size() == 0){
				ToastUtil.show(getApplicationContext(), "请选中职位");
			}else{
				if(!Hr1288Application.isLogon){
					UserUtil.showLogonView(this, getLayoutInflater().inflate(R.layout.forjob_logon, null), new AfterLogon(){
						@Override
						public void doSome() {
							doCollectJob();
						};
					});
				}else{
					doCollectJob();
				}				
			}			
		}
		
		public void doCollectJob(){	
			Utils.doCollectJob(this, jobIds);
		}

	/**
	 * 获取数据
	 * 
	 * @param loadtype
	 *            0刷新，1加载
	 */
	public void getJobData(final int loadtype) {
		new Thread() {
			public void run() {
				// Gives the worker thread a Looper, so code run on it that creates a Handler does
				// not throw.
				Looper.prepare();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("keytype",
						searchParams.keytype.Code));
				params.add(new BasicNameValuePair("locationcode",
						searchParams.location.Code));
				params.add(new BasicNameValuePair("industrycode",
						searchParams.industry.Code));
				params.add(new BasicNameValuePair("jobfunctioncode",
						searchParams.jobfunction.Code));
				params.add(new BasicNameValuePair("keyword",
						searchParams.keyword));
				params.add(new BasicNameValuePair("pubdate",
						searchParams.pubdate.Code));
				// The page fields are read when the thread runs, so they carry the value onRefresh
				// or onLoadMore set just before.
				params.add(new BasicNameValuePair("PageNo", pageNo + ""));
				params.add(new BasicNameValuePair("PageSize", pageSize + ""));

				final String datas = Caller.doSoap(JobSearchResult.this, params,
						"JobSeeker.asmx", "SearchJob");
				// Caller.doSoap results are handled as follows: "0" means no data, "-1" means a
				// network error, and null or empty also means no data. Only other strings are
				// parsed. Every reply ends the refresh or load-more.
				if ("0".equals(datas)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopLoading(loadtype);
							ToastUtil.show(
									getApplicationContext(),
									getString(R.string.null_data_text));
						}
					});
				} else if ("-1".equals(datas)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopLoading(loadtype);
							ToastUtil
									.showNetError(getApplicationContext());
						}
					});
				} else if (datas != null && !"".equals(datas)) {
					// Parsing runs here on the worker thread and also sets cur_job_count. A parse
					// error still yields the rows read before it.
					final ArrayList<HashMap<String, Object>> jobs = getSearchJobData(datas);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A refresh replaces the whole list with the new page and enables
							// load-more; a load-more appends. On success pageNo is left as it is.
							if (loadtype == 0) {
								listView.stopRefresh();
								resultAdapter.datas.clear();
								resultAdapter.datas = jobs;
								listView.setPullLoadEnable(true);
							} else {
								listView.stopLoadMore();
								resultAdapter.datas.addAll(jobs);
							}
							Log.d(getClass().getName(),"resultAdapter.datas.size():"+resultAdapter.datas.size());
							resultAdapter.notifyDataSetChanged();
						}
					});
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopLoading(loadtype);
							ToastUtil.show(
									getApplicationContext(),
									getString(R.string.null_data_text));
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Ends the pull-to-refresh (loadtype 0) or the load-more (1). A load-more that brought no page
	 * asks for the same page next time.
	 */
	private void stopLoading(int loadtype) {
		if (loadtype == 0) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
			// For example, after page 2 has loaded, onLoadMore sets pageNo to 3; an empty or
			// failed reply lowers it back to 2.
			pageNo--;
		}
	}

	/**
	 * 读取Json转换为List数据
	 * 
	 * @param jsonStr
	 * @return
	 */
	public ArrayList<HashMap<String, Object>> getSearchJobData(String jsonStr) {
		// Rows are added one at a time, so a JSONException part way through returns the rows built
		// before it, and an unparsable top-level string returns an empty list.
		ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
		JSONObject jsonData;
		try {
			jsonData = new JSONObject(jsonStr);
			if (jsonData == null) {

			} else {
				// Read before the array, so cur_job_count is updated even when later rows fail to
				// parse.
				cur_job_count = jsonData.getInt("Jobcount");
				JSONArray jsonArray = jsonData.getJSONArray("JobpostInfo");
				HashMap<String, Object> map;
				JSONObject dataJson;
				int k = jsonArray.length();
				for (int i = 0; i < k; ++i) {
					map = new HashMap<String, Object>();
					dataJson = jsonArray.optJSONObject(i);
					map.put(
							"JobGuid",
							dataJson.getString("Guid") == null ? "" : dataJson
									.getString("Guid"));
					map.put("JobName", dataJson.getString("JobName"));
					// CompanyID is an int in the reply but is stored as a string.
					map.put("CompanyID", dataJson.getInt("CompanyID") + "");
					map.put("CompanyName", dataJson.getString("CompanyName"));
					// Only the CN text of the nested Location object is kept.
					map.put("Location",
							dataJson.getJSONObject("Location").getString("CN"));
					map.put("UpdateTime", dataJson.getString("UpdateTime"));
					map.put("Qeople", dataJson.getString("Qeople"));
					map.put("Suffer", dataJson.getString("Suffer"));
					map.put("Degree", dataJson.getString("Degree"));
					map.put("Age", dataJson.getString("Age"));
					map.put("Salary", dataJson.getString("Salary"));
					map.put("Jobask", dataJson.getString("Jobask"));
					listData.add(map);
				}
			}
		} catch (JSONException e) {
			Log.e(JsonUtil.class.getName(), "getSearchJobData:" + e.toString());
		}
		return listData;
	}
}
