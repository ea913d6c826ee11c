package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the seeker-screen tests share. */
public final class Seeker {

	static final String ZHANGWEI = "5f3c2a10-1111-4d6e-8a01-000000000001";

	private Seeker() {
	}

	static void loggedOut() {
		Hr1288Application.isLogon = false;
		Hr1288Application.userid = "";
	}

	/** Fills the showing log-in dialog with zhangwei's account and presses 登录. */
	static void logonInDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.account_edit)).setText("zhangwei@mail.example");
		((EditText) dialog.findViewById(R.id.pwd_edit)).setText("zw123456");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** The screen the activity started last, checked to be of the given class. */
	public static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Clicks the activity's view that shows exactly this text. */
	static void clickText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (text.equals(((android.widget.TextView) view).getText().toString())) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError("no view shows " + text);
	}
}
