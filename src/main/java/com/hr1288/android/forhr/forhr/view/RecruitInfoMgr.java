/*
 * Shows the company's job posts in a pull-to-refresh list that can be filtered by status, post
 * time and folder, and runs batch actions on the rows the user ticks. Each filter popup writes its
 * chosen code into the shared recruitJobSearchInfo and asks the list to refresh; loadData then
 * sends that object from a worker thread and fills the adapter on the UI thread. The refresh,
 * re-publish, stop and delete actions read the ticked positions from the adapter's selected map
 * and join their GUIDs into one comma-separated string. They send that string to a SOAP method on
 * a worker thread and then patch or remove the matching rows in place. onCreateView must run
 * first, because it sets mActivity and finds the views that the popups and callbacks write into.
 */
package com.hr1288.android.forhr.forhr.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.RecuitInfoDetail;
import com.hr1288.android.forhr.forhr.activity.SubmitSceneActivity;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.JobPostInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.model.RecruitJobInfo;
import com.hr1288.android.forhr.forhr.model.RecruitJobSearchInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.SelectFolder;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for all five action buttons and the three filter layouts,
 * and its own dismiss listener for the status and post-time popups. A single onClick and a single
 * onDismiss therefore dispatch by view id or by popup identity.
 */
@SuppressLint("ValidFragment") public class RecruitInfoMgr extends BaseListFragment implements View.OnClickListener, PopupMenu.OnDismissListener {
	private SelectFolder mSelectFolder;
	private PopupMenu mStatusMenu;
	private PopupMenu mPubDateMenu;
	/**
	 * This is the single query object for the list. Filter callbacks set its status, post-time and
	 * folder codes on the UI thread, and loadData adds the page, page size and company on the
	 * worker thread before it is sent.
	 */
	private RecruitJobSearchInfo recruitJobSearchInfo = new RecruitJobSearchInfo();
	/**
	 * Spinner shared by the detail, refresh, re-publish and stop requests. deleteJobInfo builds
	 * its own instead.
	 */
	ProgressUtil progressUtil;
	private MyAdapter mAdapter;
	/**
	 * Worker threads use this to post results back through runOnUiThread, and loadData reaches
	 * sceneJobInfoUtil through it.
	 */
	public MainActivity mActivity;
	private CustomButton cbRefresh;
	private CustomButton cbAgain_pub;
	private CustomButton cbStopJobInfo;
	private CustomButton cbDelete;
	private CustomButton cbScene_location;
	private RelativeLayout select_status;
	private RelativeLayout select_pubdate;
	private RelativeLayout select_folder;

	/**
	 * The no-argument form, which the system uses when it re-creates the fragment, leaves mActivity
	 * to onCreateView. The lint check for the non-default constructor is suppressed on the class.
	 */
	public RecruitInfoMgr() {
	}

	/**
	 * onCreateView replaces this value with getActivity(), so the argument only matters until the
	 * view is built.
	 */
	public RecruitInfoMgr(MainActivity activity) {
		mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base call has to come first because initView reads myContentView. initPopMeun has to
		// follow initView because it writes labels into the select_* layouts that initView looks
		// up.
		super.onCreateView(inflater, container, savedInstanceState);
		mActivity = (MainActivity) getActivity();
		initView();
		initPopMeun();
		return myContentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A refresh is requested on every resume. This is the same call the filter callbacks make
		// after they change the search criteria.
		listview.startRefresh();
	}

