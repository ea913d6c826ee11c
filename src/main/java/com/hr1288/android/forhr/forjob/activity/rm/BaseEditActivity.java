/*
 * Base class for the resume editors. A subclass calls initSuper after setContentView to add the
 * back and save views to the title bar. Both the title-bar back view and the hardware back key go
 * through back. back finishes at once when checkChange reports no change; otherwise only the
 * CallBack given to checkChange can finish. getData and doSaveData only show the loading layer or
 * the save progress, and subclasses add the actual work.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.util.Utils;

/**
 * 简历编辑基类: 标题栏的返回和保存按钮、加载层、保存进度；有改动时返回先问是否保存
 */
public abstract class BaseEditActivity extends UmengActivity {

	protected LayoutInflater inflater;
	protected ProgressUtil progressUtil;
	protected TextView title;

	/**
	 * setContentView 之后调用
	 */
	public void initSuper() {
		progressUtil = new ProgressUtil(this);
		inflater = LayoutInflater.from(this);
		title = (TextView) findViewById(R.id.tab_title);
		// The content layout must contain tab_title, tab_title_left and tab_title_right, or these
		// lookups find no view.
		inflater.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		inflater.inflate(R.layout.forjob_save_rm_banner, (ViewGroup) findViewById(R.id.tab_title_right));
		Utils.goBack(getWindow().getDecorView(), new GoBack() {
			@Override
			public void goBack() {
				back();
			}
		});
	}

	/**
	 * 显示加载层(R.id.list_load_layout)，子类加载完后隐藏
	 */
	public void getData() {
		findViewById(R.id.list_load_layout).setVisibility(View.VISIBLE);
	}

	/**
	 * 有改动时询问是否保存并返回 true，否则返回 false
	 */
	public abstract boolean checkChange(CallBack callBack);

	public abstract boolean setData(Object object);

	public abstract void doSaveRm(View view);

	public abstract void cloneObject();

	public void doSaveData(CallBack callBack) {
		progressUtil.show("请稍后,正在保存数据...");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key stops the default finish, which would skip the unsaved-change
		// check.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	void back() {
		// When checkChange returns true this method does not finish; closing the screen is left to
		// the callback.
		if (!checkChange(new CallBack() {
			@Override
			public void callBack() {
				finish();
			}
		})) {
			finish();
		}
	}
}
