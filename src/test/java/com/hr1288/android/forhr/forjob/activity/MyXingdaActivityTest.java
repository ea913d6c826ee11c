/*
 * Tests the seeker's own screen. When it starts logged out, the screen shows a logon dialog; after
 * logging on, its list shows who viewed the user's resumes and the title shows their count. After
 * a view is added to the server's resumeViews, a pause and resume reloads the list, with the
 * newest view on top. The rows under the screen's header each start their own screen, in the order
 * of targets.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.rm.ResumeHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyXingdaActivityTest extends AppTestBase {

	@Test
	public void logsOnFirstThenListsWhoViewedMyResumesAndOpensItsRows() {
		// isLogon is static app state, and clearing it is what makes the screen ask for a logon.
		Hr1288Application.isLogon = false;
		ActivityController<MyXingdaActivity> controller = Robolectric.buildActivity(MyXingdaActivity.class).setup();
		MyXingdaActivity my = controller.get();
		AlertDialog logon = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) logon.findViewById(R.id.account_edit)).setText("zhangwei@mail.example");
		((EditText) logon.findViewById(R.id.pwd_edit)).setText("zw123456");
		logon.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		ListView list = (ListView) my.findViewById(R.id.list);
		waitFor("who viewed my resume", () -> list.getCount() == 2);
		assertEquals("谁看过我的简历(2)", ((TextView) my.findViewById(R.id.title)).getText().toString());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("深圳前海海纳物流有限公司", text(row, R.id.com_name));
		assertEquals("被查看简历：张伟的简历", text(row, R.id.resume_name));
		// A row shows company, resume name and view time, each after its own label.
		assertEquals("被查看时间：2026-12-12 15:05", text(row, R.id.scan_time));

		// a company that views the resume's contact later is on the list when the tab shows again
		JsonObject view = new JsonObject();
		view.addProperty("CompanyID", 1003);
		view.addProperty("ResumeGuid", "9b2e7d40-2222-4f10-9c01-000000030001");
		view.addProperty("Time", "2026-12-14 09:00:00");
		server.data().getAsJsonArray("resumeViews").add(view);
		// The list is checked for the new viewer only after a pause and resume.
		controller.pause().resume();
		waitFor("the new viewer", () -> list.getCount() == 3);
		// The new view has the latest time, so it takes row 0.
		assertEquals("宝安区乐活餐饮管理有限公司", text(list.getAdapter().getView(0, null, list), R.id.com_name));

		// rows is the first child of the content view; its child 0 is skipped, and children 1 to 5
		// are clicked in the order of targets.
		ViewGroup rows = (ViewGroup) ((ViewGroup) my.findViewById(android.R.id.content)).getChildAt(0);
		Class<?>[] targets = { ResumeHome.class, ApplyRecordActivity.class, JobCollectActivity.class,
				NotifyActivity.class, JoinedLocal.class };
		for (int i = 0; i < targets.length; i++) {
			rows.getChildAt(i + 1).performClick();
			assertEquals(targets[i].getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
		}
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
