/*
 * Shows four tutorial tiles for the job-hunting steps. Tapping a tile opens the résumé home, job
 * search, application records or notifications screen and records the tile number in location.
 * When the user returns, onResume switches that tile to its "_2" background; tiles changed earlier
 * keep theirs. The static tutorial field holds the most recently created instance, returned by
 * getTutorial.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.rm.ResumeHome;
import com.hr1288.android.forhr.forjob.util.Utils;

public class Tutorial extends UmengActivity implements View.OnClickListener {

	//获得本界面对象
	public static Tutorial tutorial;
			 
    private ImageView tip_01, tip_02, tip_03, tip_04;
    
    
    //背景切换标记
    private int location = 0;
    
    public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	LayoutInflater inflater;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.forjob_tutorial);
        
        inflater = LayoutInflater.from(this);
    	//back按钮
        inflater.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
        //返回按钮
        Utils.goBack(this.getWindow().getDecorView(), new GoBack() {
        	
        	@Override
        	public void goBack() {
        		finish();
        	}
        });
        //设置标题
        TextView tabtitle = (TextView) findViewById(R.id.tab_title);
        tabtitle.setText("求职四步");
    	
        tip_01 = (ImageView) findViewById(R.id.tip_01);
        tip_02 = (ImageView) findViewById(R.id.tip_02);
        tip_03 = (ImageView) findViewById(R.id.tip_03);
        tip_04 = (ImageView) findViewById(R.id.tip_04);
        
        tip_01.setOnClickListener(this);
        tip_02.setOnClickListener(this);
        tip_03.setOnClickListener(this);
        tip_04.setOnClickListener(this);
        
        // Published only after the views are wired, so getTutorial callers see a ready screen.
        tutorial = this;
    }
	
    public static Tutorial getTutorial() {
		return tutorial;
	}

	//点击事件
	public void onClick(View v) {
		// All four registered views match a case below, so the intent always has a target.
		Intent intent = new Intent();
		
		switch(v.getId()){
    	case R.id.tip_01:
    		intent.setClass(this, ResumeHome.class);
    		
    		setLocation(1);
    		break;
    	case R.id.tip_02:
    		intent.setClass(this, JobSearchActivity.class);
    		
    		setLocation(2);
    		break;
    	case R.id.tip_03:
    		intent.setClass(this, ApplyRecordActivity.class);
    		
    		setLocation(3);
    		break;
    	case R.id.tip_04:
    		intent.setClass(this, NotifyActivity.class);
    		setLocation(4);
    		break;
    }
    startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// On the first resume location is 0 and no background changes.
		switch (getLocation()) {
		case 1:
			tip_01.setBackgroundResource(R.drawable.tutorial_01_2);
			break;
		case 2:
			tip_02.setBackgroundResource(R.drawable.tutorial_02_2);
			break;
		case 3:
			tip_03.setBackgroundResource(R.drawable.tutorial_03_2);
			break;
		case 4:
			tip_04.setBackgroundResource(R.drawable.tutorial_04_2);
			break;
		default:
			break;
		}
	}
	
	private void setTipBG(){
		
	}
}
