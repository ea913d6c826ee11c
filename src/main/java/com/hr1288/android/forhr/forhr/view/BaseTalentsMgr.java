/*
 * Fragment base for resume lists that pages results from a SOAP resume service into an XListView.
 * Pull-to-refresh resets pageNo to 1 and pull-up advances it. loadData then runs on a background
 * thread, joins the subclass's parameters and method name with company, paging and search fields,
 * and posts list updates back to the UI thread. The inner adapter keeps the loaded resumes plus a
 * position-keyed checkbox map. getSelectedResumeGuidList turns that map into resume GUIDs for the
 * folder popup, which views contact details or collects resumes. Head photos are fetched on demand
 * through the image loader's callback and decoded from Base64.
 */
package com.hr1288.android.forhr.forhr.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.ScanEtResume;
import com.hr1288.android.forhr.forhr.activity.ScanFGResume;
import com.hr1288.android.forhr.forhr.activity.ScanUnResume;
import com.hr1288.android.forhr.forhr.activity.ScanXdResume;
import com.hr1288.android.forhr.forhr.activity.TalentsSearchCondition;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.model.SearchConditionModel;
import com.hr1288.android.forhr.forhr.model.SearchSelectedArgs;
import com.hr1288.android.forhr.forhr.util.AsyncImageLoader;
import com.hr1288.android.forhr.forhr.util.Base64;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.SelectFolder;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 人才管理基础类-易投人才库,校招人才库
 */
