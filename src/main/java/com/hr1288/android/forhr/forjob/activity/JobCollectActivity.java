/*
 * Shows the signed-in job seeker's saved jobs in a paged list and lets them open, apply to or
 * remove the checked ones. getCollectData fetches one page of favourites on a worker thread
 * through a SOAP call and hands the rows to the list adapter on the UI thread. The first load
 * replaces the rows and load-more appends them. Checking a row's box records its job id in jobIds
 * and its row map in fIds. Applying uses the job ids, while deleting sends the favourite Guids
 * from fIds and, on success, drops those rows and lowers the shown count. Both actions first show
 * a logon prompt when the user is not signed in.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.SearchResultAdapter;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;
import com.hr1288.android.forhr.forjob.interfaces.LoadMore;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.UserUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.forjob.view.CornerListView;
import com.hr1288.android.forhr.forjob.view.FixedViewFlipper;
import com.hr1288.android.forhr.forjob.view.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobCollectActivity extends UmengActivity {
	LayoutInflater inflater;//布局填充器
	ProgressUtil progressUtil;//进度条
	FixedViewFlipper fixedViewFlipper;//viewflipper
	CornerListView cornerListView;//展示数据的listview
	
	LoadMoreView loadMoreView;//加载更多按钮
	SearchResultAdapter searchResultAdapter;//显示收藏
	TextView title;
	
	/**
	 * Job ids of checked rows, kept sorted and free of duplicates by the TreeSet and passed as
	 * they are to Utils.doApplyJob. The row checkbox listener keeps it in step with fIds.
	 */
	TreeSet<String> jobIds = new TreeSet<String>();//选中的id集合
	/**
	 * Row maps of checked rows. doDelJob sends their Guid values, which are favourite ids rather
	 * than job ids, and after a successful delete the same maps are removed from the adapter's
	 * list.
	 */
	ArrayList<HashMap<String, Object>> fIds = new ArrayList<HashMap<String, Object>>();//选中的收藏记录集合
	
	/**
	 * 1-based page to request. Load-more increments it before fetching, so the first load-more
	 * asks for page 2.
	 */
	int PageNo = 1;//页号
	int PageSize = 40;//每页大小
	/**
	 * Total favourites reported by the server as jobcount. It is shown in the title and lowered
	 * locally after deletes instead of being fetched again.
	 */
	int icount = 0;//数量
	String titleStr = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_job_collect_count);
		
		fixedViewFlipper = (FixedViewFlipper)findViewById(R.id.ViewFlipper);
		fixedViewFlipper.setDisplayedChild(0);
		
		progressUtil = new ProgressUtil(this);
		cornerListView = (CornerListView) findViewById(R.id.list);
		
		loadMoreView = new LoadMoreView(this);
		loadMoreView.setLoadMore(new LoadMore(){
			@Override
			public void loadMore(String flag) {
				PageNo ++;
				getCollectData(1);
			}
		});
		loadMoreView.setLoadMoreButton(cornerListView, 1, null);
		
		inflater = LayoutInflater.from(this);
		title = (TextView) findViewById(R.id.tab_title);
		titleStr = getString(R.string.collect_count);
		title.setText(titleStr + "(" + this.icount + ")");
		
		inflater.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new UmengActivity.GoBack() {
			@Override
			public void goBack() { 
				finish();
			}
		});
		
		searchResultAdapter = new SearchResultAdapter(this);
		cornerListView.setAdapter(searchResultAdapter);
		
		cornerListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked row's tag is taken to be its data map. JobGuid and CompanyID are
				// turned into text with + "", so a missing key is sent as the string "null".
				HashMap<String, Object> map = (HashMap<String, Object>)view.getTag();
				
				Intent intent = new Intent(JobCollectActivity.this, JobDetailActivity.class);
				intent.putExtra("jobguid", map.get("JobGuid") + "");
				intent.putExtra("comid", map.get("CompanyID") + "");
				startActivity(intent);
			}
		});
		
		// First load: shows the progress dialog and replaces any rows already in the adapter.
		getCollectData(0);
	}
	
	/**
	 * 从网络上加载收藏数据
	 * @param loadtype:0首次加载,显示进度条并替换数据;1加载下一页,追加数据
	 */
	public void getCollectData(final int loadtype){
		if(loadtype == 0){
			progressUtil.showLoadData();
		}
		
		new Thread(){
			@Override
			public void run(){
				try{
					// Gives this worker thread a Looper, which Android requires before a Handler,
					// and so a Toast, can be created on the thread.
					Looper.prepare();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("PageNo", PageNo + ""));
					params.add(new BasicNameValuePair("PageSize", PageSize + ""));
					params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
					
					String data = Caller.doSoap(JobCollectActivity.this, params, "JobSeeker.asmx", "QueryCollect");
					
					if(loadtype == 0){
						// Only the first load showed the dialog, so only it dismisses it. This
						// runs before the reply is checked, so the dialog closes even when the
						// data is rejected.
						progressUtil.dismiss();
					}
					
					if(Utils.checkData(JobCollectActivity.this, data)){
						if(data != null && !"".equals(data)){
							JSONObject jsonObject = new JSONObject(data);
							// icount is written here on the worker thread and read in the UI
							// runnable below.
							icount = jsonObject.getInt("jobcount");
							JSONArray jsonArray = jsonObject.getJSONArray("FavoriteInfoList");
							int len = jsonArray.length();
							
							final ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();
							for (int i = 0; i < len; i++) {
								// Each favourite becomes one flat map. Guid is the favourite
								// record's own id, used for deleting, and JobGuid is the job's id,
								// used for opening the detail and for applying.
								HashMap<String, Object> map = new HashMap<String, Object>();
								JSONObject favorite = jsonArray.getJSONObject(i);
								map.put("Guid", favorite.get("Guid"));
								map.put("CreateTimeString", favorite.get("CreateTimeString"));
								JSONObject job = favorite.getJSONObject("JobPostInfo");
								map.put("JobGuid", job.get("Guid"));
								map.put("JobName", job.get("JobName"));
								map.put("CompanyID", job.get("CompanyID"));
								map.put("CompanyName", job.get("CompanyName"));
								datas.add(map);
							}
							
							runOnUiThread(new Runnable(){
								@Override
								public void run() {
									title.setText(titleStr + "(" + icount + ")");
									// The footer is removed only when this is page 1 and it holds
									// fewer than PageSize rows. Any later page shows the footer.
									if(PageNo == 1 && datas.size() < PageSize){
										loadMoreView.removeFooterView();
									}else{
										loadMoreView.addFooterView();
									}
									
									// On the first load the adapter's list is swapped for the new
									// one. On load-more the new rows are appended to the existing
									// list.
									if(loadtype == 0){
										searchResultAdapter.datas.clear();
										searchResultAdapter.datas = datas;
									}else{
										searchResultAdapter.datas.addAll(datas);
									}	
									searchResultAdapter.notifyDataSetChanged();
								}
							});
						}
					}else if(loadtype == 1){
						// No page came, so the next load-more asks for the same page again.
						PageNo--;
					}
				}catch(Exception e){
					// A parse or network exception is only logged; the list and PageNo keep their
					// current values.
					Log.e(getClass().getName(), "加载收藏列表：" + e.toString());
				}
			}
		}.start();
	}
	
	/**
	 * 取消收藏
	 * @param view 所单击的按钮
	 */
	public void delCollectJob(View view){
		// When the user is not signed in, the logon view runs doDelJob through the AfterLogon
		// callback once logon completes. Otherwise doDelJob runs at once.
		if(!Hr1288Application.isLogon){
			UserUtil.showLogonView(this, getLayoutInflater().inflate(R.layout.forjob_logon, null), new AfterLogon(){
				@Override
				public void doSome() {
					doDelJob();
				}
			});
		}else{
			doDelJob();
		}
	}
	/**
	 * 申请投递
	 * @param view 所单击的按钮
	 */
	public void applyJob(View view){
		// Same logon gate as delCollectJob, ending in doApplyJob.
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
		// Sends all checked job ids in one call.
		Utils.doApplyJob(this, jobIds, null);
	}
	
	/**
	 * 删除收藏操作
	 */
	public void doDelJob(){
		// Posted to the UI thread so the dialog is built there whichever thread calls this method,
		// including the logon callback.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				new AlertDialog.Builder(JobCollectActivity.this)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.dlog_tip_title_text)
				.setMessage(R.string.ask_del_text)
				.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						progressUtil.show("请稍等,正在删除...");
						new Thread() {
							@Override
							public void run() {
								try {
									Looper.prepare();
									
									// Joins the checked favourites' Guids with commas. For
									// example, Guids a, b and c give "a,b,c", and a single Guid a
									// gives "a". With nothing checked the string is empty and is
									// still sent.
									int len = fIds.size();
									StringBuilder sb = new StringBuilder();
									if(len == 1){
										sb.append(fIds.get(0).get("Guid"));
									}else{
										for (int i = 0; i < len; i++) {
											if(i == len - 1){
												sb.append(fIds.get(i).get("Guid"));
												break;
											}
											sb.append(fIds.get(i).get("Guid"));
											sb.append(",");
										}
									}
									
									List<NameValuePair> params = new ArrayList<NameValuePair>();
									params.add(new BasicNameValuePair("accountGuid", Hr1288Application.userid));
									params.add(new BasicNameValuePair("favoriteGuid", sb.toString()));
									Log.d(getClass().getName(), "params:" + params);
									
									final String datas = Caller.doSoap(JobCollectActivity.this, params, "JobSeeker.asmx", "DelCollect");
									// Dismissed before the reply is examined, so the dialog closes
									// for every reply that arrives without an exception.
									progressUtil.dismiss();
									// The reply is matched as "1" for success, "0" for a failed
									// operation and "-1" for a network error. Any other reply
									// shows nothing.
									if("1".equals(datas)){
										runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ToastUtil.showOpSuccess(getApplicationContext());
												// Removal uses HashMap equality, so each checked map
												// is taken out of the adapter's list by its content.
												for (HashMap<String, Object> map : fIds) {
													searchResultAdapter.datas.remove(map);
												}
												jobIds.clear();
												fIds.clear();
												findViewById(R.id.bbar).setVisibility(View.GONE);
												// len was counted before fIds was cleared, so the
												// title drops by the number deleted. For example, 10
												// with 3 removed shows 7.
												icount -= len;
												title.setText(titleStr + "(" + icount + ")");
												searchResultAdapter.notifyDataSetChanged();
											}
										});
										
									}else if("0".equals(datas)){
										runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ToastUtil.show(JobCollectActivity.this, "操作失败，请稍后重试");
											}
										});
									}else if("-1".equals(datas)){
										runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ToastUtil.show(JobCollectActivity.this, "网络出错，请稍后重试");
											}
										});
									}
								} catch (Exception e) {
									Log.e(getClass().getName(), "doDelJob:" + e.toString());
								}
							}

						}.start();
					}
				})
				.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				}).create().show();
			}
		});
	}
	
	/**
	 * 选中职位
	 * @param jobid 职位id
	 */
	public void addJobId(String jobid){
		// After an add the set is never empty, so the bottom action bar is shown. The TreeSet
		// ignores a repeated id.
		jobIds.add(jobid);
		if(jobIds.size() > 0){
			findViewById(R.id.bbar).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 取消选中职位
	 * @param jobid 职位id
	 */
	public void removeJobId(String jobid){
		// The bar is hidden only once the last checked id is removed.
		jobIds.remove(jobid);
		if(jobIds.size() == 0){
			findViewById(R.id.bbar).setVisibility(View.GONE);
		}
	}
	
	/**
	 * 添加到该集合中方法删除
	 * @param map
	 */
	public void addFId(HashMap<String, Object> map){
		// Unlike jobIds, this list keeps duplicates. removeFId removes only the first map equal to
		// the one given.
		fIds.add(map);
	}
	
	/**
	 * 从集合中删除
	 * @param map
	 */
	public void removeFId(HashMap<String, Object> map) {
		fIds.remove(map);
	}
	
	/**
	 * 适配器类
	 */
	public class JobCollectAdapter extends BaseAdapter{
		public ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String,Object>>();
		
		Activity activity;
		
		public JobCollectAdapter(Activity activity){
			this.activity = activity;
		}
		
		public int getCount() {
			return datas.size();
		}

		public Object getItem(int position) {
			// Returns the position itself, not the row map.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("WrongViewCast")
		public View getView(int position, View convertView, ViewGroup parent) {			
			final HashMap<String, Object> map = datas.get(position);
			
			if(convertView == null){
				convertView = LayoutInflater.from(activity).inflate(R.layout.forjob_search_result_item, null);
			}
			
			TextView job_name = (TextView)convertView.findViewById(R.id.job_name);
			job_name.setText((CharSequence)map.get("JobName"));
			
			TextView job_com = (TextView)convertView.findViewById(R.id.job_com);
			job_com.setText((CharSequence)map.get("CompanyName"));
			
			TextView job_area = (TextView)convertView.findViewById(R.id.job_area);
			job_area.setText((CharSequence)map.get("Location"));
			
			TextView job_pubdate = (TextView)convertView.findViewById(R.id.job_pubdate);
			job_pubdate.setText((CharSequence)map.get("UpdateTime"));
			
			CheckBox job_selected = (CheckBox)convertView.findViewById(R.id.job_selected);
			
			final String jobid = (String)map.get("JobGuid");
			// A new listener is set on every bind, so a reused row reports the map and job id of
			// its current position.
			job_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){
						// Selection is recorded only when the adapter is hosted by
						// JobCollectActivity. With any other activity, checkbox changes are
						// ignored.
						if(activity instanceof JobCollectActivity){
							((JobCollectActivity) activity).addJobId(jobid);
							((JobCollectActivity) activity).addFId(map);
						}
					}else{
						if(activity instanceof JobCollectActivity){
							((JobCollectActivity) activity).removeJobId(jobid);
							((JobCollectActivity) activity).removeFId(map);
						}
					}
				}
			});
			
			// The map is stored as the row's tag, which the item-click handler reads to open the
			// job detail.
			convertView.setTag(map);
			
			return convertView;
		}
		
	}

}
