/*
 * Wraps one cancelable LoadDialog for an activity and shows it with a message text or a string
 * resource. The type field records which indicator is showing: show sets it to 1 so dismiss closes
 * the dialog, while type 0 makes dismiss hide pLayout when it is set.
 */
package com.hr1288.android.forhr.forhr.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.view.LoadDialog;

public class ProgressUtil {
	int type = 0;
	private LoadDialog loadDialog;
	Activity activity;

	public ProgressUtil(Activity activity) {
		this.activity = activity;
		if(loadDialog==null){
		loadDialog = new LoadDialog(activity,R.style.loadDialog);
		// Cancelable, so the back key can close the dialog without dismiss being called.
		loadDialog.setCancelable(true);
		}
	}

	LinearLayout pLayout;

	public void showLoadData() {
		show("正在加载...");

	}

	public void showSend() {
		show("正在发送请求...");
	}

	public void showOping() {
		show("正在执行操作...");
	}

	/**
	 * 显示窗口
	 * 
	 * @param content
	 */
	public void show(String content) {
		type = 1;
		loadDialog.showDlg(content);
	}

	/**
	 * @Description : 显示窗口
	 * @param contentResid 提示资源ID
	 * 
	 */
	public void show(int contentResid) {
		type = 1;
		// Resolves the resource through the activity, then shows it like the String overload.
		loadDialog.showDlg(activity.getString(contentResid));
	}

	public boolean isShowing() {
		return loadDialog.isShowing();

	}

	/**
	 * 关闭窗口
	 */
	public void dismiss() {

		// Chooses the indicator by type; nothing happens when the matching object is null.
		if (type == 0 && pLayout != null)
			pLayout.setVisibility(View.GONE);// 关闭动画
		else if (type == 1 && loadDialog != null)
			loadDialog.dismiss();// 关闭自定义进度条

	}

}
