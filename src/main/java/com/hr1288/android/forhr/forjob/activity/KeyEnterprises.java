/*
 * Lists enterprises from a paged SOAP search ("BaComJobSearch"), filtered by the work areas picked
 * in SelectMoreArea2 and by a company-name keyword. A pull-to-refresh or a search fetches page 1
 * and replaces the adapter's rows, and a load-more advances pageNo and appends. Each fetch runs on
 * a worker thread that reads the shared pageNo, locationCode and keyword fields. It turns the JSON
 * reply into string maps and posts every list and toast update back through runOnUiThread. getView
 * tags each row with its map, and the click handler reads CompanyID and CompanyName from that tag
 * to open ComDetailActivity.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forjob.util.JsonUtil;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.forhr.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyEnterprises extends UmengActivity {
	private TextView tab_title;
	/**
	 * 1-based page sent as PageNo. A refresh or search resets it to 1, a load-more raises it
	 * first, and stopLoading lowers it again when that load-more ends in an error or "0" reply.
	 */
	public int pageNo=1;
	public  int pageSize = 40;
	/**
	 * RecordCount from the last parsed reply; a value of 0 only triggers the "no more data" toast.
	 */
	int cur_job_count=0;
	/**
	 * '|'-joined area codes built by setJobAreaValue and sent as locationcode; stays empty until
	 * an area is chosen, so the first search has no area filter.
	 */
	private String locationCode="";
	private String keyword = "";
	Button job_area,seach;
	/**
	 * Handed to the area picker as its starting selection and replaced by the list it returns.
	 */
	public ArrayList<CodeInfo> selectedJobArea = new ArrayList<CodeInfo>();
	SearchResultAdapter resultAdapter;
	private ProgressUtil progressUtil;
	private EditText search_keyword;
	private XListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_key_enterprises);
		progressUtil = new ProgressUtil(KeyEnterprises.this);
		
		job_area = (Button) this.findViewById(R.id.selectedJobArea);
		tab_title = (TextView) findViewById(R.id.tab_title);
		search_keyword = (EditText) findViewById(R.id.search_keyword);
		tab_title.setText("宝安区重点服务企业");
		tab_title.setSelected(true);
		
		getLayoutInflater().inflate(R.layout.back_view, (ViewGroup)findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(),new UmengActivity.GoBack() {
			
			@Override
			public void goBack() {
				KeyEnterprises.this.finish();
				
			}
		});
		

		
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until the first successful refresh turns it on in getJobData.
		listView.setPullLoadEnable(false);
		resultAdapter =new SearchResultAdapter(KeyEnterprises.this);
		listView.setAdapter(resultAdapter);
		
		listView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				pageNo=1;
				getJobData(0);
				
			}
			
			@Override
			public void onLoadMore() {
				// The page number is raised before fetching, so a load-more that ends through
				// stopLoading rolls it back and the next try asks for the same page.
				pageNo+=1;
				getJobData(1);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				@SuppressWarnings("unchecked")
				HashMap<String,String> map = (HashMap<String,String>)view.getTag();
				Intent intent=new Intent(KeyEnterprises.this, ComDetailActivity.class);
				intent.putExtra("comid", map.get("CompanyID"));
				intent.putExtra("comname", map.get("CompanyName"));
				startActivity(intent);
			}
			
		});
		
		listView.startRefresh();
		
	}
	

	


	/**
	 * Parses a reply that must hold RecordCount and a JobPostlist array, copying seven fields of
	 * each entry into a map. On a JSONException (bad text or missing key) it logs and returns the
	 * rows gathered so far, possibly none. It runs on the worker thread, hence the posted toast.
	 */
	public ArrayList<HashMap<String, Object>> getSearchJobData(String data){
		ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();
		try {
			JSONObject obj = new JSONObject(data);
			
			if(obj!=null){
				cur_job_count = obj.getInt("RecordCount");

				// A zero count only shows a toast; parsing continues and the (usually empty) array
				// is still read.
				if(cur_job_count == 0){
					KeyEnterprises.this.runOnUiThread(new Runnable(){

						@Override
						public void run() {

							ToastUtil.show(KeyEnterprises.this.getApplicationContext(),"没有更多数据了...");		
						
						}
						
					});
				}
				JSONArray jobPosts=obj.getJSONArray("JobPostlist");
				int len = jobPosts.length();
				for(int i=0;i<len;i++){
					HashMap<String, Object> map=new HashMap<String, Object>();
					JSONObject job=jobPosts.optJSONObject(i);
					 map.put("JobLocation",job.getString("JobLocation")); 
					 map.put("CompanyName",job.getString("CompanyName"));
					 // CompanyID is read as an int and stored as text so every map value is a
					 // String.
					 map.put("CompanyID",job.getInt("CompanyID")+"");
					 map.put("CompanyIndustry",job.getString("CompanyIndustry"));
					 map.put("CompanyType", job.getString("CompanyType"));
					 map.put("JobList",job.getString("JobList"));
					 map.put("EmployeeCount",job.getString("EmployeeCount"));
					 datas.add(map);
				}

				return datas;
			}
		} catch (JSONException e) {
			Log.e(JsonUtil.class.getName(),"getSearchJobData:"+e.toString());
		}
		return datas;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results that carry data are handled, and only for the request code used by
		// setJobArea. A non-null list replaces the selection and rebuilds the button label and
		// locationCode; no fetch starts here, so the new area applies on the next search or
		// refresh.
		if(data!=null){
			switch(requestCode){
				case 4098:
					@SuppressWarnings("unchecked")
					ArrayList<CodeInfo> codableInfos = (ArrayList<CodeInfo>)data.getSerializableExtra("selectedList"); 
					if(codableInfos != null){
						selectedJobArea = codableInfos;
						SelectMoreArea.deleteRes();
						setJobAreaValue();
					}
			}
		}
	}

	/**
	 * Joins names and codes with '|' and no trailing separator, since the loop breaks after the
	 * last item. Example: areas (code 1, name A) and (code 2, name B) give label "A|B" and
	 * locationCode "1|2". An empty list gives two empty strings. Each name has a pair of
	 * full-width spaces removed.
	 */
	public void setJobAreaValue(){
			int len = selectedJobArea.size();
			StringBuilder sbCN = new StringBuilder();
			StringBuilder sbCode = new StringBuilder();
			String spString = "|";
			for(int i=0;i<len;i++){
				CodeInfo codeInfo = selectedJobArea.get(i);
				sbCN.append(codeInfo.getCN().replace("　　",""));
				sbCode.append(codeInfo.getCode());
				if(i == len-1){
					break;
				}
				sbCN.append(spString);
				sbCode.append(spString);
			}
			CodeInfo codeInfo = new CodeInfo(sbCode.toString(),sbCN.toString());
			job_area.setText(codeInfo.getCN());
			locationCode = codeInfo.getCode();
	}
	
	/**
	 * loadtype 0 is a refresh and 1 is a load-more. A reply of "0" shows the no-data toast, "-1"
	 * shows the network-error toast, and null or empty shows the no-data toast. Each of those
	 * three ends the gesture through stopLoading; any other text is parsed and applied.
	 */
	public void getJobData(final int loadtype){
		
			progressUtil.show("请稍候,正在刷新...");
			new Thread(){
				 public void run() {

					 Looper.prepare();

					 	List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("locationcode",locationCode));
						params.add(new BasicNameValuePair("industrycode",""));
						params.add(new BasicNameValuePair("comnamekey",keyword));
						params.add(new BasicNameValuePair("PageNo",pageNo+""));
						// Page size is fixed at 40 rows per request.
						params.add(new BasicNameValuePair("PageSize",pageSize+""));//页面记录总数
						
							String datas =  Caller.doSoap(KeyEnterprises.this,params,"JobSeeker.asmx","BaComJobSearch");
							// Dismissed before branching so every reply, including errors, closes
							// the progress dialog.
							progressUtil.dismiss();

							if("0".equals(datas)){
								KeyEnterprises.this.runOnUiThread(new Runnable(){

									@Override
									public void run() {

										stopLoading(loadtype);
										ToastUtil.show(KeyEnterprises.this.getApplicationContext(),getString(R.string.null_data_text));		
									
									}
									
								});
							}else if("-1".equals(datas)){
								KeyEnterprises.this.runOnUiThread(new Runnable(){

									@Override
									public void run() {

										stopLoading(loadtype);
										ToastUtil.showNetError(KeyEnterprises.this.getApplicationContext());
									
									}
									
								});
							}else if(datas!=null&&!"".equals(datas)){
								
								// Parsing stays on the worker thread; only the adapter change is
								// posted to the UI thread.
								final ArrayList<HashMap<String, Object>> results = getSearchJobData(datas);
								
								KeyEnterprises.this.runOnUiThread(new Runnable(){

									@Override
									public void run() {
										
										// A refresh swaps in the new list and enables load-more; a
										// load-more appends to the current list. This success path
										// never calls stopLoading, so pageNo keeps its advanced
										// value.
										if(loadtype==0){
											listView.stopRefresh();
											resultAdapter.datas.clear();
											resultAdapter.datas = results;
											
											listView.setPullLoadEnable(true);
										}else{
											listView.stopLoadMore();
											resultAdapter.datas.addAll(results);
										}
										Log.d(getClass().getName(), "resultAdapter.datas.size():"+resultAdapter.datas.size());
										resultAdapter.notifyDataSetChanged();
										
									}
									
								});
								
							}else{
								KeyEnterprises.this.runOnUiThread(new Runnable(){

									@Override
									public void run() {

										stopLoading(loadtype);
										ToastUtil.show(KeyEnterprises.this.getApplicationContext(),getString(R.string.null_data_text));		
									
									}
									
								});
								
							}
							
				 }				
			}.start();
			
			
	}

	/**
	 * Ends the pull-to-refresh (loadtype 0) or the load-more (1), also after a reply without rows. A
	 * load-more that brought no page asks for the same page next time.
	 */
	private void stopLoading(int loadtype){
		if(loadtype==0){
			listView.stopRefresh();
		}else{
			listView.stopLoadMore();
			pageNo--;
		}
	}

	/**
	 * Opens SelectMoreArea2 with the current selection; its result comes back through
	 * onActivityResult under the same request code.
	 */
	public void setJobArea(View view){
		Intent intent = new Intent(this,SelectMoreArea2.class);
		intent.putExtra("selectedList",selectedJobArea);
		startActivityForResult(intent,4098);
	}
	/**
	 * Takes the trimmed keyword, keeps the current locationCode, and reloads from page 1 in
	 * refresh mode.
	 */
	public void seach(View view){
		keyword=search_keyword.getText().toString().trim();
		pageNo=1;
		getJobData(0);
		
		
		
		
		
	}
	
	class SearchResultAdapter extends BaseAdapter{
		public ArrayList<HashMap<String,Object>> datas = new ArrayList<HashMap<String,Object>>();
		HashMap<Integer,Boolean> selected = new HashMap<Integer,Boolean>();
		Activity activity;
		
		public SearchResultAdapter(Activity activity){
			this.activity = activity;

		}
		
		@Override
		public int getCount() {

			return datas.size();
		}

		@Override
		public Object getItem(int position) {

			// Returns the position rather than the row; the click handler reads the row from the
			// view tag instead.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			
			
			// Recycled views are reused as-is; every text field and the tag are rewritten below,
			// so no stale row data remains.
			if(convertView == null){
				convertView = LayoutInflater.from(activity).inflate(R.layout.forjob_key_eterprises_items, null);
			}
			HashMap<String, Object> map=datas.get(position);
			TextView com_name=(TextView) convertView.findViewById(R.id.com_name);
			com_name.setText((String)map.get("CompanyName"));
			TextView recruitment_post=(TextView) convertView.findViewById(R.id.recruitment_post);
			// JobList is split on '|', the first segment is skipped, and each later segment
			// contributes its third comma field. Example: "x|1,a,Clerk|2,b,Driver" gives
			// "Clerk\tDriver\t"; segments with fewer than three fields are dropped.
			String[] jobs=((String) map.get("JobList")).split("\\|");
			String job_names="";
			for(int i=1;i<jobs.length;i++){
				if(jobs[i].split(",").length>2)
				job_names+=jobs[i].split(",")[2]+"\t";
			}
			recruitment_post.setText(job_names);
			TextView jobArea=(TextView) convertView.findViewById(R.id.jobArea);
			jobArea.setText("工作地区:"+(String)map.get("JobLocation"));
			TextView industry=(TextView) convertView.findViewById(R.id.industry);
			industry.setText("行业:"+(String)map.get("CompanyIndustry"));
			TextView scale=(TextView) convertView.findViewById(R.id.scale);
			// EmployeeCount must be numeric text; 10, 20, 30, 40 and 50 map to size bands and any
			// other number shows "--".
			int sca=Integer.parseInt(((String)map.get("EmployeeCount")));
			switch (sca) {
			case 10:
				scale.setText("规模:少于50人");
				break;
			case 20:
				scale.setText("规模:50-150人");
				break;
			case 30:
				scale.setText("规模:150-500人");
				break;
			case 40:
				scale.setText("规模:500-1000人");
				break;
			case 50:
				scale.setText("规模:1000人以上");
				break;
			default:
				scale.setText("规模:--");
				break;
			}
			
			TextView nature=(TextView) convertView.findViewById(R.id.nature);
			nature.setText("企业性质:"+(String)map.get("CompanyType"));
			// The row map becomes the tag that the item click handler reads.
			convertView.setTag(map);
			return convertView;
		}
		
	}

}
