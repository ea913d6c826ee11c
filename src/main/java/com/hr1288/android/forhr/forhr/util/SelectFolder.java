/*
 * Shows a folder picker popup anchored to a view. Folder data is fetched through
 * Utils.loadFolderDatas; then, on the UI thread, the popup gets the flag and the list and opens at
 * the anchor's width. The popup is built once in init, and its dismiss listener passes events to
 * whatever listener setOnDismissListener last stored, so that listener may be set before or after
 * construction. setCallBack hands the selection callback straight to the popup.
 */
package com.hr1288.android.forhr.forhr.util;

import android.app.Activity;
import android.view.View;

import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.view.PopupMenu;

import java.util.ArrayList;

public class SelectFolder {
	private Activity mActivity;

	private PopupMenu mFolderMenu;

	private PopupMenu.OnDismissListener onDismissListener;

	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();

	public SelectFolder(Activity activity) {
		init(activity, null);
	}

	public SelectFolder(Activity activity, String flag) {
		init(activity, flag);
	}

	public void setOnDismissListener(
			PopupMenu.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	/**
	 * Calling init again replaces the popup, so a callback set earlier through setCallBack is not
	 * on the new one.
	 */
	public void init(Activity activity, String flag) {
		mActivity = activity;
		mFolderMenu = new PopupMenu(activity, flag);
		mFolderMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {

			@Override
			public void onDismiss(PopupMenu popupMenu) {
				// Read when the popup is dismissed, not when init runs, so a later
				// setOnDismissListener still takes effect.
				if(onDismissListener!=null){
					onDismissListener.onDismiss(popupMenu);
				}
			}
		});
	}

	/**
	 * Same as the three-argument form with a null flag.
	 */
	public void showSelectFolderPop(final View parent, boolean haveHead) {
		showSelectFolderPop(parent, haveHead, null);
	}

	public void showSelectFolderPop(final View parent, boolean haveHead,
			final String flag) {
		Utils.loadFolderDatas(mActivity, haveHead, new CallBack() {

			@Override
			public void callBack(String resultFlag, Object data) {
				// The callback's data is cast to a list of CodeInfo before it is handed to the
				// popup.
				final ArrayList<CodeInfo> codeInfos = (ArrayList<CodeInfo>) data;

				// The data may arrive off the UI thread, and the popup must be updated and shown
				// on it.
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mFolderMenu.setFlag(flag);
						mFolderMenu.setCodeInfos(codeInfos);
						mFolderMenu.showMenu(parent, parent.getWidth());
					}
				});
			}
		});
	}

	public void setCallBack(CallBack callBack) {
		mFolderMenu.setCallBack(callBack);
	}

}
