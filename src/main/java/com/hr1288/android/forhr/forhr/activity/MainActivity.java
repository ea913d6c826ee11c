/*
 * Runs the main screen: a sliding left menu of nine rows, where each row position selects one
 * content fragment for the main area. initLeftData builds one map per row (title, normal icon,
 * selected icon, header icon). The adapter draws the rows, and the item-click listener restyles
 * the old and new rows, updates the header, then calls goFragment with the position. mTag holds
 * the highlighted position and isFourTip whether the tips fragment is shown; the back key uses
 * both. Search choices return through onActivityResult to one of two talent fragments.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.model.SearchConditionModel;
import com.hr1288.android.forhr.forhr.model.SearchSelectedArgs;
import com.hr1288.android.forhr.forhr.util.AsyncImageLoader;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forhr.util.PreferencesUtil;
import com.hr1288.android.forhr.forhr.util.RecruitInfoMgrUtil;
import com.hr1288.android.forhr.forhr.util.SceneHistoryUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.view.BaseTalentsMgr;
import com.hr1288.android.forhr.forhr.view.CompanyMsgMgr;
import com.hr1288.android.forhr.forhr.view.CreateQR;
import com.hr1288.android.forhr.forhr.view.EtTalentsMgr;
import com.hr1288.android.forhr.forhr.view.FourTip;
import com.hr1288.android.forhr.forhr.view.FreshGraduate;
import com.hr1288.android.forhr.forhr.view.Other_Function;
import com.hr1288.android.forhr.forhr.view.RecruitInfoMgr;
import com.hr1288.android.forhr.forhr.view.SceneHistory;
import com.hr1288.android.forhr.forhr.view.Unemployment;
import com.hr1288.android.forhr.forhr.view.XdTalentsMgr;
import com.hr1288.android.forhr.forhr.widget.CustomButton;
import com.hr1288.android.forhr.forjob.activity.CaptureActivity;
import com.hr1288.android.forhr.map.LoactionInfo;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseLoadActivity {

	/**
	 * 菜单项
	 * SceneMgr:现场人事管理 
	 * SceneHistory:历史现场人事
	 */
	public enum LeftItem {
		SceneMgr, SceneHistory;
	}
	
	/**
	 * Keys into each row map: the title text, the normal icon, the icon for the selected row, and
	 * the icon shown in the header when that row is active.
	 */
	private final String LIST_TEXT = "text";
	private final String LIST_IMAGEVIEW0 = "img0";
	private final String LIST_IMAGEVIEW1 = "img1";
	private final String LIST_IMAGEVIEW2 = "img2";
	
	private FourTip fourTip;
	public CompanyMsgMgr compantMsgMgr;
	private RecruitInfoMgr sceneMgrFragment;
	private SceneHistory sceneHistoryFragment;
	private EtTalentsMgr etTalentsMgr;
	private XdTalentsMgr xdTalentsMgr;
	private FreshGraduate freshGraduate;
	private Unemployment unemployment;
	public CreateQR createQR;
	CaptureActivity captureActivity;
	public Other_Function other_Function;
	private LoactionInfo locationInfo;
	
	private CustomButton cbFeedback;
	private CustomButton cbAbout;
	private ImageButton add_jobinfo_imgbtn;
	/**
	 * Row order is the position contract with goFragment: index 0 is the tips view and index 8 is
	 * other functions, so reordering rows here means reordering those cases too.
	 */
	protected List<Map<String, Object>> leftDtas;
	protected BaseAdapter lvAdapter;
	/**
	 * Counts back presses inside the three-second exit window; a timer task started on the first
	 * press resets it to 0.
	 */
	int keyBackClickCount = 0;
	
	public RecruitInfoMgrUtil sceneJobInfoUtil;
	public SceneHistoryUtil sceneHistoryUtil;
	
	/**
	 * Position of the highlighted menu row; it starts at 0 to match the tips fragment shown in
	 * onCreate.
	 */
	private int mTag = 0;
	/**
	 * True only while goFragment's case 0 content is showing; onKeyDown reads it together with
	 * mTag.
	 */
	private boolean isFourTip = true;

	/**
	 * One shared loader is handed to the four talent fragments in goFragment, and its images are
	 * released in onDestroy.
	 */
	AsyncImageLoader imageLoader = AsyncImageLoader.getInstance();
	
	public void onDestroy() {
		Log.d(getClass().getName(), "onDestroy");
		
		// Frees the loader's cached images before the activity is torn down.
		gcImage();
        super.onDestroy(); 
        
    }
	public void gcImage(){
		imageLoader.gcImage();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 目前我们默认在Wi-Fi接入情况下才进行自动提醒。如需要在其他网络环境下进行更新自动提醒，则请添加该行代码
		UmengUpdateAgent.update(MainActivity.this);
		
		/** 设置默认显示Fragment */
		addFragmentToCotent(fourTip);// 默认显示结果
		
		// 首次进入时自动展开左菜单
		Linear_above_toHome.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// While the stored flag is false, the menu opens once after a one-second delay and
				// the flag is saved as true, so later launches skip the automatic opening.
				boolean isFirstMain = PreferencesUtil.readBoolean(MainActivity.this, "isFirstMain");
				if(!isFirstMain) {
					showMenu();
					PreferencesUtil.addBoolean(MainActivity.this, "isFirstMain", true);
				}
			}
		}, 1000);
		
	}
	@Override
	public void initClass() {
		
		sceneJobInfoUtil = new RecruitInfoMgrUtil();
		
		sceneHistoryUtil = new SceneHistoryUtil();
		
	}

	@Override
	public void initSlidingMenu() {
		// Supplies the menu layout before the base class continues its sliding-menu setup.
		setBehindContentView(R.layout.hr_behind_slidingmenu);
		super.initSlidingMenu();
	}

	public void initControl() {
		super.initControl();
		
		// Both buttons live in the menu layout and send their clicks to this activity's onClick.
		cbFeedback = (CustomButton) findViewById(R.id.cbFeedback);
        cbFeedback.setOnClickListener(this);
        
        cbAbout = (CustomButton) findViewById(R.id.cbAbout);
        cbAbout.setOnClickListener(this);
		
		// Each content fragment is created once here, and goFragment reattaches the same instance
		// every time its row is chosen.
		sceneMgrFragment = new RecruitInfoMgr(this);
		sceneHistoryFragment = new SceneHistory(); 
		etTalentsMgr = new EtTalentsMgr();
		compantMsgMgr = new CompanyMsgMgr();
		fourTip = new FourTip(this);
		other_Function  = new Other_Function();
		createQR = new CreateQR();
		xdTalentsMgr = new XdTalentsMgr();
		freshGraduate = new FreshGraduate();
		unemployment = new Unemployment();
		
	}
	
	/* 设置标题头 */
	public void setTitle(String title){
		// Writes into the custom header text view, not the window title.
		mAboveTitle.setText(title);
		
	}
	
	@Override
	public void initData() {
		// The default header title and icon match row 0, the tips entry.
		mAboveTitle.setText(R.string.fourTip);// 设置默认头标题
		tv_above_image.setImageResource(R.drawable.tip_3); // 设置第一个左菜单图片
		initLeftData();//得到左菜单的对应行的数据
		/* 自定适配器 */

		Log.d("能否获得焦点..........",behind_list_show.requestFocus()+"");
		
		
		// The adapter binds only the title and normal icon; getView then overrides the icon,
		// colour and background per row.
		lvAdapter = new SimpleAdapter(this, leftDtas, R.layout.behind_list_item, new String[] { LIST_TEXT, LIST_IMAGEVIEW0 }, new int[] { R.id.textview_behind_title, R.id.imageview_behind_icon }) {

			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				
				Map<String, Object> map = leftDtas.get(position);
				ImageView imageView = (ImageView) view.findViewById(R.id.imageview_behind_icon);
				
				TextView textView = (TextView) view.findViewById(R.id.textview_behind_title);
				
				// Rows are recycled through convertView, so each branch must set every style:
				// otherwise a reused row would keep the selected look. The selected row is also
				// stored as the list's tag so the click handler can reset it later.
				if(position == mTag) {
					
					view.setBackgroundResource(R.drawable.back_behind_list);
					behind_list_show.setTag(view);
					
					imageView.setImageResource((Integer) map.get(LIST_IMAGEVIEW1));
					
					textView.setTextColor(getResources().getColor(R.color.left_item_text_color));
					
				} else {		
					
					view.setBackgroundColor(Color.TRANSPARENT);
					
					imageView.setImageResource((Integer) map.get(LIST_IMAGEVIEW0));
					
					textView.setTextColor(getResources().getColor(R.color.black));
					
				}
				
				// The row's position is kept in its own tag; the click handler reads it to find
				// that row's map when unselecting it.
				view.setTag(position);
				
				
				return view;
			}

		};
		
		behind_list_show.setAdapter(lvAdapter); //设置菜单界面的适配器
		
		
		
		behind_list_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {   //左菜单界面的单击事件
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,  long id) {
				
				
				/***设置到焦点选中哪个界面*/
				showContent();
				// The list tag holds the row view last highlighted. showContent has already closed
				// the menu, so tapping the current row only closes the menu and does not reload
				// the fragment.
				if(behind_list_show.getTag() != null) {
					
					View selectedView = (View) behind_list_show.getTag();
					if(selectedView == view) {//如果选中的点击的是已经点击的 则立即返回
						return;
					}
					selectedView.setBackgroundColor(Color.TRANSPARENT);
					
					// The position stored in the old row's tag finds its map, so the row can get
					// back its normal icon.
					Map<String, Object> map = leftDtas.get((Integer) selectedView.getTag());
					ImageView imageView = (ImageView) selectedView.findViewById(R.id.imageview_behind_icon);
					imageView.setImageResource( (Integer) map.get(LIST_IMAGEVIEW0));
					
					TextView textView = (TextView) selectedView.findViewById(R.id.textview_behind_title);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
				
				// mTag is updated first so that any later getView call draws the highlight on the
				// new row.
				mTag = position;
				
				Map<String, Object> map = leftDtas.get(position);
				String curTitle = (String) map.get(LIST_TEXT);//得到相应的title
				mAboveTitle.setText(curTitle);//设置标题
				// The header shows the third icon of the chosen row, which is a different drawable
				// from the selected list icon.
				tv_above_image.setImageResource((Integer) map.get(LIST_IMAGEVIEW2));//设置头图标
				
				ImageView imageView = (ImageView) view.findViewById(R.id.imageview_behind_icon);
				imageView.setImageResource((Integer) map.get(LIST_IMAGEVIEW1));//选择的图标改变
				
				TextView textView = (TextView) view.findViewById(R.id.textview_behind_title);
				textView.setTextColor(getResources().getColor(R.color.left_item_text_color));//选择的文字变色
				
				behind_list_show.setTag(view);
				view.setBackgroundResource(R.drawable.back_behind_list);//设置选中的背景图
					
				// The content swap happens last, after all list and header styling is done.
				goFragment(position);
				
			}
		});
		
	}
	/**
	 * Maps a menu position to its fragment: 0 tips, 1 scene management, 2 and 3 the two talent
	 * lists, 4 history, 5 company info, 6 fresh graduates, 7 unemployment, 8 other functions. Any
	 * other value changes nothing. Each case clears the header's right-hand area, and only case 1
	 * puts a button back there.
	 */
	public void goFragment( int position ){
		switch (position) {
			case 0:
				above_rightcotent.removeAllViews();
				addFragmentToCotent(fourTip);
				isFourTip = true;
				break;
			case 1:
				above_rightcotent.removeAllViews();
				addFragmentToCotent(sceneMgrFragment);
				inflateAddJobinfoBtn();
				isFourTip = false;
				break;
			case 2:
				above_rightcotent.removeAllViews();
				// The talent fragments get the shared image loader before they are attached.
				etTalentsMgr.setimageLoader(imageLoader);
				addFragmentToCotent(etTalentsMgr);
				isFourTip = false;
				break;
			case 3:
				above_rightcotent.removeAllViews();
				xdTalentsMgr.setimageLoader(imageLoader);
				addFragmentToCotent(xdTalentsMgr);				
				isFourTip = false;
				break;
			case 4:
				above_rightcotent.removeAllViews();
				addFragmentToCotent(sceneHistoryFragment);
				isFourTip = false;
				break;
			case 5:
				above_rightcotent.removeAllViews();
				addFragmentToCotent(compantMsgMgr);
				isFourTip = false;
				break;
			case 6:
				above_rightcotent.removeAllViews();
				freshGraduate.setimageLoader(imageLoader);
				addFragmentToCotent(freshGraduate);
				isFourTip = false;
				break;
			case 7:
				above_rightcotent.removeAllViews();
				unemployment.setimageLoader(imageLoader);
				addFragmentToCotent(unemployment);
				isFourTip = false;			
				break;
			case 8:
				above_rightcotent.removeAllViews();
				addFragmentToCotent(other_Function);
				isFourTip = false;	
				break;
		}
	}
	/**
	 * 加入职位信息按钮
	 */
	public void inflateAddJobinfoBtn() {
		// The add button is inflated once and cached, and its clicks go to the scene management
		// fragment.
		if (add_jobinfo_imgbtn == null) {
			add_jobinfo_imgbtn = (ImageButton) LayoutInflater.from(this)
					.inflate(R.layout.above_right_imgbtn, null);
			add_jobinfo_imgbtn.setImageResource(R.drawable.title_icon_add_u);
			add_jobinfo_imgbtn.setOnClickListener(sceneMgrFragment);
		}
		// The container is cleared first because the cached button may still be inside it, and
		// adding a view that already has a parent throws IllegalStateException.
		above_rightcotent.removeAllViews();
		above_rightcotent.addView(add_jobinfo_imgbtn);
	}

	/**
	 * 初始左菜单中的各个栏目数值
	 */
	private void initLeftData() {
		// Builds nine rows in menu order. Icon values are drawable ids boxed as Integer, and the
		// adapter and click handler cast them back.
		leftDtas = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put(LIST_TEXT, getResources().getString(R.string.fourTip));//得到相应的标题
		map.put(LIST_IMAGEVIEW0, R.drawable.tip_1);
		map.put(LIST_IMAGEVIEW1, R.drawable.tip_2);// 改变图片 选中后
		map.put(LIST_IMAGEVIEW2, R.drawable.tip_3);
		leftDtas.add(map);//add储存到数组中
		
		
		Map<String, Object> map1 = new HashMap<String, Object>();//现场人事
		
		map1.put(LIST_TEXT, getResources().getString( R.string.scene_mgr));
		map1.put(LIST_IMAGEVIEW0, R.drawable.ic_dwmgr_wsdw0);//初始状态图片
		map1.put(LIST_IMAGEVIEW1, R.drawable.ic_dwmgr_wsdw1);// 改变图片 选中后
		map1.put(LIST_IMAGEVIEW2, R.drawable.ic_dwmgr_wsdw2);
		leftDtas.add(map1);

		Map<String, Object> map2 = new HashMap<String, Object>();;//求职者
		
		map2.put(LIST_TEXT, getResources().getString(R.string.et_talents_mgr));
		map2.put(LIST_IMAGEVIEW0, R.drawable.ic_left_et0);
		map2.put(LIST_IMAGEVIEW1, R.drawable.ic_left_et1);
		map2.put(LIST_IMAGEVIEW2, R.drawable.ic_left_et2);
		leftDtas.add(map2);
			
		Map<String, Object> map3 = new HashMap<String, Object>();;//求职者
		
		map3.put(LIST_TEXT, getResources().getString(R.string.xd_talents_mgr));
		map3.put(LIST_IMAGEVIEW0, R.drawable.ic_left_xd0);//初始化图片
		map3.put(LIST_IMAGEVIEW1, R.drawable.ic_left_xd1);//选择后
		map3.put(LIST_IMAGEVIEW2, R.drawable.ic_left_xd2);
		leftDtas.add(map3);
		
		Map<String, Object> map4 = new HashMap<String, Object>();// 历史现场
		
		map4.put(LIST_TEXT, getResources().getString(R.string.scene_history));
		map4.put(LIST_IMAGEVIEW0, R.drawable.ic_dwmgr_lsdw0);//初始化图片
		map4.put(LIST_IMAGEVIEW1, R.drawable.ic_dwmgr_lsdw1);//选择后
		map4.put(LIST_IMAGEVIEW2, R.drawable.ic_dwmgr_lsdw2);
		leftDtas.add(map4);
		
		Map<String, Object> map5 = new HashMap<String, Object>();//公司信息管理
		
		map5.put(LIST_TEXT, getResources().getString( R.string.company_msg_mgr));
		map5.put(LIST_IMAGEVIEW0, R.drawable.ic_left_gsxx0);
		map5.put(LIST_IMAGEVIEW1, R.drawable.ic_left_gsxx1);
		map5.put(LIST_IMAGEVIEW2, R.drawable.ic_left_gsxx2);
		leftDtas.add(map5);
		
		Map<String, Object> map6 = new HashMap<String, Object>();//应届毕业生
		
		map6.put(LIST_TEXT, getResources().getString( R.string.text_1));
		map6.put(LIST_IMAGEVIEW0, R.drawable.freshgraduate_ico0);
		map6.put(LIST_IMAGEVIEW1, R.drawable.freshgraduate_ico1);
		map6.put(LIST_IMAGEVIEW2, R.drawable.freshgraduate_ico2);
		leftDtas.add(map6);
		
		Map<String, Object> map7 = new HashMap<String, Object>();
		
		map7.put(LIST_TEXT, getResources().getString( R.string.text_2));
		map7.put(LIST_IMAGEVIEW0, R.drawable.unemployment_ico0);
		map7.put(LIST_IMAGEVIEW1, R.drawable.unemployment_ico1);
		map7.put(LIST_IMAGEVIEW2, R.drawable.unemployment_ico2);
		leftDtas.add(map7);
		
		Map<String, Object> map8 = new HashMap<String, Object>();//其他功能
		
		map8.put(LIST_TEXT, getResources().getString( R.string.other_function));
		map8.put(LIST_IMAGEVIEW0, R.drawable.more_function_0);
		map8.put(LIST_IMAGEVIEW1, R.drawable.more_function_1);
		map8.put(LIST_IMAGEVIEW2, R.drawable.more_function_2);
		leftDtas.add(map8);
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Header home taps keep the base class behaviour.
		case R.id.Linear_above_toHome:
			super.onClick(v);
			break;
		case R.id.cbFeedback:
			FeedbackAgent agent = new FeedbackAgent(this);
			agent.startFeedbackActivity();
			break;
		case R.id.cbAbout:
			// Opens the in-app web page screen, which reads the "title" and "url" extras set here.
			Intent intent = new Intent(this, NavigateUrl.class);
			intent.putExtra("title", getString(R.string.about_us_text));
			intent.putExtra("url", "http://m.jobsite.example/AndroidWeb/about_us.html");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public void onResume() {
		super.onResume();
		Log.d(getClass().getName(), "onResume");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(getClass().getName(), "onActivityResult");
		// Only search-condition results that carry data are handled, so a result with null data
		// changes nothing.
		if (null != data) {
			switch (requestCode) {
			case Constants.select_searchcondition_req_code:
				SearchConditionModel condiModel = (SearchConditionModel) data.getSerializableExtra("SearchConditionModel");
				SearchSelectedArgs selectedArgs = (SearchSelectedArgs) data.getSerializableExtra("SearchSelectedArgs");
				// If the flag is missing it defaults to true, so the result goes to etTalentsMgr.
				// Only the xd target is marked with isToSearchCondition.
				boolean isEtSearch = data.getBooleanExtra("isEtSearch", true);
				BaseTalentsMgr searchMgr = etTalentsMgr;
				if(!isEtSearch) {
					searchMgr = xdTalentsMgr;
					xdTalentsMgr.isToSearchCondition = true;
				}
				
				// Null models are skipped, so the target fragment keeps its previous condition or
				// arguments.
				if(condiModel != null) {
					searchMgr.setSearchConditionModel(condiModel);
				}
				if(selectedArgs != null) {
					searchMgr.setSearchSelectedArgs(selectedArgs);
				}
				break;

			}
		} 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFlag = true;
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// goFragment is public, so content can change without mTag moving. With row 0 still
			// selected but other content showing, back returns to the tips view instead of
			// starting the exit sequence.
			if(mTag == 0 && !isFourTip) {
				goFragment(mTag);
				return isFlag;
			}
			// 3秒内再按一次返回键退出
			switch (keyBackClickCount++) {
			case 0:
				ToastUtil.show(this, R.string.press_again_exit);
				// The task cancels its own timer, so the timer's thread ends after one run.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						keyBackClickCount = 0 ;
						timer.cancel();
					}
				}, 3000);
				if(!slidingMenu.isMenuShowing()) {
					Linear_above_toHome.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							// The menu state is checked again when the delayed task runs, because
							// it may have opened within the 100 ms.
							if(!slidingMenu.isMenuShowing()) {
								showMenu();
							}
						}
					}, 100);
				}
				
				return isFlag;
			case 1:
				showContent();
				// Clears the login info and the application's resources before the key goes to the
				// superclass.
				LoginInfo.setLoginInfo(null);
				Hr1288Application.delRes();
				return super.onKeyDown(keyCode, event);
			
			}
		}
		
		// Keys other than back go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
