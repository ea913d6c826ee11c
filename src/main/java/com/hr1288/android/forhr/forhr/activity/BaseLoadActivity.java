/*
 * Base class for screens built on a sliding side menu. onCreate picks the layout, using a separate
 * one for SelectJobType. It then configures the menu and binds the shared title and loading views,
 * and only after that calls the subclass hooks initClass and initData, in that order, so those
 * hooks can use the bound fields. Main content is swapped by putting fragments into the
 * above_content container. Both the title-bar home control and the menu key toggle the side menu.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 *加载Activity基类
 *
 */
public abstract class BaseLoadActivity extends SlidingFragmentActivity implements View.OnClickListener {
	/**
	 * The container every fragment is put into by addFragmentToCotent.
	 */
	protected final int Above_Content_Layout_ID=R.id.above_content;
	protected LinearLayout  above_rightcotent;
   
	protected TextView mAboveTitle;
	protected ImageView tv_above_image;
	protected View Linear_above_toHome;
	protected TextView tv_behind_title;
	protected ListView behind_list_show;
	protected LinearLayout loadLayout;
	protected LinearLayout loadFaillayout;
	protected SlidingMenu slidingMenu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same SelectJobType test is repeated in initControl to choose which side-menu list is
		// shown.
		if(this instanceof SelectJobType){
			setContentView(R.layout.hr_above_select_jobtype);
		}else{
		    setContentView(R.layout.above_slidingmenu);
		}
		initSlidingMenu();
		initControl();
		initClass();
		initData();
	}
	
	public LinearLayout getAbove_rightcotent() {
		return above_rightcotent;
	}
	public abstract void initClass();

	public abstract void initData();

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch(id){
		case R.id.Linear_above_toHome ://切换侧滑菜单
			toggle();
			break;
		}
	}
	 public void initSlidingMenu(){
		//初始化滑动页面布局
		slidingMenu=getSlidingMenu();
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset); 
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowDrawable(R.drawable.shadow);  		
		slidingMenu.setBehindScrollScale(0.0f);
	}
	 public void initControl(){
		 //初始化控件
		 tv_behind_title=(TextView) findViewById(R.id.tv_behind_title);
		 loadLayout=(LinearLayout) findViewById(R.id.view_loading);
		 loadFaillayout=(LinearLayout) findViewById(R.id.view_load_fail);
		 mAboveTitle=(TextView) findViewById(R.id.tv_above_title);
		 tv_above_image=(ImageView) findViewById(R.id.tv_above_image);
		 Linear_above_toHome=findViewById(R.id.Linear_above_toHome);
		 // Clicks on the home control go to onClick, which toggles the menu.
		 Linear_above_toHome.setOnClickListener(this);
		 above_rightcotent=(LinearLayout) findViewById(R.id.above_rightContent);
		 // Both lists are looked up in the chosen layout; SelectJobType shows behind_list_show and
		 // hides behind_list_show_home, all other screens do the reverse, and the field always
		 // points at the visible one.
		 if(this instanceof SelectJobType){
			 behind_list_show=(ListView) findViewById(R.id.behind_list_show);
			 behind_list_show.setVisibility(View.VISIBLE);
			 findViewById(R.id.behind_list_show_home).setVisibility(View.GONE);
		 }else {
			 behind_list_show=(ListView) findViewById(R.id.behind_list_show_home);
			 behind_list_show.setVisibility(View.VISIBLE);
			 findViewById(R.id.behind_list_show).setVisibility(View.GONE);


		}
	 }
	 /**
	  * Starts the given activity class with no extras and leaves this one running.
	  */
	 public void loadActivity(Class<?> clazz){
		 Intent intent=new Intent(this,clazz);
		 startActivity(intent);
	 }
	 public void addFragmentToCotent(Fragment fragment){
		 FragmentManager fm =  getSupportFragmentManager();
		 FragmentTransaction ft = fm.beginTransaction();
		 ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
		 // replace removes whatever fragment is currently in the container before adding the new
		 // one, with a fade between them.
		 ft.replace(Above_Content_Layout_ID, fragment);
		 // commit is applied later, not at once, and throws IllegalStateException if called after
		 // the activity has saved its state.
		 ft.commit();
	 }
	 public void removeFragmentFromeCotent(Fragment fragment){
		 FragmentManager fm =  getSupportFragmentManager();
		 FragmentTransaction ft = fm.beginTransaction();
		 // Removes the given fragment directly, with no animation, and leaves the container empty.
		 ft.remove(fragment);
		 ft.commit();
	 }
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if(keyCode==KeyEvent.KEYCODE_MENU){
				// The menu key toggles the side menu but is still passed on to the default
				// handling, so it is not consumed here.
				toggle();

			}
			return super.onKeyDown(keyCode, event);

		}
}
