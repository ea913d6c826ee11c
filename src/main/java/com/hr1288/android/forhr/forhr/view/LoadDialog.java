package com.hr1288.android.forhr.forhr.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

/**
 * Modal loading dialog: a spinner and a message.
 */
public class LoadDialog extends Dialog {

	public LoadDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.hr_load_data_view);
	}

	/**
	 * Shows the dialog with the given message.
	 */
	public void showDlg(String message) {
		((TextView) findViewById(R.id.load_text)).setText(message);
		show();
	}
}
