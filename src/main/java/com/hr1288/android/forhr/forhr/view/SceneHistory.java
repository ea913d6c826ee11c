/*
 * Shows a company's booked on-site recruitment sessions as a pull-to-refresh, pageable list and
 * lets a pending booking be cancelled. Each resume starts the list's refresh, and onRefresh and
 * onLoadMore set pageNo and call loadData. loadData fetches a page on a worker thread through the
 * hosting MainActivity's sceneHistoryUtil, then hands the parsed results to the UI thread, which
 * replaces or extends the adapter's list. Tapping a row opens a detail screen for the item tagged
 * on that row. A row's cancel button runs doCancelScene, which asks for confirmation, sends a SOAP
 * cancel request and, on success, marks the item cancelled in place.
 */
package com.hr1288.android.forhr.forhr.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.SceneHistoryJobInfoDetail;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.model.SceneLocationHistory;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Webservice;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("ValidFragment")
public class SceneHistory extends BaseListFragment {

	/**
	 * Handed to the adapter once, when the list is built; later loads fill the adapter's own list,
	 * not this one.
	 */
	public ArrayList<SceneLocationHistory> sceneRecruitmentHistories = new ArrayList<SceneLocationHistory>();
	private MyAdapter mAdapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return myContentView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Starts the list's refresh every time the fragment becomes visible again, not only on
		// first display.
		listview.startRefresh();
	}

	@Override
	protected void initListView() {
		super.initListView();
		// Load-more is switched on here, but the adapter's notifyDataSetChanged turns it off again
		// whenever it holds fewer than 10 rows.
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		mAdapter = new MyAdapter();
		listview.setAdapter(mAdapter);
		mAdapter.appendToList(sceneRecruitmentHistories);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the row's tag, set in getView, rather than from position; a
				// row with no tag opens nothing.
				SceneLocationHistory item = (SceneLocationHistory) view.getTag();
				if(item!=null){
					Intent mIntent = new Intent(getActivity(), SceneHistoryJobInfoDetail.class);
					mIntent.putExtra("SceneLocationHistory", item);
					startActivity(mIntent);
				} 
			}
		});
	}
	
	/**
	 * Runs the cancel request off the UI thread after confirmation and changes the item in place,
	 * so the row redraws with its cancel button hidden, since getView shows it only for status 0.
	 */
	public void doCancelScene(final SceneLocationHistory item){
		AlertDialog cancelDialog = new AlertDialog.Builder(getActivity())
		.setTitle(R.string.tip_text)
		.setMessage("确定要取消订位吗?")
		.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final ProgressUtil progressUtil = new ProgressUtil(getActivity());
				progressUtil.show("正在取消订位...");
				// Captured before the thread starts, so the callback uses this same activity for
				// runOnUiThread and for toasts.
				final Activity activity = getActivity();
				new Thread() {
					public void run() {
						ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
						// The request carries only the logged-in company's id and this item's
						// scene id.
						params.add(new BasicNameValuePair("companyid", ""+LoginInfo.getLoginInfo().getCompanyID()));
						params.add(new BasicNameValuePair("sceneid", ""+item.getSceneID()));
						String methodFlag = Webservice.WebServiceFlag_NOTCHECK;// 不判断结果是1还是0
						String url = "http://ipad.recruit.example/";// 请根据不同的业务设置不同的url
						String serviceName = "SceneService.asmx";// 请根据不同的业务设置不同的serviceName
						String methodName = "CancelJobPostScene";// 请根据不同的业务设置不同的methodName
						Webservice.doSoap(methodFlag, activity, params,
								url, serviceName, methodName, new CallBack() {
									@Override
									public void callBack(String flag, Object data) {
										// The spinner is dismissed for every result; a reply other
										// than "1", "0", "-1" or null shows no message.
										progressUtil.dismiss();
										String dataStr = (String) data;
										if ("1".equals(dataStr)) {//取消现场订位
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													ToastUtil.show(activity, "取消订位成功");
													item.setOrderStatusName("订位已取消");
													// -1 is not 0, so the next getView hides the cancel
													// button for this row.
													item.setOrderStatus(-1);
													mAdapter.notifyDataSetChanged();
												}
											});
										}else if("0".equals(dataStr)){
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													ToastUtil.show(activity, "取消订位失败，请稍后重试");
												}
											});
										} else if (dataStr == null || "-1".equals(dataStr)) {
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													ToastUtil.showNetError(activity);
												}
											});
										}
									}
								});
					};
				}.start();
			}
		}).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		        dialog.cancel();
		    }}).create();
		cancelDialog.show();
	}

	/**
	 * Keeps its own list, which loadData clears and appends to; rows are recycled, so getView must
	 * reset every view it touches.
	 */
	class MyAdapter extends BaseAdapter {
		List<SceneLocationHistory> mList = new ArrayList<SceneLocationHistory>();

		public void clearDatas() {
			mList.clear();
		}

		public void appendToList(List<SceneLocationHistory> lists) {
			if (lists != null) {
				mList.addAll(lists);
				notifyDataSetChanged();
			}
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// Counts all rows held, not the size of the last page: after a refresh returning 7
			// rows load-more is turned off, and after one returning 10 it stays on.
			if (mList.size() < 10) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hr_scene_history_item, null);
			}
			final SceneLocationHistory item = mList.get(position);
			TextView recruite_time = (TextView) convertView.findViewById(R.id.recruite_time);
			recruite_time.setText("招聘时间:" + item.getPositionDate()+ "  " + item.getAmOrPm());
			TextView submit_time = (TextView) convertView.findViewById(R.id.submit_time);
			submit_time.setText("提交时间:" + item.getCreateDate());
			TextView submit_status = (TextView) convertView.findViewById(R.id.submit_status);
			submit_status.setText(item.getOrderStatusName());
			submit_status.setSelected(true);
			convertView.setMinimumWidth(Hr1288Application.screen_width);
			int os = item.getOrderStatus();
			Button cancel_btn = (Button) convertView.findViewById(R.id.scene_cancel);
			// Visibility is set in both branches and the listener is rebound on each call, because
			// a recycled row may still carry an earlier item's state.
			if(os == 0){// 仅状态为0的订位可取消
				cancel_btn.setVisibility(View.VISIBLE);
				cancel_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						doCancelScene(item);
					}
				});
			}else{
				cancel_btn.setVisibility(View.GONE);
			}
			// The list's item click listener reads this tag to find the tapped item.
			convertView.setTag(item);
			return convertView;
		}
	}
	@Override
	public void onRefresh() {
		pageNo = 1;
		loadData(LoadType.LoadRefresh);
	}
	@Override
	public void onLoadMore() {
		// pageNo is raised before the request is made, so after a refresh (page 1) the first
		// load-more asks for page 2.
		pageNo++;
		loadData(LoadType.LoadMore);
	}

	@Override
	public void loadData(final LoadType loadType) {
		// Read on the calling thread and cast to MainActivity, whose sceneHistoryUtil makes the
		// request, so the fragment must be hosted by that activity.
		final MainActivity activity = (MainActivity) getActivity();
		new Thread() {
			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("companyid", ""+ LoginInfo.getLoginInfo().getCompanyID()));
			    params.add(new BasicNameValuePair("PageNo", "" + pageNo));
				params.add(new BasicNameValuePair("PageSize", "" + pageSize));
				// The parameters use pageNo as it stands when the worker thread runs.
				activity.sceneHistoryUtil.loadData(
						activity, params, new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								// A null result is taken as "0", so the spinner still stops.
								String result = data == null ? "0" : (String) data;
								if (result != null) {
									try {
										// Any result other than "0" is parsed as a JSON array of
										// SceneLocationHistory; "0" only stops the spinner and
										// leaves the list as it was.
										if (!"0".equals(result)) {
											final ArrayList<SceneLocationHistory> sceneRecruitmentHistories = (ArrayList<SceneLocationHistory>) Webservice.loadObjectByJsonType(result,new TypeToken<ArrayList<SceneLocationHistory>>() {});
											switch (loadType) {
											case LoadRefresh:
												activity.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														listview.stopRefresh();
														// On refresh the list is cleared before appending,
														// so page 1 replaces the list; on load-more the rows
														// are only appended.
														mAdapter.clearDatas();
														mAdapter.appendToList(sceneRecruitmentHistories);
													}
												});
												break;
											case LoadMore:
												activity.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														listview.stopLoadMore();
														mAdapter.appendToList(sceneRecruitmentHistories);
													}
												});
												break;
											}

										} else {
											switch (loadType) {
											case LoadRefresh:
												activity.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														listview.stopRefresh();
													}
												});
												break;
											case LoadMore:
												activity.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														listview.stopLoadMore();
													}
												});
												break;
											}
										}
									} catch (Exception e) {
										// Parse failures are printed and stop the spinner; the list
										// is left as it was.
										e.printStackTrace();
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												listview.stopRefresh();
												listview.stopLoadMore();
											}
										});
									}
								}
							}
						});
			};
		}.start();
	}
	@Override
	public View getChildView() {
		return mInflater.inflate(R.layout.xlistview, null);
	}
}
