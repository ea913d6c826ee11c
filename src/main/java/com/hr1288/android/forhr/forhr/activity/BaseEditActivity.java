/*
 * Base class for edit screens that compare the edited model, superInfo, with a snapshot,
 * oldSuperInfo, before the screen closes. Subclasses hand both objects over through setSuperObject
 * and call initSuper once their layout is set; initSuper wires the title-bar back control and then
 * calls initControl. Both the back key and that control run checkChange. When nothing changed, the
 * screen finishes at once. Otherwise a dialog offers to save through doSaveData or to discard and
 * finish. The base doSaveData only shows a progress message and never calls the callback it
 * receives.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.SuperInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.Utils;

/**
 * 编辑基类
 *
 */
public abstract class BaseEditActivity extends BaseActivity {
	protected LayoutInflater inflater;
	protected SuperInfo superInfo;
	protected SuperInfo oldSuperInfo;
	protected boolean isUpdate=true;

	protected ProgressUtil progressUtil;
	protected TextView title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

	}
	/**
	 * Only makes the loading view visible.
	 */
	public void getData() {
		findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Must run after setContentView, because it looks up tab_title and tab_title_left; initControl
	 * runs last, after the title bar is wired.
	 */
	public void initSuper() {
		progressUtil=new ProgressUtil(this);
		inflater=LayoutInflater.from(this);
		title=(TextView) findViewById(R.id.tab_title);
		inflater.inflate(R.layout.back_view, (ViewGroup)findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new CallBack() {
			
			@Override
			public void callBack(String flag, Object data) {
                 // checkChange returns true when it has shown the save dialog, which then decides
                 // whether to finish; false means no changes, so finish now.
                 if(!checkChange(new CallBack() {
					
					@Override
					public void callBack(String flag, Object data) {
						
						finish();
					}
				})){
					finish();
				}
			}
		});
		initControl();
	}
	
	 public abstract void initControl();
	
	public abstract void doSave(View v);

	public abstract boolean setData();
	
	public void doSaveData(CallBack callBack) {
		progressUtil.show("请稍后,正在保存数据...");	
	}
	
	
	public void setSuperObject(SuperInfo superInfo,SuperInfo oldSuperInfo) {
		this.superInfo=superInfo;
		this.oldSuperInfo=oldSuperInfo;
	}
	
	public abstract void cloneObject(); 
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	if(keyCode == KeyEvent.KEYCODE_BACK) {
	    		if(!checkChange(new CallBack() {
					
					@Override
					public void callBack(String flag, Object data) {
						BaseEditActivity.this.finish();
						
					}
				})){
	    			finish();
	    		}
		    	return false;
	    	} else {
	    		return super.onKeyDown(keyCode, event);
	    	}
	    }
	 public boolean checkChange(final CallBack callBack) {
		 //为了防止有问题的 控件未触发事件,所有强制从控件重新取数据
		 setData();
		 // A null superInfo counts as unchanged; whether data changed depends entirely on
		 // SuperInfo.equals against the snapshot.
		 if(superInfo!=null&&!superInfo.equals(oldSuperInfo)){
			 
			 new AlertDialog.Builder(BaseEditActivity.this)
				.setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.tip_text).setMessage("数据已经改动，是否保存?")
			   .setPositiveButton(R.string.save_text,new DialogInterface.OnClickListener() {

	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                	// The callback passed in, which finishes the screen, goes to doSaveData.
	                	doSaveData(callBack);
	                }
	            }).setNegativeButton(R.string.cancel_text,new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    // Choosing cancel throws the edits away and closes the screen without
	                    // saving.
	                    dialog.cancel();
	                    finish();
	                }
	            })
	            .create().show();
			 return true;
		 }
		 return false;
	 }
}
