/*
 * Walks the four-step guide: each step opens its own screen, which Seeker.next checks by class and
 * Robolectric then builds from the same intent. The application-records step meets a logon dialog
 * first, filled with the first seeker's account. A visited step's background turns the VISITED
 * grey, but only after the guide goes through pause and resume. Logon state lives in static
 * Hr1288Application fields, so the test sets isLogon to false at its start and again at its end.
 */
package com.hr1288.android.forhr.forjob.activity;

import static com.hr1288.android.forhr.forjob.activity.KeyEnterprisesTest.fromHome;
import static com.hr1288.android.forhr.forjob.activity.Seeker.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class TutorialTest extends AppTestBase {

	/**
	 * Opaque grey as an ARGB int, compared with a step's GradientDrawable colour.
	 */
	private static final int VISITED = 0xFF6E6E6E;

	@Test
	public void stepsOpenTheirScreensAndAVisitedStepChangesItsPicture() {
		Hr1288Application.isLogon = false;
		// setup() runs create, start, resume and visible, so the steps can be clicked at once.
		ActivityController<Tutorial> controller = Robolectric.buildActivity(Tutorial.class, fromHome(6)).setup();
		Tutorial tutorial = controller.get();
		assertEquals("求职四步", ((TextView) tutorial.findViewById(R.id.tab_title)).getText().toString());

		// 申请记录: logs on first, then lists the jobs applied to, newest first
		tutorial.findViewById(R.id.tip_03).performClick();
		ApplyRecordActivity applied = Robolectric.buildActivity(ApplyRecordActivity.class, next(tutorial, ApplyRecordActivity.class)).setup().get();
		// The records screen was built while logged out, so its logon dialog is the latest
		// AlertDialog.
		AlertDialog logon = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) logon.findViewById(R.id.account_edit)).setText("zhangwei@mail.example");
		((EditText) logon.findViewById(R.id.pwd_edit)).setText("zw123456");
		logon.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) applied.findViewById(R.id.list);
		// The list is filled only after the logon and the load finish, so the adapter is polled.
		waitFor("the applications", () -> list.getAdapter() != null);
		assertEquals("申请记录(2)", ((TextView) applied.findViewById(R.id.tab_title)).getText().toString());
		assertEquals("仓库管理员 深圳前海海纳物流有限公司 2026-12-09 19:45",
				texts(list.getAdapter().getView(0, null, list), R.id.job_name, R.id.job_com, R.id.apply_time));
		// The step is still unvisited right after the click; the guide repaints its steps only
		// when resumed.
		assertNotEquals(VISITED, color(tutorial.findViewById(R.id.tip_03)));
		controller.pause().resume();
		// After pause and resume the clicked step shows the visited grey.
		assertEquals(VISITED, color(tutorial.findViewById(R.id.tip_03)));

		// 面试通知: the invitation a company sent; a row shows its details
		tutorial.findViewById(R.id.tip_04).performClick();
		NotifyActivity notices = Robolectric.buildActivity(NotifyActivity.class, next(tutorial, NotifyActivity.class)).setup().get();
		ListView rows = (ListView) notices.findViewById(R.id.list);
		waitFor("the notices", () -> rows.getAdapter() != null);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("深圳市星达电子有限公司 电子工程师 2026-12-20 09:30", texts(row, R.id.com_name, R.id.job_name, R.id.notify_detail_time));
		// Clicking the row at position 0 opens a detail dialog, read back as the latest
		// AlertDialog.
		rows.performItemClick(row, 0, 0);
		AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("面试地址：深圳市宝安区新安街道创业一路88号三楼人事部",
				((TextView) detail.findViewById(R.id.notify_com_address)).getText().toString());
		controller.pause().resume();
		assertEquals(VISITED, color(tutorial.findViewById(R.id.tip_04)));

		// The first two steps are only checked for the class of screen they start.
		tutorial.findViewById(R.id.tip_01).performClick();
		next(tutorial, com.hr1288.android.forhr.forjob.activity.rm.ResumeHome.class);
		tutorial.findViewById(R.id.tip_02).performClick();
		next(tutorial, JobSearchActivity.class);
		// Clears the logon so later tests start logged out.
		Hr1288Application.isLogon = false;
	}

	/**
	 * Assumes a GradientDrawable with a colour state list; its default colour is the plain fill.
	 */
	private static int color(View view) {
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}

	/**
	 * Every id must exist in the row, or the cast call throws a NullPointerException.
	 */
	private static String texts(View row, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			sb.append(sb.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
		}
		return sb.toString();
	}
}