	/**
	 * Builds the status and post-time popups. A pick in either one relabels its selector, stores
	 * the picked code in recruitJobSearchInfo and starts a refresh, so the list always reflects
	 * the current filters.
	 */
	public void initPopMeun() {
		mStatusMenu = new PopupMenu(getActivity());
		mPubDateMenu = new PopupMenu(getActivity());
		mStatusMenu.setCallBack(new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				// The popups hand the chosen CodeInfo over as data. The flag argument is not read.
				CodeInfo codeInfo = (CodeInfo) data;
				updateSearchText(select_status, codeInfo.getCN());
				// The code goes to the server as-is. For example, picking the entry with code "2"
				// sets StatusID to "2".
				recruitJobSearchInfo.setStatusID(codeInfo.getCode());
				listview.startRefresh();
			}
		});
		mPubDateMenu.setCallBack(new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				recruitJobSearchInfo.setPostTimeID(codeInfo.getCode());
				updateSearchText(select_pubdate, codeInfo.getCN());
				listview.startRefresh();
			}
		});

		// This fragment's onDismiss tells the two menus apart by reference, so both can share one
		// listener.
		mStatusMenu.setOnDismissListener(this);
		// setCodeInfos must run before the get(0) reads below, which would fail on an empty list.
		mStatusMenu.setCodeInfos(getStatusMenuDatas());
		mPubDateMenu.setCodeInfos(getPubDateMenuDatas());
		mPubDateMenu.setOnDismissListener(this);
		// Both selectors start out showing the text of their first entry. That is the status entry
		// with code "-1" and the post-time entry with code "0".
		updateSearchText(select_status, mStatusMenu.getCodeInfos().get(0)
				.getCN());
		updateSearchText(select_pubdate, mPubDateMenu.getCodeInfos().get(0)
				.getCN());
		initSelectFolder();
	}

	/**
	 * The folder popup follows the same pattern as the other two: its pick sets FolderID, relabels
	 * select_folder and refreshes. Its dismiss listener turns only the folder arrow back down.
	 */
	public void initSelectFolder() {
		mSelectFolder = new SelectFolder(getActivity());
		mSelectFolder.setCallBack(new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				recruitJobSearchInfo.setFolderID(codeInfo.getCode());
				updateSearchText(select_folder, codeInfo.getCN());
				listview.startRefresh();
			}
		});

		mSelectFolder.setOnDismissListener(new PopupMenu.OnDismissListener() {
			@Override
			public void onDismiss(PopupMenu popupMenu) {
				setSearchImageArrow(select_folder.findViewById(R.id.select_image),
						false);
			}
		});
	}

	/**
	 * Expects a layout that holds a select_text child. Besides the new text, the view is marked
	 * selected so its selected-state styling applies.
	 */
	public void updateSearchText(RelativeLayout select, String s) {
		TextView tv = (TextView) select.findViewById(R.id.select_text);
		tv.setText(s);
		tv.setSelected(true);
	}

	/**
	 * The codes here are the values sent as StatusID. The labels of codes "1" and "2" are the same
	 * strings that againPubJobInfo and stopJobInfo write into rows on success.
	 */
	public ArrayList<CodeInfo> getStatusMenuDatas() {
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("-1", "状   态"));
		codeInfos.add(new CodeInfo("0", "草   稿"));
		codeInfos.add(new CodeInfo("1", "发布中"));
		codeInfos.add(new CodeInfo("2", "已停用"));
		codeInfos.add(new CodeInfo("3", "已过期"));
		codeInfos.add(new CodeInfo("4", "预发布"));
		return codeInfos;
	}

	/**
	 * The codes "0" to "5" are the values sent as PostTimeID. Code "0" is the starting label.
	 */
	public ArrayList<CodeInfo> getPubDateMenuDatas() {
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("0", "发布时间"));
		codeInfos.add(new CodeInfo("1", "一周以内"));
		codeInfos.add(new CodeInfo("2", "二周以内"));
		codeInfos.add(new CodeInfo("3", "一个月内"));
		codeInfos.add(new CodeInfo("4", "二个月内"));
		codeInfos.add(new CodeInfo("5", "半年以内"));
		return codeInfos;
	}

	/**
	 * Looks up the five action buttons and three filter layouts and routes their clicks to
	 * onClick. Each filter layout must contain select_text and select_image children, which
	 * updateSearchText and setSearchImageArrow use.
	 */
	@Override
	public void initView() {
		super.initView();
		progressUtil = new ProgressUtil(getActivity());
		cbRefresh = (CustomButton) myContentView.findViewById(R.id.cbRefresh);
		cbAgain_pub = (CustomButton) myContentView
				.findViewById(R.id.cbAgain_pub);
		cbStopJobInfo = (CustomButton) myContentView
				.findViewById(R.id.cbStopJobInfo);
		cbDelete = (CustomButton) myContentView.findViewById(R.id.cbDelete);
		cbScene_location = (CustomButton) myContentView
				.findViewById(R.id.cbScene_location);
		cbRefresh.setOnClickListener(this);
		cbAgain_pub.setOnClickListener(this);
		cbStopJobInfo.setOnClickListener(this);
		cbDelete.setOnClickListener(this);
		cbScene_location.setOnClickListener(this);

		select_status = (RelativeLayout) myContentView
				.findViewById(R.id.select_status);
		select_status.setOnClickListener(this);

		select_pubdate = (RelativeLayout) myContentView
				.findViewById(R.id.select_pubdate);
		select_pubdate.setOnClickListener(this);

		select_folder = (RelativeLayout) myContentView
				.findViewById(R.id.select_folder);
		select_folder.setOnClickListener(this);
	}

	/**
	 * Pull-to-refresh is on from the start. Load-more starts off and is only switched on later by
	 * MyAdapter.notifyDataSetChanged once the list holds ten or more rows.
	 */
	@Override
	protected void initListView() {
		super.initListView();
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		mAdapter = new MyAdapter();
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter index is the click position minus one. For example, a click reported
				// at position 3 opens mList[2].
				RecruitJobInfo recruitJobInfo = (RecruitJobInfo) mAdapter
						.getItem(position - 1);
				getJobPostInfo(recruitJobInfo);
			}
		});
	}

	/**
	 * A null row does nothing. Otherwise the full post is fetched on a worker thread with
	 * GetJobPostInfo, keyed by company and the row's GUID, and the edit screen opens if the reply
	 * parses.
	 */
	public void getJobPostInfo(final RecruitJobInfo recruitJobInfo) {
		if (recruitJobInfo != null) {
			progressUtil.showLoadData();
			new Thread() {
				@Override
				public void run() {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("companyid",
							LoginInfo.getLoginInfo().getCompanyID() + ""));
					params.add(new BasicNameValuePair("jobpostguid",
							recruitJobInfo.getJobPostGuid()));
					// The reply is read as a string: null or "-1" means a network error, "0" means
					// no data, and anything else is a JSON object for JobPostInfo.
					Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
							mActivity, params,
							"http://ipad.recruit.example/",
							"JobPostService.asmx",
							"GetJobPostInfo",
							new CallBack() {
								@Override
								public void callBack(String flag, Object data) {
									// The spinner is dismissed before any branch, so every outcome
									// clears it.
									progressUtil.dismiss();
									final String dataStr = (String) data;
									if (dataStr == null
											|| "-1".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													@Override
													public void run() {
														ToastUtil
																.showNetError(mActivity);
													}
												});
										return;
									}
									if ("0".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														ToastUtil
																.showNotData(mActivity);
													}
												});
										return;
									}
									// If the reply can't be parsed into JobPostInfo, the error is
									// logged and the network-error toast is shown.
									try {
										final JobPostInfo jobPostInfo = (JobPostInfo) Webservice
												.loadObjectByJsonString(
														dataStr,
														JobPostInfo.class);
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														goAddOrUpdateInfo(jobPostInfo);
													}
												});
									} catch (Exception e) {
										Log.e(getClass().getName(), e
												.toString());
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														ToastUtil
																.showNetError(mActivity);
													}
												});
									}
								}
							});
				};
			}.start();
		}
	}

	/**
	 * With null this opens a blank detail screen, which is what the above_right_btn click does.
	 * With a post it sends the post and isUpdate=true, so the screen edits it instead.
	 */
	public void goAddOrUpdateInfo(JobPostInfo jobPostInfo) {
		Intent intent = new Intent(getActivity(), RecuitInfoDetail.class);
		if (jobPostInfo != null) {
			intent.putExtra("JobPostInfo", jobPostInfo);
			intent.putExtra("isUpdate", true);
		}
		startActivity(intent);
	}

	/**
	 * Unlike the other batch actions, this passes JobPostID values, not GUIDs, though the extra is
	 * still named jobGuidStr. A null result means the selection helper has already shown its tip
	 * toast.
	 */
	public void goSubmitScene() {
		String jobGuidStr = getSelectedJobPostID();
		if (jobGuidStr != null) {
			Log.d(getClass().getName(), "jobGuids:" + jobGuidStr);
			Intent intent = new Intent(getActivity(),
					SubmitSceneActivity.class);
			intent.putExtra("jobGuidStr", jobGuidStr);
			startActivity(intent);
		}
	}

	/**
	 * Sends the ticked GUIDs to Updatejob. A "0" reply shows every selected post as failed. Any
	 * other reply is a JSON array of refreshed posts whose rows get a new update time.
	 */
	public void refreshJobInfo() {
		final String jobGuidStr = getSelectedJobPostGuid();
		if (jobGuidStr != null) {
			// Splitting gives the number of posts that were sent. For example, "a,b,c" gives 3,
			// which the failure counts below subtract from.
			final String[] selected = jobGuidStr.split(",");
			Log.d(getClass().getName(), "jobGuids:" + jobGuidStr);
			progressUtil.show("正在刷新职位...");
			new Thread() {
				public void run() {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("companyid",
							LoginInfo.getLoginInfo().getCompanyID() + ""));
					params.add(new BasicNameValuePair("JobPostList",
							jobGuidStr));
					Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
							mActivity, params,
							"http://ipad.recruit.example/",
							"JobPostService.asmx",
							"Updatejob",
							new CallBack() {
								@Override
								public void callBack(String flag, Object data) {
									// The callback strings are sent to the screen only through
									// runOnUiThread. The dismiss call is the one step made
									// directly.
									progressUtil.dismiss();
									String dataStr = (String) data;
									if (dataStr == null
											|| "-1".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													@Override
													public void run() {
														ToastUtil
																.showNetError(mActivity);
													}
												});
										return;
									}
									if ("0".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														ToastUtil
																.showDialogTip(
																		mActivity,
																		selected.length
																				+ mActivity
																						.getString(
																								R.string.jobinforefreshfailresult));
													}
												});
										return;
									}
									try {
										if (dataStr != null) {
											JSONArray jsonArray = new JSONArray(
													dataStr);
											final int recount = jsonArray
													.length();
											// One job selected and refreshed shows a short toast.
											// Otherwise a dialog shows successes and failures,
											// e.g. 3 selected and 2 returned gives 2 refreshed and
											// 1 failed.
											if (recount == 1 && selected.length == 1) {
												mActivity.runOnUiThread(
														new Runnable() {
															public void run() {
																ToastUtil
																		.show(mActivity, recount
																				+ mActivity
																						.getString(
																								R.string.jobinforefreshsuccessresult));
															}
														});
											} else {
												mActivity.runOnUiThread(
														new Runnable() {
															public void run() {
																ToastUtil
																		.showDialogTip(
																				mActivity,
																				recount
																						+ mActivity
																								.getString(
																										R.string.jobinforefreshsuccessresult)
																						+ (selected.length - recount)
																						+ mActivity
																								.getString(
																										R.string.jobinforefreshfailresult));
															}
														});
											}
											// Each returned JobPostGuid is compared with every
											// row. Each match gets its update time replaced by
											// Utils.getJobUpdateDate("-").
											for (int i = 0; i < recount; i++) {
												JSONObject jsonObject = jsonArray
														.optJSONObject(i);
												String jobPostGuid = jsonObject
														.getString("JobPostGuid");
												List<RecruitJobInfo> mList = mAdapter.mList;
												for (RecruitJobInfo recruitJobInfo : mList) {
													if (recruitJobInfo
															.getJobPostGuid()
															.equals(jobPostGuid)) {
														recruitJobInfo
																.setUpdateTime(Utils
																		.getJobUpdateDate("-"));
													}
												}
											}
											// Rows were changed in place above, so the adapter is
											// notified on the UI thread to redraw the new times.
											mActivity.runOnUiThread(
													new Runnable() {
														public void run() {
															mAdapter.notifyDataSetChanged();
														}
													});
										}
									} catch (JSONException e) {
										Log.e(getClass().getName(), e
												.toString());
									}
								}
							});
				};
			}.start();
		}
	}

	/**
	 * Sends the ticked GUIDs to Submitjob. "0" reports every selected post as failed, and "2"
	 * shows only the jobinforepostpidfailresult text. Any other reply is a JSON object with
	 * Guidlist, TotalFalse and TotaPlan.
	 */
	public void againPubJobInfo() {
		final String jobGuidStr = getSelectedJobPostGuid();
		if (jobGuidStr != null) {
			final String[] selected = jobGuidStr.split(",");
			Log.d(getClass().getName(), "jobGuids:" + jobGuidStr);
			progressUtil.show("正在重发布职位...");
			new Thread() {
				public void run() {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("companyid",
							LoginInfo.getLoginInfo().getCompanyID() + ""));
					params.add(new BasicNameValuePair("JobPostList",
							jobGuidStr));
					Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
							mActivity, params,
							"http://ipad.recruit.example/",
							"JobPostService.asmx",
							"Submitjob",
							new CallBack() {
								@Override
								public void callBack(String flag, Object data) {
									progressUtil.dismiss();
									String dataStr = (String) data;
									if (dataStr == null
											|| "-1".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													@Override
													public void run() {
														ToastUtil
																.showNetError(mActivity);
													}
												});
										return;
									}
									if ("0".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														ToastUtil
																.showDialogTip(
																		mActivity,
																		selected.length
																				+ mActivity
																						.getString(
																								R.string.jobinforepostfailresult));
													}
												});
										return;
									}
									if ("2".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														ToastUtil
																.showDialogTip(
																		mActivity,
																		mActivity
																				.getString(
																						R.string.jobinforepostpidfailresult));
													}
												});
										return;
									}
									try {
										if (dataStr != null) {
											JSONObject jsonObject = new JSONObject(
													dataStr);
											// Guidlist holds one object per post that was
											// re-published, and its length is the success count.
											JSONArray jsonArray = jsonObject
													.optJSONArray("Guidlist");
											int TotalFalse = jsonObject
													.getInt("TotalFalse");
											int TotaPlan = jsonObject
													.getInt("TotaPlan");
											final int recount = jsonArray
													.length();
											// The message is built from up to three parts, each
											// added only when its condition holds. For example, 4
											// selected with 3 in Guidlist, TotalFalse 1 and
											// TotaPlan 5 gives "3"+success text+"1"+failure text.
											final StringBuilder sb = new StringBuilder();
											if (recount > 0) {
												sb.append(recount
														+ mActivity
																.getString(
																		R.string.jobinforepostsuccessresult));
											}
											// The failure count is selected minus returned, not
											// TotalFalse itself. TotalFalse only decides whether
											// this part appears.
											if (TotalFalse > 0) {
												sb.append(selected.length
														- recount
														+ mActivity
																.getString(
																		R.string.jobinforepostfailresult));
											}
											// When TotaPlan is zero or less, the same text used
											// for reply "2" is appended.
											if (TotaPlan <= 0) {
												sb.append(mActivity
														.getString(
																R.string.jobinforepostpidfailresult));
											}
											mActivity.runOnUiThread(
													new Runnable() {
														public void run() {
															ToastUtil
																	.showDialogTip(
																			mActivity,
																			sb.toString());
														}
													});
											// Matching rows take the status label of code "1" from
											// getStatusMenuDatas. The list is not reloaded.
											for (int i = 0; i < recount; i++) {
												JSONObject tempJSONObject = jsonArray
														.optJSONObject(i);
												String jobPostGuid = tempJSONObject
														.getString("JobPostGuid");
												List<RecruitJobInfo> mList = mAdapter.mList;
												for (RecruitJobInfo recruitJobInfo : mList) {
													if (recruitJobInfo
															.getJobPostGuid()
															.equals(jobPostGuid)) {
														recruitJobInfo
																.setStatusName("发布中");
													}
												}
											}
											mActivity.runOnUiThread(
													new Runnable() {
														public void run() {
															mAdapter.notifyDataSetChanged();
														}
													});
										}
									} catch (JSONException e) {
										Log.e(getClass().getName(), e
												.toString());
									}
								}
							});

				};
			}.start();
		}
	}

	/**
	 * Sends the ticked GUIDs to Stopjob with the same reply handling as refreshJobInfo. Rows
	 * returned in the array take the status label of code "2" from getStatusMenuDatas.
	 */
	public void stopJobInfo() {
		final String jobGuidStr = getSelectedJobPostGuid();
		if (jobGuidStr != null) {
			final String[] selected = jobGuidStr.split(",");
			Log.d(getClass().getName(), "jobGuids:" + jobGuidStr);
			progressUtil.show("正在停用职位...");
			new Thread() {
				public void run() {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("companyid",
							LoginInfo.getLoginInfo().getCompanyID() + ""));
					params.add(new BasicNameValuePair("JobPostList",
							jobGuidStr));
					Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
							mActivity, params,
							"http://ipad.recruit.example/",
							"JobPostService.asmx",
							"Stopjob",
							new CallBack() {

								@Override
								public void callBack(String flag, Object data) {
									progressUtil.dismiss();
									String dataStr = (String) data;
									if (dataStr == null
											|| "-1".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													@Override
													public void run() {
														ToastUtil
																.showNetError(mActivity);
													}
												});
										return;
									}
									if ("0".equals(dataStr)) {
										mActivity.runOnUiThread(
												new Runnable() {
													public void run() {
														ToastUtil
																.showDialogTip(
																		mActivity,
																		selected.length
																				+ mActivity
																						.getString(
																								R.string.jobinfostopfailresult));
													}
												});
										return;
									}
									try {
										if (dataStr != null) {
											JSONArray jsonArray = new JSONArray(
													dataStr);
											final int recount = jsonArray
													.length();

											// Only one selected post that also comes back gets a
											// short toast. For example, 2 selected with 1 returned
											// opens a dialog reading 1 stopped and 1 failed.
											if (recount == 1 && selected.length == 1) {
												mActivity.runOnUiThread(
														new Runnable() {
															public void run() {
																ToastUtil
																		.show(mActivity, recount
																				+ mActivity
																						.getString(
																								R.string.jobinfostopsuccessresult));
															}
														});
											} else {
												mActivity.runOnUiThread(
														new Runnable() {
															public void run() {
																ToastUtil
																		.showDialogTip(
																				mActivity,
																				recount
																						+ mActivity
																								.getString(
																										R.string.jobinfostopsuccessresult)
																						+ (selected.length - recount)
																						+ mActivity
																								.getString(
																										R.string.jobinfostopfailresult));
															}
														});
											}
											// Each returned GUID relabels every row with that
											// GUID. Rows that aren't returned keep their old
											// status.
											for (int i = 0; i < recount; i++) {
												JSONObject jsonObject = jsonArray
														.optJSONObject(i);
												String jobPostGuid = jsonObject
														.getString("JobPostGuid");
												List<RecruitJobInfo> mList = mAdapter.mList;
												for (RecruitJobInfo recruitJobInfo : mList) {
													if (recruitJobInfo
															.getJobPostGuid()
															.equals(jobPostGuid)) {
														recruitJobInfo
																.setStatusName("已停用");
													}
												}
											}
											mActivity.runOnUiThread(
													new Runnable() {
														public void run() {
															mAdapter.notifyDataSetChanged();
														}
													});
										}
									} catch (JSONException e) {
										Log.e(getClass().getName(), e
												.toString());
									}
								}
							});

				};
			}.start();
		}
	}

	/**
	 * Nothing is sent until the user confirms the dialog. DeleteJob then removes every row whose
	 * GUID comes back, and unlike the other actions its failure and success messages are toasts,
	 * not dialogs.
	 */
	public void deleteJobInfo() {
		final String jobGuidStr = getSelectedJobPostGuid();
		if (jobGuidStr != null) {
			final String[] selected = jobGuidStr.split(",");
			Log.d(getClass().getName(), "jobGuids:" + jobGuidStr);
			new AlertDialog.Builder(getActivity())
					.setTitle(R.string.tip_text)
					.setMessage(R.string.ask_delete)
					.setPositiveButton(R.string.ok_text,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// This local spinner shadows the field, so the delete flow
									// shows and dismisses its own instance.
									final ProgressUtil progressUtil = new ProgressUtil(
											getActivity());
									progressUtil.show(getActivity().getString(
											R.string.deleting));
									new Thread() {
										public void run() {
											List<NameValuePair> params = new ArrayList<NameValuePair>();
											params.add(new BasicNameValuePair(
													"companyid",
													LoginInfo.getLoginInfo()
															.getCompanyID()
															+ ""));
											params.add(new BasicNameValuePair(
													"JobPostList", jobGuidStr));
											Webservice
													.doSoap(
															Webservice.WebServiceFlag_NOTCHECK,
															mActivity,
															params,
															"http://ipad.recruit.example/",
															"JobPostService.asmx",
															"DeleteJob",
															new CallBack() {
																@Override
																public void callBack(
																		String flag,
																		Object data) {
																	progressUtil
																			.dismiss();
																	String dataStr = (String) data;
																	if (dataStr == null
																			|| "-1"
																					.equals(dataStr)) {
																		mActivity
																				.runOnUiThread(
																						new Runnable() {
																							@Override
																							public void run() {
																								ToastUtil
																										.showNetError(mActivity);
																							}
																						});
																		return;
																	}
																	// A "0" reply reports all selected posts as not
																	// deleted, using the count from the split above.
																	if ("0"
																			.equals(dataStr)) {
																		mActivity
																				.runOnUiThread(
																						new Runnable() {
																							public void run() {
																								ToastUtil
																										.show(
																												mActivity,
																												selected.length
																														+ mActivity
																																.getString(
																																		R.string.jobinfodelfailresult));
																							}
																						});
																		return;
																	}
																	try {
																		if (dataStr != null) {
																			JSONArray jsonArray = new JSONArray(
																					dataStr);
																			final int recount = jsonArray
																					.length();
																			mActivity
																					.runOnUiThread(
																							new Runnable() {
																								public void run() {
																									ToastUtil
																											.show(
																													mActivity,
																													recount
																															+ mActivity
																																	.getString(
																																			R.string.jobinfodelsuccessresult));
																								}
																							});
																			// Matches are gathered off the UI thread and removed
																			// later on it, so mList is never changed while the
																			// loops below walk it.
																			final List<RecruitJobInfo> delList = new ArrayList<RecruitJobInfo>();
																			for (int i = 0; i < recount; i++) {
																				JSONObject jsonObject = jsonArray
																						.optJSONObject(i);
																				String jobPostGuid = jsonObject
																						.getString("JobPostGuid");
																				List<RecruitJobInfo> mList = mAdapter.mList;
																				for (RecruitJobInfo mRecruitJobInfo : mList) {
																					if (mRecruitJobInfo.getJobPostGuid()
																							.equals(jobPostGuid)) {
																						delList.add(mRecruitJobInfo);
																					}
																				}
																			}
																			mActivity
																					.runOnUiThread(
																							new Runnable() {
																								public void run() {
																									// After removal the remaining rows move to new
																									// positions, so the position-keyed selections are
																									// cleared rather than left on the wrong rows.
																									for (RecruitJobInfo mRecruitJobInfo : delList) {
																										mAdapter.mList
																												.remove(
																														mRecruitJobInfo);
																										mAdapter.clearSelected();
																										mAdapter.notifyDataSetChanged();
																									}
																								}
																							});
																		}
																	} catch (JSONException e) {
																		Log
																				.e(
																						getClass()
																								.getName(),
																						e.toString());
																	}
																}
															});
										};
									}.start();
								}
							})
					.setNegativeButton(R.string.cancel_text,
							new DialogInterface.OnClickListener() {
								// Cancelling closes the dialog without sending anything.
								public void onClick(DialogInterface dia,
										int whichButton) {
									dia.cancel();
								}
							}).create().show();
		}
	}

	/**
	 * Collects the JobPostID of each row whose map entry is true and joins them through
	 * List.toString. For example, [a, b] becomes "a,b". If the map is empty or every entry is
	 * false, a tip toast is shown and null is returned.
	 */
	public String getSelectedJobPostID() {
		HashMap<Integer, Boolean> selected = mAdapter.selected;
		Set<Map.Entry<Integer, Boolean>> selectedSet = selected.entrySet();
		Object objs[] = selectedSet.toArray();
		int size = objs.length;
		ArrayList<String> jobGuids = new ArrayList<String>();
		if (size != 0) {
			for (int i = 0; i < size; i++) {
				@SuppressWarnings("unchecked")
				Map.Entry<Integer, Boolean> e = (Map.Entry<Integer, Boolean>) objs[i];
				if (e.getValue()) {
					int p = e.getKey();
					// The map key is used directly as an index into mList, so the selections must
					// belong to the rows currently shown.
					RecruitJobInfo recruitJobInfo = mAdapter.mList.get(p);
					String jobGuid = recruitJobInfo.getJobPostID();
					jobGuids.add(jobGuid);
				}
			}
			if (jobGuids.size() == 0) {
				ToastUtil.show(getActivity(), R.string.select_scene_job_tip);
				return null;
			}
			// The order follows HashMap iteration, not the list order. Stripping spaces turns the
			// ", " separators into plain commas.
			return jobGuids.toString().replace("[", "").replace("]", "")
					.replace(" ", "");
		} else {
			ToastUtil.show(getActivity(), R.string.select_scene_job_tip);
			return null;
		}
	}

	/**
	 * Same walk as getSelectedJobPostID but returns JobPostGuid values. The refresh, re-publish,
	 * stop and delete actions all use this form.
	 */
	public String getSelectedJobPostGuid() {
		HashMap<Integer, Boolean> selected = mAdapter.selected;
		Set<Map.Entry<Integer, Boolean>> selectedSet = selected.entrySet();
		Object objs[] = selectedSet.toArray();
		int size = objs.length;
		ArrayList<String> jobGuids = new ArrayList<String>();
		if (size != 0) {
			for (int i = 0; i < size; i++) {
				@SuppressWarnings("unchecked")
				Map.Entry<Integer, Boolean> e = (Map.Entry<Integer, Boolean>) objs[i];
				if (e.getValue()) {
					int p = e.getKey();
					RecruitJobInfo recruitJobInfo = mAdapter.mList.get(p);
					String jobGuid = recruitJobInfo.getJobPostGuid();
					jobGuids.add(jobGuid);
				}
			}
			if (jobGuids.size() == 0) {
				ToastUtil.show(getActivity(), R.string.select_scene_job_tip);
				return null;
			}
			return jobGuids.toString().replace("[", "").replace("]", "")
					.replace(" ", "");
		} else {
			ToastUtil.show(getActivity(), R.string.select_scene_job_tip);
			return null;
		}
	}

	/**
	 * Selections are cleared because the rows they point at are about to be replaced. Page 1 is
	 * requested again.
	 */
	@Override
	public void onRefresh() {
		mAdapter.clearSelected();
		pageNo = 1;
		loadData(LoadType.LoadRefresh);
	}

	@Override
	public void onLoadMore() {
		// The page number goes up before the request, so the second load-more after a refresh asks
		// for page 3.
		pageNo++;
		loadData(LoadType.LoadMore);
	}

	/**
	 * Runs the query on a worker thread. A reply of null or "0" only stops the active indicator.
	 * Any other reply is parsed into RecruitJobInfo rows, which replace the list on refresh and
	 * are appended on load-more.
	 */
	@Override
	public void loadData(final LoadType loadType) {
		new Thread() {
			public void run() {
				recruitJobSearchInfo.setPageNo(pageNo);
				recruitJobSearchInfo.setPageSize(pageSize);
				recruitJobSearchInfo.setCompanyID(LoginInfo.getLoginInfo()
						.getCompanyID());
				Log.d("loginInfo数据》》》》》》", LoginInfo.getLoginInfo()
						.toString());
				Log.d("recruitJobSearchInfo数据》》》》》》",
						recruitJobSearchInfo.toString());
				// mActivity is set when the view is made. This call depends on it for
				// sceneJobInfoUtil and for posting back to the UI thread.
				mActivity.sceneJobInfoUtil.loadData(mActivity,
						RecruitJobSearchInfo
								.getLoadDataParams(recruitJobSearchInfo),
						new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								// A missing reply is mapped to "0", so result is never null and
								// the no-rows branch handles it.
								String result = data == null ? "0" : (String) data;
								if (result != null) {
									try {
										// "0" (or no reply) means no rows came back. Only the
										// refresh or load-more indicator is stopped and the
										// adapter is left untouched.
										if (!"0".equals(result)) {
											final ArrayList<RecruitJobInfo> sceneJobInfos = (ArrayList<RecruitJobInfo>) Webservice
													.loadObjectByJsonType(
															result,
															new TypeToken<ArrayList<RecruitJobInfo>>() {
															});
											// On refresh, the stop, clear and append calls run in
											// one runnable, so the list never redraws empty
											// between them.
											switch (loadType) {
											case LoadRefresh:
												mActivity
														.runOnUiThread(new Runnable() {
															public void run() {
																listview.stopRefresh();
																mAdapter.clearDatas();
																mAdapter.appendToList(sceneJobInfos);
															}
														});
												break;
											case LoadMore:
												mActivity
														.runOnUiThread(new Runnable() {
															public void run() {
																listview.stopLoadMore();
																mAdapter.appendToList(sceneJobInfos);
															}
														});
												break;
											}
										} else {

											switch (loadType) {
											case LoadRefresh:
												mActivity
														.runOnUiThread(new Runnable() {
															public void run() {
																listview.stopRefresh();
															}
														});
												break;
											case LoadMore:
												mActivity
														.runOnUiThread(new Runnable() {
															public void run() {
																listview.stopLoadMore();
															}
														});
												break;
											}

										}
									} catch (Exception e) {
										Log.e(getClass().getName(),
												e.toString());
										// If parsing or anything else throws, both indicators are
										// stopped whatever loadType was.
										mActivity.runOnUiThread(new Runnable() {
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

	/**
	 * Dispatches by view id. The three filter layouts flip their arrow up before their popup
	 * opens, and the dismiss listeners flip it back down.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.above_right_btn:
			goAddOrUpdateInfo(null);
			break;
		case R.id.cbDelete:
			deleteJobInfo();
			break;
		case R.id.select_status:
			setSearchImageArrow(v.findViewById(R.id.select_image),true);
			mStatusMenu.showMenu(v, v.getWidth());
			break;
		case R.id.select_pubdate:
			setSearchImageArrow(v.findViewById(R.id.select_image),true);
			mPubDateMenu.showMenu(v, v.getWidth());
			break;
		case R.id.select_folder:
			setSearchImageArrow(v.findViewById(R.id.select_image),true);
			// The folder popup reports its dismissal to the listener set in initSelectFolder, not
			// to onDismiss here.
			mSelectFolder.showSelectFolderPop(v,true);
			break;
		case R.id.cbScene_location:
			goSubmitScene();
			break;
		case R.id.cbRefresh:
			refreshJobInfo();
			break;
		case R.id.cbAgain_pub:
			againPubJobInfo();
			break;
		case R.id.cbStopJobInfo:
			stopJobInfo();
			break;
		}
	}
	/**
	 * The view passed in must be an ImageView, because it is cast without a check. true shows the
	 * up arrow and false the down arrow.
	 */
	public void setSearchImageArrow(View view,boolean isUp) {
		ImageView imageView = (ImageView) view;
		if(isUp){
			imageView.setImageResource(R.drawable.ic_arrow_up_black);
		}else{
			imageView.setImageResource(R.drawable.ic_arrow_down_black);
		}
	}
	/**
	 * Compares by reference to find which selector to reset. Any other popup is ignored.
	 */
	@Override
	public void onDismiss(PopupMenu popupMenu) {
		if (popupMenu == mStatusMenu) {
			setSearchImageArrow(select_status.findViewById(R.id.select_image),false);
		}
		if (popupMenu == mPubDateMenu) {
			setSearchImageArrow(select_pubdate.findViewById(R.id.select_image),false);
		}
	}

	/**
	 * The base class gets this screen's layout from here, inflated without a parent.
	 */
	@Override
	public View getChildView() {
		return mInflater.inflate(R.layout.hr_recruit_info_mgr, null);
	}

	
	/**
	 * Caches the four text views of a row so recycled views skip the lookups.
	 */
	static class ViewHolder {
		public TextView jobName;
		public TextView jobStatus;
		public TextView jobFolder;
		public TextView jobPubdate;
	}

	/**
	 * mList and selected are read and changed directly by the fragment's batch actions, so the
	 * fragment and the adapter share both collections.
	 */
	class MyAdapter extends BaseAdapter {
		List<RecruitJobInfo> mList = new ArrayList<RecruitJobInfo>();
		// list position -> checked state of its checkbox
		@SuppressLint("UseSparseArrays") HashMap<Integer, Boolean> selected = new HashMap<Integer, Boolean>();

		/**
		 * Does not notify. loadData calls appendToList straight after, and that call notifies.
		 */
		public void clearDatas() {
			mList.clear();
		}

		public void clearSelected() {
			selected.clear();
		}

		/**
		 * A null list is ignored. Otherwise the rows are appended and the list redraws.
		 */
		public void appendToList(List<RecruitJobInfo> lists) {
			if (lists == null) {
				return;
			}
			mList.addAll(lists);
			notifyDataSetChanged();
		}

		/**
		 * Every notify also re-decides load-more from the row count. For example, 8 rows turn it
		 * off and 10 turn it on.
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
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

		/**
		 * The id is the position, matching the keys of the selected map.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final RecruitJobInfo mRecruitJobInfo = mList.get(position);
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.hr_recruit_info_mgr_item, null);
				holder.jobName = (TextView) convertView
						.findViewById(R.id.job_name);
				holder.jobStatus = (TextView) convertView
						.findViewById(R.id.job_status);
				holder.jobFolder = (TextView) convertView
						.findViewById(R.id.job_folder);
				holder.jobPubdate = (TextView) convertView
						.findViewById(R.id.job_pubdate);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.jobName.setText(mRecruitJobInfo.getJobName());
			holder.jobStatus.setText(mRecruitJobInfo.getStatusName());
			holder.jobFolder.setText("文件夹:" + mRecruitJobInfo.getFolderName());
			holder.jobPubdate.setText(mRecruitJobInfo.getUpdateTime());

			// The checkbox is looked up on each bind rather than kept in the holder.
			final ImageButton job_selected = (ImageButton) convertView
					.findViewById(R.id.job_selected);
			job_selected.setTag(1001);
			// A missing entry means the row was never tapped and counts as unticked, just like
			// false.
			Boolean js = selected.get(position);
			if (js == null || !js) {
				job_selected.setImageResource(R.drawable.checkbox_normal);
			} else {
				if (js == true) {
					job_selected.setImageResource(R.drawable.checkbox_focus);
				}
			}
			// Each bind sets a new listener that captures this position, so a recycled view
			// toggles the row it currently shows. Unticking stores false instead of removing the
			// key, and the selection helpers skip false entries.
			job_selected.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean js = selected.get(position);
					if (js != null && js) {
						selected.put(position, false);
						job_selected
								.setImageResource(R.drawable.checkbox_normal);
					} else {
						selected.put(position, true);
						job_selected.setImageResource(R.drawable.checkbox_focus);
					}
				}
			});

			return convertView;
		}
	}

}
