/*
 * Lets a logged-in company pick dates for an on-site recruitment session and submit them with a
 * job list. initData requests the dates and jobs for the jobGuidStr extra, fills the left menu's
 * date list through LeftDateAdapter, hands the jobs to a SubmitScene fragment and adds a submit
 * button to the title bar. Checked dates are recorded by position in the adapter's selected map,
 * and doSubmitScene joins them into one date string, posts it with company and job data, and greys
 * out the submitted dates on success. Network calls run on worker threads, with screen changes
 * posted to the UI thread.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.model.RecruitSceneTime;
import com.hr1288.android.forhr.forhr.model.SubmitSceneData;
import com.hr1288.android.forhr.forhr.model.SubmitSceneViewData;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Webservice;
import com.hr1288.android.forhr.forhr.view.SubmitScene;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SubmitSceneActivity extends BaseLoadActivity {

	protected List<RecruitSceneTime> leftDtas;
	protected LeftDateAdapter lvAdapter;
	private View right_menu_view;

	SubmitScene submitSceneFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initSlidingMenu() {
		setBehindContentView(R.layout.hr_behind_head_list);
		super.initSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);// 左右两侧都有菜单
		// The right-hand menu view is created here and kept in right_menu_view, which initControl
		// later hands to the fragment, so this method has to run before initControl.
		right_menu_view = LayoutInflater.from(this).inflate(R.layout.hr_edit_scene_jobinfo, null);
		slidingMenu.setSecondaryMenu(right_menu_view);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.right_shadow);
		
	}

	@Override
	public void initClass() {
	}

	@Override
	public void initControl() {
		super.initControl();
		behind_list_show.setBackgroundColor(getResources().getColor(R.color.soft_bg));
		behind_list_show.setVerticalScrollBarEnabled(false);
		behind_list_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Disabled rows, which are already-submitted dates, are skipped; on enabled rows
				// the checkbox carries tag 1001, so a tap anywhere on the row is routed to the
				// checkbox's own click listener.
				if(view.isEnabled()){
					view.findViewWithTag(1001).performClick();//实现点击复选框
				}
			}
		});
		
		submitSceneFragment = new SubmitScene();
		submitSceneFragment.setRightMenuView(right_menu_view);
	}

	@Override
	public void initData() {
		mAboveTitle.setText(R.string.scene_location);//设置外面的标题
		tv_behind_title.setText(R.string.select_date); //设置里面的标题
		
		leftDtas = new ArrayList<RecruitSceneTime>();
		RecruitSceneTime recruitSceneTime = new RecruitSceneTime();
		recruitSceneTime.setDateName("07月11日");
		recruitSceneTime.setMsg("[星期4]");
		leftDtas.add(recruitSceneTime);
		
		lvAdapter = new LeftDateAdapter();
		behind_list_show.setAdapter(lvAdapter);
		
		final String jobGuidStr = getIntent().getStringExtra("jobGuidStr");
		if(jobGuidStr==null){
			ToastUtil.show(this, R.string.select_scene_job_tip);//布置职位为空
		}else{
			new Thread(){
				@Override
				public void run() {
			        ArrayList<NameValuePair> arrayList = new ArrayList<NameValuePair>();//产生一个参数集合
			        // Company and service ids come from the shared LoginInfo; concatenating them
			        // with an empty string only turns them into text parameters.
			        arrayList.add(new BasicNameValuePair("companyid",""+LoginInfo.getLoginInfo().getCompanyID()));
				    arrayList.add(new BasicNameValuePair("customerServiceid",""+LoginInfo.getLoginInfo().getCustomerServiceID()));
				    arrayList.add(new BasicNameValuePair("jobpostid",""+jobGuidStr));
					Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, SubmitSceneActivity.this, arrayList,
							"http://tablet.jobsite.example/","SceneService.asmx","GetDateJoblist",new CallBack(){
								@Override
								public void callBack(String flag, Object data) {
									final String datas = (String)data;
									// "0" (no data) and "-1" (the request failed) show the failure
									// layout. A response that parses to null changes nothing on screen.
									if("0".equals(datas) || "-1".equals(datas)){
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												loadLayout.setVisibility(View.GONE);//设置进度条不显示
												loadFaillayout.setVisibility(View.VISIBLE);//显示加载错误布局
												if ("-1".equals(datas)) {
													ToastUtil.showNetError(SubmitSceneActivity.this);
												} else {
													ToastUtil.showNotData(SubmitSceneActivity.this);
												}
											}
										});
									}else{
										// Any other reply is parsed as SubmitSceneViewData; its
										// date list feeds the left menu and its job list becomes
										// the fragment's sceneJobInfos, which doSubmitScene later
										// sends back.
										final SubmitSceneViewData sceneData = (SubmitSceneViewData) Webservice.loadObjectByJsonString(datas,SubmitSceneViewData.class);//获取日期与职位情况
										if(sceneData!=null){
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													loadLayout.setVisibility(View.GONE);//设置进度条不显示
													loadFaillayout.setVisibility(View.GONE);//隐藏加载错误布局
													lvAdapter.appendToList(sceneData.getDateList());
													//将数据传入到fragment中
													submitSceneFragment.sceneJobInfos = sceneData.getJobList();
													addFragmentToCotent(submitSceneFragment);
													// The title bar's right area is cleared and given
													// one submit button, whose clicks go to onClick
													// below.
													above_rightcotent.removeAllViews();//移除视图
													Button submitScene = (Button) LayoutInflater.from(SubmitSceneActivity.this).inflate(R.layout.above_right_btn, null);
													submitScene.setText(R.string.submit_scene);
													submitScene.setOnClickListener(SubmitSceneActivity.this);//设置监听器
													above_rightcotent.addView(submitScene);
												}
											});
										}
									}
								}
						});
				};
			}.start();
		}		
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// The submit button added in initData reaches this case; ids other than the two listed are
		// ignored.
		case R.id.above_right_btn://提交场地
			doSubmitScene();
			break;
		case R.id.Linear_above_toHome://交给父类处理
			super.onClick(v);
			break;
		default:
			break;
		}
	}
	
	public void doSubmitScene(){
		// The adapter's own list and selection map are used directly, so the positions stored in
		// selected index straight into recruitSceneTimes.
		final ArrayList<RecruitSceneTime> recruitSceneTimes = lvAdapter.mList;//保留列表的内容	
		final HashMap<Integer, Boolean> selectedTime = lvAdapter.selected;
		if(!selectedTime.isEmpty()){//选择了日期
			Set<Map.Entry<Integer, Boolean>> selectedTimeSet = selectedTime.entrySet();
			//通过迭代器选择选中的值
			final ArrayList<String> submitDates = new ArrayList<String>();
			// Only entries whose value is true count. Example: with dates A, B, C and positions 0
			// and 2 checked, submitDates holds A and C, in the map's iteration order.
			for (Map.Entry<Integer, Boolean> e : selectedTimeSet) {
				if(e.getValue()){
					int p = e.getKey();//通过键获得相应的值
					String date = recruitSceneTimes.get(p).getDate();
					submitDates.add(date);
				}
			}
			
			// The map is non-empty here, but if none of its values is true nothing is sent and the
			// prompt is shown.
			if(submitDates.size()==0){
				ToastUtil.show(SubmitSceneActivity.this, R.string.please_select_submit_time);//请选择提交布置场地的时间
				return;
			}
			// The list's bracketed text is flattened to a plain comma list, so [A, C] becomes
			// "A,C"; removing spaces also strips any spaces inside the date strings themselves.
			final String submitDateStr = submitDates.toString().replace("[", "").replace("]", "").replace(" ", "");
			final ProgressUtil progressUtil = new ProgressUtil(SubmitSceneActivity.this);
			progressUtil.show(R.string.submiting_scene);//提交布置场地
			new Thread(){
				@Override
				public void run() {
					SubmitSceneData submitSceneData = new SubmitSceneData();
					submitSceneData.setPositionDate(submitDateStr);//设置时间集合
					// The job list is read from the fragment's sceneJobInfos field at the moment
					// the thread runs.
					submitSceneData.setJobPostList(submitSceneFragment.sceneJobInfos);//设置布置的职位集合
					submitSceneData.setCompanyGuid(LoginInfo.getLoginInfo().getCompanyGuid());//设置公司Guid
					submitSceneData.setCompanyName(LoginInfo.getLoginInfo().getCompanyName());//设置公司名称
					submitSceneData.setCompanyID(LoginInfo.getLoginInfo().getCompanyID());//设置公司ID
					submitSceneData.setServiceID(LoginInfo.getLoginInfo().getCustomerServiceID());//设置招聘专家的ID
					
					String submitSceneDataStr = new Gson().toJson(submitSceneData);
					
			        ArrayList<NameValuePair> arrayList = new ArrayList<NameValuePair>();//产生一个参数集合
					arrayList.add(new BasicNameValuePair("scenerecruitment",submitSceneDataStr));
					
					Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, SubmitSceneActivity.this, arrayList,
							"http://tablet.jobsite.example/","SceneService.asmx","SubmitSceneRecruitmentJoblist",new CallBack(){
								@Override
								public void callBack(String flag, Object data) {
									progressUtil.dismiss();//关闭弹出框
									final String dataStr = (String)data;
									// A null or "-1" reply counts as a network failure; any other
									// reply, whatever its text, is treated as success and shown to
									// the user as a toast.
									if(dataStr==null || "-1".equals(dataStr)){
										runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ToastUtil.showNetError(SubmitSceneActivity.this);//请检查网络设置
											}
										});
									}else{
										runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ToastUtil.show(SubmitSceneActivity.this, dataStr);
												//提交成功后，将已提交的时间设为不可用，同时修改信息
												for (Map.Entry<Integer, Boolean> e : selectedTimeSet) {
													if(e.getValue()){
														int p = e.getKey();//通过键获得相应的值
														RecruitSceneTime recruitSceneTime = recruitSceneTimes.get(p);
														recruitSceneTime.setIsOperate(false);//不可再选择
														recruitSceneTime.setMsg("已定");
													}
												}
												// Clearing the selection keeps the next submit from
												// resending these positions; the adapter then
												// redraws from the updated items.
												lvAdapter.selected.clear();
												lvAdapter.mList = recruitSceneTimes;
												lvAdapter.notifyDataSetChanged();//更新数据
											}
										});
									}
								}
						});
				}
			}.start();
		}else{
			// No request is sent when nothing is checked; the user gets the same prompt as for an
			// all-false selection, and showMenu is also called.
			ToastUtil.show(SubmitSceneActivity.this, R.string.please_select_submit_time);//请选择提交布置场地的时间
			showMenu();
			return;
		}
		
	
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {//右边菜单打开时拦截按键
		// While the right menu is open, every key-up is consumed here and never reaches the base
		// class, so keys such as back do not act on the screen behind it.
		if(slidingMenu.isSecondaryMenuShowing()){//右边的菜单的打开状态
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	
	/**
	 * @ClassName LeftDateAdapter
 	 * @Description 布置场地左边的日期的适配器
	 */
	public class LeftDateAdapter extends BaseAdapter{
	    /**
	     * mList holds the date rows; selected maps a row position to true for each checked row,
	     * and unchecking removes the entry instead of storing false.
	     */
	    ArrayList<RecruitSceneTime> mList = new ArrayList<RecruitSceneTime>();
	    @SuppressLint("UseSparseArrays")
		HashMap<Integer, Boolean> selected = new HashMap<Integer, Boolean>();
		
		public LeftDateAdapter(){
		}
		
		//清空数据
		@SuppressWarnings("unused")
		public void clearDatas(){
			mList.clear();
		}
		//添加数据
		public void appendToList(List<RecruitSceneTime> lists){
			// A null list is ignored; otherwise new dates are appended after existing ones, so
			// positions already stored in selected still point at the same items.
			if(lists!=null){
				mList.addAll(lists);
				this.notifyDataSetChanged();
			}
		}
		

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}
		
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			final RecruitSceneTime item = mList.get(position);
			if(convertView==null){
				convertView = LayoutInflater.from(SubmitSceneActivity.this).inflate(R.layout.hr_submit_date_item, null);
			}
			
			TextView dateTime = (TextView) convertView.findViewById(R.id.submit_date);
			dateTime.setText(item.getDateName());//从服务器上获得的时间
			TextView dateMsg = (TextView) convertView.findViewById(R.id.submit_msg);
			dateMsg.setText("["+item.getMsg()+"]");
			
			boolean IsOperate = item.isIsOperate();
			final ImageButton date_selected = (ImageButton) convertView.findViewById(R.id.date_selected);	
			// Rows for submitted dates are disabled and lose tag 1001 and their listener, so
			// neither the checkbox nor the row click can select them; a recycled view that was
			// enabled gets all of this reset here.
			if(!IsOperate){//选择了布置场地的时间置灰但是点击按钮不效果，同时复选框也不可用
				dateTime.setTextColor(getResources().getColor(R.color.bg_gray));//设置字体的颜色为灰色
				convertView.setEnabled(false);
				date_selected.setImageResource(R.drawable.checkbox_normal);
				date_selected.setTag(null);
				date_selected.setOnClickListener(null);
			}else{//没有选择
				convertView.setEnabled(true);//可用，可以选中
				dateTime.setTextColor(getResources().getColor(R.color.black));//设置字体的颜色为黑色
				// Because views are recycled, the checkbox image is set from selected for this
				// position in both branches rather than kept from the view's previous row.
				date_selected.setTag(1001);
				Boolean checked = selected.get(position);
				if (checked != null && checked==true) {
					if (checked) {
						date_selected.setImageResource(R.drawable.checkbox_focus);
					}
				} else {
					date_selected.setImageResource(R.drawable.checkbox_normal);
				}

				// The listener captures this row's position, so toggling updates selected for the
				// item shown now; a fresh listener replaces the old one on every bind.
				date_selected.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Boolean checked = selected.get(position);
						if (checked != null && checked == true) {// 已经选中了
							selected.remove(position);
							date_selected.setImageResource(R.drawable.checkbox_normal);
						} else {// 没有选中
							selected.put(position, true);
							date_selected.setImageResource(R.drawable.checkbox_focus);
						}
					}
				});
			}
			
			return convertView;
		}
	}
	
}
