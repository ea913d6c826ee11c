/*
 * Static helpers for user messages: long toasts with a custom layout, centered on screen, and an
 * info dialog with a title and a single OK button that cancels it. The resource-ID overloads
 * resolve the text through the context and delegate to the String versions, and each named
 * shortcut shows one fixed message through show.
 */
package com.hr1288.android.forhr.forhr.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hr1288.android.forhr.R;

public class ToastUtil {

	/**
	 * 菜单信息提示
	 * 
	 * @param context
	 * @param content
	 */
	public static void show(Context context, String content) {
		// Built with new Toast rather than makeText because a custom view is set below.
		Toast t = new Toast(context);
		t.setDuration(Toast.LENGTH_LONG);
		t.setGravity(Gravity.CENTER, 0, 0);

		// Inflated with a null parent because the toast holds the view; the layout must contain a
		// TextView with id toast_text, or the setText call fails.
		View view = LayoutInflater.from(context).inflate(
				R.layout.hr_toast_view, null);

		TextView tv = (TextView) view.findViewById(R.id.toast_text);
		tv.setText(content);
		t.setView(view);
		t.show();
	}

	/**
	 * 菜单信息提示
	 * 
	 * @param context
	 * @param strRes
	 *            提示信息资源ID
	 */
	public static void show(Context context, int strRes) {
		ToastUtil.show(context, context.getString(strRes));
	}

	/**
	 * 显示提示信息DIALOG
	 * 
	 * @param context
	 * @param strRes
	 *            提示信息的资源编号
	 */
	public static void showDialogTip(Context context, int strRes) {
		ToastUtil.showDialogTip(context, context.getString(strRes));
	}

	/**
	 * 显示提示信息DIALOG
	 * 
	 * @param context
	 * @param alertMsg
	 */
	public static void showDialogTip(Context context, String alertMsg) {
		AlertDialog ad = new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.tip_text)
				.setMessage(alertMsg)
				.setPositiveButton(R.string.ok_text,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancelling closes the dialog; no other action is tied to the
								// button.
								dialog.cancel();
							}
						}).create();
		ad.show();
	}

	/**
	 * Alias for show(Context, String).
	 */
	public static void showToast(Context context, String content) {
		ToastUtil.show(context, content);
	}

	/**
	 * Generic error message that asks the user to try again later.
	 */
	public static void showException(Context context) {
		ToastUtil.show(context, "出错了,请稍候重试！");
	}

	/**
	 * Shown by the two loaders when a reply is "0".
	 */
	public static void showNotData(Context context) {
		ToastUtil.show(context, "暂无数据！");
	}

	/**
	 * Message that says the input must not be empty.
	 */
	public static void showNotNull(Context context) {
		ToastUtil.show(context, "输入不能为空！");
	}

	public static void showSaveSuccess(Context context) {
		ToastUtil.show(context, "保存成功");
	}

	public static void showSaveFail(Context context) {
		ToastUtil.show(context, "保存失败");
	}

	public static void showOpSuccess(Context context) {
		ToastUtil.show(context, "操作成功");
	}

	public static void showOpFail(Context context) {
		ToastUtil.show(context, "操作失败");
	}

	/**
	 * Message that reports a network error and asks the user to retry later.
	 */
	public static void showNetError(Context context) {
		ToastUtil.show(context, "网络异常，请稍后重试");
	}

	/**
	 * Message that says the feature is still under development.
	 */
	public static void showDevelopment(Context context) {
		ToastUtil.show(context, "努力开发中...");
	}
}