public abstract class BaseTalentsMgr extends BaseListFragment implements
		View.OnClickListener {

	/**
	 * Hides the parent's BaseAdapter field of the same name; this class reads this typed adapter
	 * and uses its mList and selected map directly.
	 */
	protected MyAdapter mAdapter;// 列表适配器
	/**
	 * Must be non-null by the time initListView runs, because that method registers it as the
	 * scroll listener and installs the photo callback on it.
	 */
	AsyncImageLoader imageLoader;// 图片缓存加载类
	/**
	 * Keyword conditions; serialised with toString into the ResumeInfoString request parameter and
	 * handed to the search screen.
	 */
	SearchConditionModel searchConditionModel = new SearchConditionModel();// 热词检索关键词
	/**
	 * Advanced filter; its selectedResumeGuidName is sent as ResumeGuidName on every load.
	 */
	SearchSelectedArgs searchSelectedArgs = new SearchSelectedArgs();// 高级检索条件
	Activity contextActivity;// 当前界面所属Activity
	ImageButton searchButton;// 右上角的搜索按钮，点击进入检索页面
	ProgressUtil progressUtil;

	public void setSearchConditionModel(
			SearchConditionModel searchConditionModel) {
		this.searchConditionModel = searchConditionModel;
	}

	public void setSearchSelectedArgs(SearchSelectedArgs searchSelectedArgs) {
		this.searchSelectedArgs = searchSelectedArgs;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Later replaced by whichever activity is passed to seeLinkWayOrCollect, and reset in the
		// folder callback when isScanRmMsg is false.
		contextActivity = getActivity();
		super.onCreateView(inflater, container, savedInstanceState);
		// super.onCreateView does not call initView, so it is called here after the list is set
		// up; it creates the progress helper.
		initView();
		/* 重置查询条件 */
		expectedJobFunction = "";
		keyword = "";
		return myContentView;
	}

	@Override
	public void initView() {
		super.initView();
		progressUtil = new ProgressUtil(getActivity());

	}

	@Override
	protected void initListView() {
		super.initListView();
		// Load-more starts disabled; the adapter's notifyDataSetChanged turns it on once at least
		// 10 rows are loaded.
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);

		mAdapter = new MyAdapter();
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is reduced by one before indexing the adapter, e.g. a click
				// reported at position 1 reads the first resume.
				ResumeInfo resumeInfo = (ResumeInfo) mAdapter
						.getItem(position - 1);

				// The detail screen depends on the concrete subclass; later checks override
				// earlier ones, and any other subclass opens ScanEtResume.
				Class startAty = ScanEtResume.class;
				if (BaseTalentsMgr.this instanceof XdTalentsMgr) {
					startAty = ScanXdResume.class;
				}
				if (BaseTalentsMgr.this instanceof Unemployment) {
					startAty = ScanUnResume.class;
				}
				if (BaseTalentsMgr.this instanceof FreshGraduate) {
					startAty = ScanFGResume.class;
				}
				if (resumeInfo != null) {
					Intent intent = new Intent(getActivity(), startAty);
					// The title shows the candidate's name once the resume has been seen, and
					// otherwise only "ID:" plus the resume ID.
					boolean isSee = resumeInfo.isSeeResumetype();
					if (isSee) {
						intent.putExtra("title",resumeInfo.getCN_Name_());
					} else {
						intent.putExtra("title", "ID:" + resumeInfo.getResumeID());
					}
					// Only the company name is URL-encoded with Uri.encode; GUIDs and IDs are
					// appended as they are. LoginInfo must be present here.
					String url = "http://vip.talent-portal.example/IpadResumePreview/AndroidResumePreview.aspx"
							+ "?ResumeGuid=" + resumeInfo.getResumeGuid()
							+ "&AccountGuid=" + resumeInfo.getAccountGuid()
							+ "&companyid=" + LoginInfo.getLoginInfo().getCompanyID()
							+ "&companyname=" + Uri.encode(LoginInfo.getLoginInfo().getCompanyName())
							+ "&isrms=true"
							+ "&ResumeType=" + resumeInfo.getResumeType();
					Log.d(getClass().getName(), "url:" + url);
					intent.putExtra("url", url);
					intent.putExtra("ResumeInfo", resumeInfo);
					startActivity(intent);
				}

			}

		});
		// The loader follows scrolling of this list when deciding which row photos to load.
		listview.setOnScrollListener(imageLoader);
		imageLoader.setAbsListView(listview);
		loadHeadImageListener();
	}

	/**
	 * Joins the collected GUIDs into a comma list by stripping the brackets and spaces from
	 * ArrayList.toString, e.g. [a1, b2] becomes "a1,b2". Returns null when nothing was collected.
	 */
	public String getSelectedResumeGuids() {
		if (selectedResumeGuids != null && selectedResumeGuids.size() > 0) {
			String s = selectedResumeGuids.toString();
			s = s.replace("[", "").replace("]", "").replace(" ", "");
			return s;
		} else {
			return null;
		}
	}

	protected ArrayList<String> selectedResumeGuids = new ArrayList<String>();

	/**
	 * Rebuilds selectedResumeGuids from the adapter's checkbox map and reports whether any resume
	 * is ticked. Keys are adapter positions, and entries set back to false are skipped. An empty
	 * map and a map of only false entries both show the same toast and return false.
	 */
	public boolean getSelectedResumeGuidList() {
		selectedResumeGuids.clear();
		HashMap<Integer, Boolean> selected = mAdapter.selected;
		Set<Map.Entry<Integer, Boolean>> selectedSet = selected.entrySet();
		Object[] objs = selectedSet.toArray();
		int size = objs.length;
		if (size == 0) {
			ToastUtil.show(getActivity(), R.string.select_rm_tip);
			return false;
		}
		for (int i = 0; i < size; i++) {
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, Boolean> e = (Map.Entry<Integer, Boolean>) objs[i];
			if (e.getValue()) {
				int p = e.getKey();
				// Position keys index mList directly; they stay aligned because a refresh clears
				// the list and the map together.
				ResumeInfo resumeInfo = mAdapter.mList.get(p);
				String rmid = resumeInfo.getResumeGuid();
				selectedResumeGuids.add(rmid);
			}
		}
		if (selectedResumeGuids.size() == 0) {
			ToastUtil.show(getActivity(), R.string.select_rm_tip);
			return false;
		}
		return true;
	}

	protected SelectFolder mSelectFolder;
	/**
	 * Flags for the folder popup, returned again in its callback: "1" collects resumes and "0"
	 * (below) requests contact details.
	 */
	public static final String select_folder_collect = "1";
	public static final String select_folder_link_way = "0";

	/**
	 * Creates a new SelectFolder bound to contextActivity. Its callback maps flag "0" to service
	 * type 0 and flag "1" to type 2, then calls seeLinkWayOrCollect(CodeInfo, int).
	 */
	public void initSelectFolder() {
		mSelectFolder = new SelectFolder(contextActivity);
		mSelectFolder.setCallBack(new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				CodeInfo folderInfo = (CodeInfo) data;
				// When isScanRmMsg is false, the GUIDs come from the ticked rows; when it is true,
				// selectRmids keeps whatever the caller set.
				if (!isScanRmMsg) {
					selectRmids = getSelectedResumeGuids();
					contextActivity = getActivity();
				}
				if (select_folder_link_way.equals(flag)) {
					seeLinkWayOrCollect(folderInfo, 0);
				}
				if (select_folder_collect.equals(flag)) {
					seeLinkWayOrCollect(folderInfo, 2);
				}
			}
		});
	}

	/**
	 * Comma-separated resume GUIDs sent to the service; filled from the selection or set directly
	 * when isScanRmMsg is true.
	 */
	public String selectRmids = "";
	public boolean isScanRmMsg = false;
	/**
	 * The caller's callback, fired with null arguments after the service result has been applied
	 * to the list.
	 */
	public CallBack seeLinkWayBack;

	/**
	 * Stores the caller's callback and activity, rebuilds the folder popup and anchors it to v.
	 * Collecting shows the popup at once. The contact-details type first runs
	 * Utils.checkServicePlan and shows the popup on the UI thread from its callback. Any other
	 * type shows nothing.
	 */
	public void seeLinkWayOrCollect(final Activity activity, final String type,
			final View v, CallBack callBack) {
		seeLinkWayBack = callBack;
		contextActivity = activity;
		initSelectFolder();
		if (type.equals(select_folder_collect)) {
			mSelectFolder.showSelectFolderPop(v, false, type);
		} else if (type.equals(select_folder_link_way)) {
			Utils.checkServicePlan(activity, 0, new CallBack() {
				@Override
				public void callBack(String flag, Object data) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mSelectFolder.showSelectFolderPop(v, false, type);
						}
					});
				}
			});
		}
	}

	/**
	 * Sends selectRmids and the chosen folder code to the service. The callback data is a list of
	 * resume IDs. Each row whose ResumeID string equals one of them (e.g. 123 matches "123") is
	 * marked viewed and seen, so a later click titles it with the name.
	 */
	public void seeLinkWayOrCollect(CodeInfo folderInfo, int type) {
		Utils.seeLinkWayOrCollect(contextActivity, type, selectRmids,
				folderInfo.getCode(), new CallBack() {

					@Override
					public void callBack(String flag, Object data) {
						@SuppressWarnings("unchecked")
						ArrayList<Integer> ResumeidList = (ArrayList<Integer>) data;
						ArrayList<ResumeInfo> resumeInfos = mAdapter.mList;
						for (Integer integer : ResumeidList) {
							for (ResumeInfo resumeInfo : resumeInfos) {
								if (resumeInfo.getResumeID().equals(integer + "")) {
									resumeInfo.setViewed("True");
									resumeInfo.setSeeResumetype(true);
								}
							}
						}

						// Redraws the rows and re-checks load-more against the list size.
						mAdapter.notifyDataSetChanged();

						if (seeLinkWayBack != null) {
							seeLinkWayBack.callBack(null, null);
						}
					}
				});
	}

	/**
	 * 多张图片反馈侦听器
	 */
	public void loadHeadImageListener() {
		// Captured here because the loader callback runs later and posts its UI work through this
		// activity.
		final Activity activity = getActivity();
		imageLoader.setOnLoadImage(new AsyncImageLoader.OnLoadImage() {

			@Override
			public void onLoadImage(final Handler handler, final int position,
					final String... imageKeys) {
				// imageKeys holds, in order, the photo name (also the tag of the row's ImageView),
				// the photo path and the gender. A missing name or path skips the request and
				// shows the default picture for that gender.
				if (imageKeys[0] == null || "".equals(imageKeys[0])
						|| imageKeys[1] == null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setDefHeadImage(
									(ImageView) listview
											.findViewWithTag(imageKeys[0]),
									imageKeys[2]);
						}
					});
					return;
				}

				// 发送请求响应

				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("photoname", imageKeys[0]));
				params.add(new BasicNameValuePair("photopath", imageKeys[1]));
				// Calls GetPhotoImg without the login check; the answer is the photo as Base64
				// text, and null, "-1" or "0" mean there is no photo.
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
						activity, params,
						"http://ipad.talent-portal.example/", "ResumeService.asmx",
						"GetPhotoImg", new CallBack() {

							@Override
							public void callBack(String flag, Object data) {
								String dataStr;
								try {
									dataStr = (String) data;
									if (dataStr == null
											|| "-1".equals(dataStr)
											|| "0".equals(dataStr)) {

										// 设置默认图片
										activity.runOnUiThread(
												new Runnable() {
													@Override
													public void run() {
														setDefHeadImage(
																(ImageView) listview
																		.findViewWithTag(imageKeys[0]),
																imageKeys[2]);
													}
												});

										return;
									}
									// The decoded bitmap goes back to the loader's handler as a
									// message with what 0, together with the row position and key,
									// and the loader places it.
									byte[] bts = Base64.decode(dataStr);
									// 为取得的图片建立数据对象
									AsyncImageLoader.HandlerData handlerData = imageLoader
											.getDefHandlerData();
									handlerData.postion = position;
									handlerData.imageKey = imageKeys[0];
									handlerData.imageBitmap = BitmapFactory
											.decodeByteArray(bts, 0, bts.length);
									Message message = handler.obtainMessage(0,
											handlerData);
									handler.sendMessage(message);
								} catch (Exception e) {
									// Any cast or decode failure is only logged, so the row keeps
									// the image it already had.
									Log.e(getClass().getName(), e.toString());
								}
							}
						});
			}
		});
	}

	/**
	 * Gender "男" selects the male default picture; any other value, including null, selects the
	 * female one. A null view, as when no row carries the tag, is ignored.
	 */
	public void setDefHeadImage(ImageView imageview, String gender) {
		if (imageview != null) {
			if ("男".equals(gender)) {
				imageview.setImageResource(R.drawable.ic_head_image_default_male);
			} else {
				imageview
						.setImageResource(R.drawable.ic_head_image_default_female);
			}
		}
	}

	/**
	 * 获取右上角搜索按钮 只有易投人才库和校招人才库才有
	 */
	public View getRightTopView() {
		// Builds the search button from above_right_imgbtn. For EtTalentsMgr a new button is
		// inflated on every call, and for XdTalentsMgr only the first time. A click opens the
		// search condition screen.
		if ((searchButton == null && this instanceof XdTalentsMgr)
				|| (this instanceof EtTalentsMgr)) {
			searchButton = (ImageButton) LayoutInflater.from(getActivity())
					.inflate(R.layout.above_right_imgbtn, null);
			searchButton.setImageResource(R.drawable.ic_search);
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doSelectSearchCondition();
				}
			});
		}
		return searchButton;
	}

	public void doSelectSearchCondition() {
		// Passes the current keyword and advanced conditions so the search screen opens
		// pre-filled. isEtSearch is set to false only for XdTalentsMgr.
		Intent intent = new Intent(getActivity(), TalentsSearchCondition.class);
		intent.putExtra("SearchConditionModel", searchConditionModel);
		intent.putExtra("SearchSelectedArgs", searchSelectedArgs);
		if (this instanceof XdTalentsMgr) {
			intent.putExtra("isEtSearch", false);
		}
		// Started from the host activity, so the result arrives in the activity's onActivityResult
		// rather than in this fragment.
		getActivity().startActivityForResult(intent, Constants.select_searchcondition_req_code);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume so the shared top bar shows this fragment's search button again
		// after the user switches screens.
		loadSearchBtn();
	}

	/**
	 * 加载搜索按钮
	 */
	public void loadSearchBtn() {
		// The host must be MainActivity. Its right-hand top container is emptied and then given
		// this fragment's button.
		MainActivity mainActivity = (MainActivity) getActivity();
		LinearLayout above_rightcotent = mainActivity.getAbove_rightcotent();
		if ((above_rightcotent != null && this instanceof XdTalentsMgr)
				|| (this instanceof EtTalentsMgr)) {
			above_rightcotent.removeAllViews();
			above_rightcotent.addView(getRightTopView());
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at the first page, and its results replace the list.
		pageNo = 1;
		loadData(LoadType.LoadRefresh);

	}

	@Override
	public void onLoadMore() {
		// Advances to the next page, e.g. from 1 to 2; the results are appended.
		pageNo = ++pageNo;
		loadData(LoadType.LoadMore);
	}

	String expectedJobFunction = "";
	String keyword = "";

	/**
	 * 加载数据
	 * 
	 * @param loadType
	 */
	@Override
	public void loadData(final LoadType loadType) {
		final Activity activity = getActivity();
		// Network work runs on a new thread, and every view change in the callback is posted to
		// the UI thread.
		new Thread() {
			@Override
			public void run() {
				// The subclass's list is extended in place, so getDataParamsFromChild should
				// return a new, mutable list on each call.
				ArrayList<NameValuePair> pairs = getDataParamsFromChild();
				pairs.add(new BasicNameValuePair("CompanyID", LoginInfo
						.getLoginInfo().getCompanyID() + ""));
				pairs.add(new BasicNameValuePair("ResumeGuidName",
						searchSelectedArgs.selectedResumeGuidName));// 简历名称
				pairs.add(new BasicNameValuePair("PageNo", pageNo + ""));
				pairs.add(new BasicNameValuePair("PageSize", pageSize + ""));
				Log.d(getClass().getName(), "searchConditionModel:"
						+ searchConditionModel.toString());
				pairs.add(new BasicNameValuePair("ResumeInfoString",
						searchConditionModel.toString()));

				// userType separates the two user groups: 0 for Unemployment and 1 for
				// FreshGraduate. Other subclasses send no userType.
				if (BaseTalentsMgr.this instanceof Unemployment) {
					pairs.add(new BasicNameValuePair("userType", "0"));
				}
				if (BaseTalentsMgr.this instanceof FreshGraduate) {
					pairs.add(new BasicNameValuePair("userType", "1"));
				}
				Log.d("企业人才库》》》》》》pairs", "" + pairs);
				Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK,
						activity, pairs, "http://ipad.talent-portal.example/",
						"ResumeService.asmx", getDataMDFromChild(),
						new CallBack() {

							@Override
							public void callBack(String flag, Object data) {
								String result = (String) data;
								// A null response is handled like "0", the service's no-data
								// answer.
								if (result == null)
									result = "0";
								try {
									// For these two subclasses the reply is an object whose
									// ResumeList array holds the rows. That array is unwrapped so
									// every subclass parses the same JSON array form.
									if (!("0".equals(result))
											&& (BaseTalentsMgr.this instanceof FreshGraduate || BaseTalentsMgr.this instanceof Unemployment)) {
										JSONArray jsonArray = new JSONObject(
												result).getJSONArray("ResumeList");
										result = jsonArray.toString();
									}
									if (!("0").equals(result)) {
										@SuppressWarnings("unchecked")
										final ArrayList<ResumeInfo> resumeInfos = (ArrayList<ResumeInfo>) Webservice
												.loadObjectByJsonType(
														result,
														new TypeToken<ArrayList<ResumeInfo>>() {
														});
										switch (loadType) {
										case LoadRefresh:
											activity.runOnUiThread(
													new Runnable() {
														@Override
														public void run() {
															listview.stopRefresh();

															// The selection is cleared with the data because it
															// is keyed by position and would otherwise tick rows
															// of the new result.
															mAdapter.clearDatas();
															mAdapter.clearSelected();
															mAdapter.appendToList(resumeInfos);
														}
													});

											break;
										case LoadMore:
											activity.runOnUiThread(
													new Runnable() {
														@Override
														public void run() {
															listview.stopLoadMore();

															mAdapter.appendToList(resumeInfos);
														}
													});

											break;
										default:
											break;
										}

									} else {
										// No data: only the active indicator is stopped, and the
										// current list stays unchanged.
										switch (loadType) {
										case LoadRefresh:
											activity.runOnUiThread(
													new Runnable() {
														@Override
														public void run() {
															listview.stopRefresh();
														}
													});

											break;
										case LoadMore:
											activity.runOnUiThread(
													new Runnable() {
														@Override
														public void run() {
															listview.stopLoadMore();
														}
													});

											break;
										default:
											break;
										}
									}
								} catch (Exception e) {
									// Parse failures stop both indicators so the list does not
									// stay in a loading state.
									Log.e(getClass().getName(), e.toString());
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											listview.stopRefresh();
											listview.stopLoadMore();
										}
									});
								}
							}
						});
			}
		}.start();
	}

	/**
	 * Supplies the subclass's own request parameters; loadData then adds the company, paging and
	 * search fields.
	 */
	public abstract ArrayList<NameValuePair> getDataParamsFromChild();

	/**
	 * Names the ResumeService.asmx method that loadData calls.
	 */
	public abstract String getDataMDFromChild();

	/**
	 * 列表项显示视图
	 * 
	 * @param position
	 *            当前项位置信息
	 * @param resumeInfo
	 *            当前项对应的数据
	 * @param convertView
	 *            当前视图
	 * @return
	 */
	public abstract View getItemView(int position, ResumeInfo resumeInfo,
			View convertView);

	/**
	 * Holds the loaded resumes in load order and a map from position to ticked state; row views
	 * come from the subclass's getItemView.
	 */
	public class MyAdapter extends BaseAdapter {
		ArrayList<ResumeInfo> mList = new ArrayList<ResumeInfo>();
		HashMap<Integer, Boolean> selected = new HashMap<Integer, Boolean>();

		public void clearDatas() {
			mList.clear();
		}

		public void clearSelected() {
			selected.clear();
		}

		public void appendToList(ArrayList<ResumeInfo> lists) {
			if (lists != null) {
				mList.addAll(lists);
				notifyDataSetChanged();
			}
		}

		/**
		 * 数据更新时，调整加载更多状态
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// Load-more is off below 10 rows, e.g. a refresh returning 7 resumes hides it.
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ResumeInfo resumeInfo = mList.get(position);
			Log.d(getClass().getName(), resumeInfo.toString());
			// The subclass view must contain an ImageButton with id info_selected, which serves as
			// the row checkbox.
			View itemView = getItemView(position, resumeInfo, convertView);
			if (itemView != null) {
				// 选择框
				final ImageButton job_selected = (ImageButton) itemView
						.findViewById(R.id.info_selected);
				job_selected.setTag(1001);

				// The checkbox image is set on every bind because convertView may have been drawn
				// for another row.
				Boolean js = selected.get(position);
				if (js != null && js == true) {
					if (js) {
						job_selected
								.setImageResource(R.drawable.checkbox_focus);
					}
				} else {
					job_selected.setImageResource(R.drawable.checkbox_normal);
				}

				job_selected.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each click toggles the entry for this row's position, which the listener
						// captured when the row was bound.
						Boolean js = selected.get(position);
						if (js != null && js) {
							selected.put(position, false);
							job_selected
									.setImageResource(R.drawable.checkbox_normal);
						} else {
							selected.put(position, true);
							job_selected
									.setImageResource(R.drawable.checkbox_focus);
						}

					}
				});

			}
			return itemView;
		}
	}
}
