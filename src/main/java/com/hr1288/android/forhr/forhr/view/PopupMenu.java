/*
 * A drop-down menu of CodeInfo rows shown under an anchor view. The ListView, its PopAdapter and a
 * focusable PopupWindow are built once in the constructor. Later calls only swap the data, the
 * width and the listeners. A tap on a row first dismisses the window and then passes the row's
 * CodeInfo and the current flag to the CallBack. Every dismissal, whether from a tap, a touch
 * outside or back, also reaches the optional OnDismissListener.
 */
package com.hr1288.android.forhr.forhr.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.adapter.PopAdapter;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;

import java.util.ArrayList;

/**
 * 下拉选择菜单: a PopupWindow listing CodeInfo entries (PopAdapter rows) under an anchor view. A
 * tapped row closes the menu and goes to the callback with the menu's flag.
 */
public class PopupMenu {

	public interface OnDismissListener {
		void onDismiss(PopupMenu popupMenu);
	}

	/**
	 * Built once in the constructor and reused on every showMenu call.
	 */
	private PopupWindow popupWindow;
	private PopAdapter adapter;
	private CallBack callBack;
	private OnDismissListener onDismissListener;
	/**
	 * The flag sent with each pick lets one CallBack tell several menus apart.
	 */
	private String flag;

	public PopupMenu(Activity activity) {
		this(activity, null);
	}

	public PopupMenu(Activity activity, String flag) {
		this.flag = flag;
		// The adapter starts with an empty list and gets its flag only here; setFlag later changes
		// just the flag passed to the callback.
		adapter = new PopAdapter(activity, new ArrayList<CodeInfo>(), flag);
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CodeInfo codeInfo = adapter.getItem(position);
				// The window is closed before the callback runs, so the callback may safely open
				// another menu or dialog.
				popupWindow.dismiss();
				if (callBack != null) {
					callBack.callBack(PopupMenu.this.flag, codeInfo);
				}
			}
		});
		// The last argument makes the window focusable, so it takes key events such as back while
		// it is open.
		popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 有背景时点击外部才会关闭
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popup));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onDismissListener != null) {
					onDismissListener.onDismiss(PopupMenu.this);
				}
			}
		});
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	/**
	 * Replaces the rows through the adapter; the list refreshes according to PopAdapter's own
	 * setDatas.
	 */
	public void setCodeInfos(ArrayList<CodeInfo> codeInfos) {
		adapter.setDatas(codeInfos);
	}

	public ArrayList<CodeInfo> getCodeInfos() {
		return adapter.getDatas();
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * 在anchor下方显示, width in pixels.
	 */
	public void showMenu(View anchor, int width) {
		showMenu(anchor, width, 0, 0, true);
	}

	/**
	 * 在anchor下方显示, moved by xOff/yOff pixels. b is not used: the menu always drops down.
	 */
	public void showMenu(View anchor, int width, int xOff, int yOff, boolean b) {
		// The width is set again on every show, so one menu can be fitted to anchors of different
		// widths.
		popupWindow.setWidth(width);
		popupWindow.showAsDropDown(anchor, xOff, yOff);
	}
}
