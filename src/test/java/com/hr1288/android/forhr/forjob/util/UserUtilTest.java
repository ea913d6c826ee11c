package com.hr1288.android.forhr.forjob.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.interfaces.AfterLogon;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class UserUtilTest extends AppTestBase {

	@Test
	public void wrongPasswordIsRefusedAndTheRightOneLogsOn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Hr1288Application.isLogon = false;
		final AtomicInteger done = new AtomicInteger();
		AfterLogon afterLogon = new AfterLogon() {
			@Override
			public void doSome() {
				done.incrementAndGet();
			}
		};

		logon(activity, afterLogon, "zhangwei@mail.example", "wrong", false);
		waitForToast("用户名或密码错误");
		assertEquals(0, done.get());
		assertFalse(Hr1288Application.isLogon);

		logon(activity, afterLogon, "zhangwei@mail.example", "zw123456", true);
		waitFor("doSome after logon", () -> done.get() == 1);
		assertTrue(Hr1288Application.isLogon);
		assertEquals("5f3c2a10-1111-4d6e-8a01-000000000001", Hr1288Application.userid);
		assertEquals("20001", Hr1288Application.seekerid);
		assertEquals("zhangwei@mail.example", Hr1288Application.myemail);
		assertEquals("张伟", Hr1288Application.myname);
		// auto-logon kept in the seeker's own preferences, not the HR side's
		assertEquals("zhangwei@mail.example", PreferencesUtil.readString(activity, "logonaccount"));
		assertEquals("", com.hr1288.android.forhr.forhr.util.PreferencesUtil.readString(activity, "logonaccount"));
	}

	private static void logon(Activity activity, AfterLogon afterLogon, String account, String password, boolean auto) {
		View view = activity.getLayoutInflater().inflate(R.layout.forjob_logon, null);
		UserUtil.showLogonView(activity, view, afterLogon);
		((EditText) view.findViewById(R.id.account_edit)).setText(account);
		((EditText) view.findViewById(R.id.pwd_edit)).setText(password);
		((CheckBox) view.findViewById(R.id.cbox)).setChecked(auto);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}
}
