/*
 * Lets the user pick up to three job categories from a two-level code tree and returns them as the
 * activity result. Parent categories are fetched from a SOAP web service and listed in the sliding
 * behind menu. Choosing a parent loads its children into the main list, using a static
 * soft-reference cache keyed by parent code. Taps on children edit selectedInfos, where a code
 * that contains another code counts as its child, and a collapsible list plus an n/3 counter
 * mirror the selection. initClass must run before initData, since both loaders use the
 * ProgressUtil that initClass creates.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Webservice;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelectJobType extends BaseLoadActivity {

	// 标签集合，保留最多三项
	final static int selct_count = 3;
	ImageView selected_arrow;
	TextView selected_count;
	TextView selected_title;
	ListView selected_list_view, select_list_view;
	/**
	 * Current picks: seeded from the SelectedInfos extra in initControl, edited by the click
	 * handlers and returned by doSave.
	 */
	ArrayList<CodeInfo> selectedInfos = new ArrayList<CodeInfo>();
	/**
	 * Children of the parent currently shown; the click handler treats element 0 specially,
	 * checking whether selected codes contain its code.
	 */
	ArrayList<CodeInfo> selectInfos = new ArrayList<CodeInfo>();
	/**
	 * Static, so entries outlive this activity and are shared by later instances. The garbage
	 * collector may clear any soft reference, which initJobTypeChildData treats as a miss.
	 */
	static HashMap<String, SoftReference<ArrayList<CodeInfo>>> selectInfosCache = new HashMap<String, SoftReference<ArrayList<CodeInfo>>>();
	ProgressUtil progressUtil;
	// 行业展开箭头
	private Animation mRotateDownAnim;
	private Animation mRotateUpAnim;

	private final int ROTATE_ANIM_DURATION = 180;

	SelectedAdapter selectedAdapter = new SelectedAdapter();
	SelectAdapter selectAdapter = new SelectAdapter();
	ParentAdapter parentAdapter = new ParentAdapter();
	/**
	 * Position of the highlighted parent row; ParentAdapter re-applies the highlight from it when
	 * rows are rebuilt.
	 */
	int mParentTag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initControl() {
		super.initControl();
		selected_count = (TextView) findViewById(R.id.selected_count);
		selected_title = (TextView) findViewById(R.id.selected_title);
		selected_arrow = (ImageView) findViewById(R.id.selected_arrow);
		selected_list_view = (ListView) findViewById(R.id.selected_list_view);
		select_list_view = (ListView) findViewById(R.id.select_list_view);
		mAboveTitle.setText("经营管理类");
		selected_title.setText("经营管理类");
		tv_behind_title.setText("选择岗位类别");
		// 向上旋转180度
		mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		// Fill-after keeps the arrow at its end angle once the 180 ms rotation ends instead of
		// snapping back.
		mRotateUpAnim.setFillAfter(true);
		// 向下旋转180度
		mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
		// 添加保存按钮
		LayoutInflater.from(this).inflate(R.layout.above_right_save_btn,
				(ViewGroup) findViewById(R.id.above_rightContent));
		// When the extra is absent, the empty list created at the field declaration stays in use.
		ArrayList<CodeInfo> infos = (ArrayList<CodeInfo>) getIntent()
				.getSerializableExtra("SelectedInfos");
		if (infos != null) {
			selectedInfos = infos;
		}
	}

	@SuppressWarnings("unchecked")
	public void doSave(View v) {
		Intent bIntent = new Intent();
		// Uses the same key as the incoming extra.
		bIntent.putExtra("SelectedInfos", selectedInfos);
		setResult(Activity.RESULT_OK, bIntent);
		finish();
	}

	@Override
	public void initSlidingMenu() {
		setBehindContentView(R.layout.hr_behind_head_list);
		super.initSlidingMenu();
	}

	public void removeSelected(CodeInfo info) {
		// Removes only the first entry with an equal code. The break is needed because continuing
		// a for-each after remove would throw ConcurrentModificationException.
		for (CodeInfo info2 : selectedInfos) {
			if (info2.getCode().equals(info.getCode())) {
				selectedInfos.remove(info2);
				break;
			}
		}
	}

	@Override
	public void initClass() {
		behind_list_show.setAdapter(parentAdapter);
		behind_list_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The menu closes first, so it also closes when the same row is tapped again.
				showContent();
				if (behind_list_show.getTag() != null) {
					View selectedView = (View) behind_list_show.getTag();
					// Tapping the row that is already highlighted neither clears its highlight nor
					// reloads its children.
					if (selectedView == view && mParentTag == position)
						return;
					selectedView.setBackgroundColor(Color.TRANSPARENT);
				}
				mParentTag = position;
				// The tapped row is stored as the list's tag so the next click can clear its
				// background.
				behind_list_show.setTag(view);
				view.setBackgroundResource(R.drawable.back_behind_list);
				CodeInfo info = parentAdapter.getItem(position);
				mAboveTitle.setText(info.getCN());
				selected_title.setText(info.getCN());
				initJobTypeChildData(info);
			}
		});

		progressUtil = new ProgressUtil(this);
		select_list_view.setAdapter(selectAdapter);
		select_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tag is the CodeInfo that SelectAdapter.getView stored on this row.
				CodeInfo info = (CodeInfo) view.getTag();
				ImageView pop_right_img = (ImageView) view
						.findViewById(R.id.pop_right_img);
				if (isContainsCodeinfo(info)) {
					removeSelected(info);
					selectAdapter.updateItemUnselect(info);
					pop_right_img.setImageBitmap(null);
				} else {
					// 已选择项的长度
					int selectSize = selectedInfos.size();
					// At the limit, a new pick is allowed only when it replaces a related entry.
					// With codes 01 and 0101, 0101 contains 01, so 01 counts as the parent;
					// because contains matches anywhere, 1001 would also count as a child of 01.
					if (selectedInfos.size() == selct_count) {
						CodeInfo firstInfo = selectInfos.get(0);
						if (firstInfo.getCode().equals(info.getCode())) {
							// Picking the first entry while its children are selected swaps all
							// those children for it. Check marks are cleared for every selected
							// item, but only rows shown in the current list can be found.
							if (isContainChild(firstInfo)) {
								for (CodeInfo infoItem : selectedInfos) {
									selectAdapter.updateItemUnselect(infoItem);
								}
								removeChildrenByParent(firstInfo);
								selectedInfos.add(info);
							} else {
								ToastUtil.show(getApplicationContext(),
										R.string.jobtype_only_three_tip);
								return;
							}
						} else {
							// Picking a child whose parent is selected swaps the parent for it, so
							// the count stays at three.
							if (isContainParent(info)) {
								removeParentByChild(info);
								selectedInfos.add(info);
							} else {
								ToastUtil.show(getApplicationContext(),
										R.string.jobtype_only_three_tip);
								return;
							}
						}
					} else {
						// 如果已选择项未有项，则直接添加当前项
						if (selectSize == 0) {
							selectedInfos.add(info);
						} else {
							CodeInfo firstInfo = selectInfos.get(0);
							// 如果同一父节点。则清除已选择项的下所有子节点
							if (firstInfo.getCode().equals(info.getCode())
									&& isContainChild(firstInfo)) {
								for (CodeInfo infoItem : selectedInfos) {
									selectAdapter.updateItemUnselect(infoItem);
								}
								selectedInfos.clear();
							} else {
								// Choosing any other row drops the first entry if it is selected.
								// contains compares with equals, while removeSelected matches by
								// code.
								if (selectedInfos.contains(firstInfo)) {
									removeSelected(firstInfo);
									selectAdapter.updateItemUnselect(firstInfo);
								}
							}
							selectedInfos.add(info);
						}
					}
					pop_right_img
							.setImageResource(R.drawable.ic_dropmenu_selector);
				}
				// Goes through the overridden notifyDataSetChanged, so the n/3 counter updates as
				// well.
				selectedAdapter.notifyDataSetChanged();
			}
		});
		selected_list_view.setAdapter(selectedAdapter);
		// Shows the count of a selection seeded from the extra before any click happens.
		selectedAdapter.updateCount();
	}

	/**
	 * 判断是否存在于选择项中
	 */
	public boolean isContainsCodeinfo(CodeInfo info) {
		boolean result = false;
		if (info != null) {
			for (CodeInfo codeInfo : selectedInfos) {
				if (info.getCode().equals(codeInfo.getCode())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 已选择项中是否存在该节点的子节点
	 * 
	 * @param info
	 * @return 若存在，则为true
	 */
	public boolean isContainChild(CodeInfo info) {
		boolean result = false;
		if (info != null) {
			for (CodeInfo codeInfo : selectedInfos) {
				// The code may occur anywhere in a selected code, and an equal code also counts.
				if (codeInfo.getCode().contains(info.getCode())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 已选择项中是否存在该节点的父节点
	 * 
	 * @param info
	 * @return 存在则返回true,反之，false
	 */
	public boolean isContainParent(CodeInfo info) {
		boolean result = false;
		if (info != null) {
			for (CodeInfo codeInfo : selectedInfos) {
				// The reverse of isContainChild: true when a selected code occurs inside info's
				// code, including an equal one.
				if (info.getCode().contains(codeInfo.getCode())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 移除所选择项中根据子节点找的父节点
	 * 
	 * @param info
	 */
	public void removeParentByChild(CodeInfo info) {
		if (info != null) {
			CodeInfo tempInfo = null;
			for (CodeInfo codeInfo : selectedInfos) {
				// There is no break, so the last match wins when several selected codes occur in
				// info's code. Callers check isContainParent first, so a match exists.
				if (info.getCode().contains(codeInfo.getCode())) {
					tempInfo = codeInfo;
				}
			}
			selectAdapter.updateItemUnselect(tempInfo);
			selectedInfos.remove(tempInfo);
		}
	}

	/**
	 * 移除所选择，利用父节点获得子节点。 移除子节点
	 * 
	 * @param info
	 */
	public void removeChildrenByParent(CodeInfo info) {
		if (info != null) {
			ArrayList<CodeInfo> removeNodes = new ArrayList<CodeInfo>();
			for (CodeInfo codeInfo : selectedInfos) {
				if (codeInfo.getCode().contains(info.getCode())) {
					removeNodes.add(codeInfo);
				}
			}
			// Matches are collected first and then removed with removeAll, so the list is not
			// changed while it is iterated. Clearing check marks is left to the caller.
			selectedInfos.removeAll(removeNodes);
		}
	}

	@Override
	public void initData() {
		initJobTypeParentData();
	}

	public void setSelectedVisible(View v) {
		int visible = selected_list_view.getVisibility();
		// Clearing first stops any running rotation so the new one starts from its own start
		// angle.
		selected_arrow.clearAnimation();
		// Only GONE and VISIBLE are handled; an INVISIBLE list leaves both the list and the arrow
		// unchanged.
		if (visible == View.GONE) {
			selected_arrow.startAnimation(mRotateUpAnim);
			selected_list_view.setVisibility(View.VISIBLE);
		}

		if (visible == View.VISIBLE) {
			selected_arrow.startAnimation(mRotateDownAnim);
			selected_list_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the home button is forwarded to the base class; clicks on any other id are ignored
		// here.
		switch (v.getId()) {
		case R.id.Linear_above_toHome:
			super.onClick(v);
			break;
		}

	}

	/**************************Adapter************************************/
	public class ParentAdapter extends BaseAdapter {
		ArrayList<CodeInfo> datas = new ArrayList<CodeInfo>();

		public ArrayList<CodeInfo> getDatas() {
			return datas;
		}

		public void setDatas(ArrayList<CodeInfo> datas) {
			// Replaces the backing list by reference rather than copying it.
			this.datas = datas;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public CodeInfo getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CodeInfo info = datas.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(SelectJobType.this).inflate(
						R.layout.hr_popup_menu_item, null);
			}
			TextView title = (TextView) convertView
					.findViewById(R.id.popup_menu_title);
			title.setText(info.getCN());
			title.setSelected(true);
			convertView.setTag(convertView);
			// Re-applies the highlight on recycled rows and records the highlighted view, so the
			// click handler clears the right one.
			if (mParentTag == position) {
				convertView.setBackgroundResource(R.drawable.back_behind_list);
				behind_list_show.setTag(convertView);
			} else
				convertView.setBackgroundColor(Color.TRANSPARENT);
			// The last tag set on a parent row is its position.
			convertView.setTag(position);
			return convertView;
		}
	}

	public class SelectAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return selectInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// update view item
		public void updateItemUnselect(CodeInfo info) {
			// Finds only attached rows tagged with an equal CodeInfo; rows off screen get the
			// right mark later from getView.
			View itemView = select_list_view.findViewWithTag(info);
			if (itemView != null) {
				ImageView pop_right_img = (ImageView) itemView
						.findViewById(R.id.pop_right_img);
				pop_right_img.setImageBitmap(null);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CodeInfo info = selectInfos.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(SelectJobType.this).inflate(
						R.layout.hr_popup_menu_item, null);
			}
			TextView title = (TextView) convertView
					.findViewById(R.id.popup_menu_title);
			title.setText(info.getCN());
			title.setSelected(true);
			ImageView pop_right_img = (ImageView) convertView
					.findViewById(R.id.pop_right_img);
			// Reset before the loop because a recycled row may still show an old check mark.
			pop_right_img.setImageBitmap(null);
			for (CodeInfo info2 : selectedInfos) {
				if (info2.getCode().equals(info.getCode())) {
					pop_right_img
							.setImageResource(R.drawable.ic_dropmenu_selector);
				}
			}
			// Tagging with the CodeInfo lets the click handler and updateItemUnselect map rows
			// back to items.
			convertView.setTag(info);
			return convertView;
		}

	}

	public class SelectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return selectedInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 更新选择数量
		 */
		@Override
		public void notifyDataSetChanged() {
			// Every refresh also rewrites the counter, so callers need not update it separately.
			super.notifyDataSetChanged();
			updateCount();
		}

		public void updateCount() {
			// For example, two picks against the limit of three read 2/3.
			selected_count.setText(getCount() + "/" + selct_count);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final CodeInfo info = selectedInfos.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(SelectJobType.this).inflate(
						R.layout.hr_select_jobtype_item, null);
			}
			final TextView selectd_title = (TextView) convertView
					.findViewById(R.id.selected_text);
			selectd_title.setText(info.getCN());
			selectd_title.setSelected(true);
			ImageView delete_image = (ImageView) convertView
					.findViewById(R.id.delete_image);
			delete_image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Removes the exact object bound to this row, then clears its check in the
					// child list if that row is shown.
					selectedInfos.remove(info);
					notifyDataSetChanged();
					selectAdapter.updateItemUnselect(info);
				}
			});
			convertView.setTag(info);
			return convertView;
		}

	}

	public void initJobTypeParentData() {
		// 初始化父节点资料
		progressUtil.showLoadData();
		new Thread() {
			public void run() {
				// The network call runs on a worker thread, and every UI change from the callback
				// is posted back with runOnUiThread.
				Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK,
						SelectJobType.this, null, "http://3g.jobsite.example/",
						"Common.asmx", "GetParentFuntion", new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								String result = (String) data;
								// 网络错误
								if (result==null|| "-1".equals(result)) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil
													.showNetError(getApplicationContext());
										}
									});
									return;
								} else if ("0".equals(result)) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil
													.showNotData(getApplicationContext());
										}
									});
									return;
								}
								// The anonymous TypeToken subclass keeps the generic element type
								// so Gson can build CodeInfo items.
								final ArrayList<CodeInfo> parentInfos = (ArrayList<CodeInfo>) Webservice
										.loadObjectByJsonType(
												result,
												new TypeToken<ArrayList<CodeInfo>>() {
												});
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// After the parents are shown, the children of the first
										// parent are loaded, matching the initial mParentTag of 0.
										parentAdapter.setDatas(parentInfos);
										// 加载第一个资料
										initJobTypeChildData(parentInfos.get(0));
									}
								});
							}
						});
			};
		}.start();

	}

	/**
	 * 加载父节点下的子节点数据，优先使用缓存
	 * 
	 * @param parentInfo
	 */
	public void initJobTypeChildData(final CodeInfo parentInfo) {
		progressUtil.showLoadData();
		// A hit needs a soft reference that has not been cleared and a non-empty list; otherwise
		// the children are fetched again.
		SoftReference<ArrayList<CodeInfo>> cacheSoft = selectInfosCache
				.get(parentInfo.getCode());
		if (cacheSoft != null) {
			ArrayList<CodeInfo> cacheSelectInfos = cacheSoft.get();
			if (cacheSelectInfos != null && cacheSelectInfos.size() > 0) {
				progressUtil.dismiss();
				// The cached list object itself becomes selectInfos, so both refer to the same
				// list.
				selectInfos = cacheSelectInfos;
				selectAdapter.notifyDataSetChanged();
				return;
			}
		}

		new Thread() {
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				// The parent code is sent as the strCode parameter.
				params.add(new BasicNameValuePair("strCode", parentInfo
						.getCode()));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,
						SelectJobType.this, params, "http://3g.jobsite.example/",
						"Common.asmx", "GetSubFuntion", new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								String result = (String) data;
								if (result==null
										|| "-1".equals(result)) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil
													.showNetError(getApplicationContext());
										}
									});
									return;
								} else if ("0".equals(result)) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil
													.showNotData(getApplicationContext());
										}
									});
									return;
								}
								final ArrayList<CodeInfo> childInfos = (ArrayList<CodeInfo>) Webservice
										.loadObjectByJsonType(
												result,
												new TypeToken<ArrayList<CodeInfo>>() {
												});
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The cache and selectInfos are written on the UI thread,
										// the same thread where the click handler and the adapters
										// read them.
										selectInfosCache.put(
												parentInfo.getCode(),
												new SoftReference<ArrayList<CodeInfo>>(
														childInfos));
										selectInfos = childInfos;
										selectAdapter.notifyDataSetChanged();
									}
								});
							}
						});
			};
		}.start();
	}
}
