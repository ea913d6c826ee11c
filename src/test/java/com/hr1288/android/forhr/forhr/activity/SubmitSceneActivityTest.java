/*
 * Tests the on-site booking screen, opened with comma-joined post IDs in the jobGuidStr extra
 * after an employer log-in. It checks the date rows, booked and rest days are disabled, and job
 * names are edited in the secondary sliding menu. Submitting books the ticked free dates, and the
 * job seeker's sessions list then shows them. The second test covers a foreign post, a submit with
 * no date ticked and a server that is down.
 */
package com.hr1288.android.forhr.forhr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.LocaleEmployHome;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Booking on-site recruitment dates for the job posts ticked in the job-post list. */
public class SubmitSceneActivityTest extends AppTestBase {

	/** Logs in as an employer the way a user does (hub, then the log-in screen). */
	public static Intent logIn(String account, String password) {
		// The hub activity is set up first, as the user path opens it before the log-in screen.
		Robolectric.setupActivity(com.hr1288.android.forhr.MainActivity.class);
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.account_edit)).setText(account);
		((EditText) login.findViewById(R.id.pwd_edit)).setText(password);
		login.findViewById(R.id.logon_btn).performClick();
		// Returns the intent the log-in screen started once it finishes.
		waitFor("the log-in", login::isFinishing);
		return shadowOf(login).getNextStartedActivity();
	}

	/** The screen as the job-post list opens it for the ticked posts (comma-joined JobPostIDs). */
	private static SubmitSceneActivity open(String jobPostIds) {
		logIn("xingda", "xd123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitSceneActivity.class);
		// The log-in intent is unused; only the session it leaves behind matters.
		return Robolectric.buildActivity(SubmitSceneActivity.class, intent.putExtra("jobGuidStr", jobPostIds)).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void tickedDatesAreBookedWithTheEditedJobsAndBecomeSeekerSessions() {
		SubmitSceneActivity activity = open("5001,5002");
		ListView dates = (ListView) activity.findViewById(R.id.behind_list_show_home);
		// Six date rows are shown.
		waitFor("the dates", () -> dates.getChildCount() == 6);
		assertEquals("01月05日[星期2]", text(dates.getChildAt(0), R.id.submit_date) + text(dates.getChildAt(0), R.id.submit_msg));
		// The seed booking shows as booked and its row is disabled, like the rest day below.
		assertEquals("[已定]", text(dates.getChildAt(1), R.id.submit_msg)); // the seed's booking
		assertFalse(dates.getChildAt(1).isEnabled());
		assertEquals("[休息]", text(dates.getChildAt(4), R.id.submit_msg));
		assertFalse(dates.getChildAt(4).isEnabled());

		ListView jobs = (ListView) activity.findViewById(R.id.list_view);
		waitFor("the jobs", () -> jobs.getChildCount() >= 3);
		// Clicking a job row opens the secondary menu with that job's name in the editor, and
		// cancel closes it.
		jobs.performItemClick(jobs.getChildAt(2), 2, 2);
		EditText name = (EditText) activity.findViewById(R.id.edit_job_name);
		assertEquals("销售代表", name.getText().toString());
		assertTrue(activity.getSlidingMenu().isSecondaryMenuShowing());
		activity.findViewById(R.id.cancel_btn).performClick();
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		jobs.getChildAt(1).findViewById(R.id.edit_btn).performClick();
		assertTrue(activity.getSlidingMenu().isSecondaryMenuShowing());
		assertEquals("电子工程师", name.getText().toString());
		name.setText("高级电子工程师");
		((View) name.getParent()).findViewById(R.id.edit_btn).performClick();
		assertEquals("修改成功", latestToast());
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		// Rows 0, 1 and 3 are clicked, but the disabled row 1 stays unticked, so two days are
		// booked.
		for (int row : new int[] { 0, 1, 3 }) { // the booked row 1 does not tick
			dates.performItemClick(dates.getChildAt(row), row, row);
		}
		activity.findViewById(R.id.above_right_btn).performClick();
		waitForToast("提交成功，已预订2天");
		// The list refreshes after submitting; booked rows then read [已定] and turn disabled.
		waitFor("the booked rows", () -> "[已定]".equals(text(dates.getChildAt(3), R.id.submit_msg)));
		assertEquals("[已定]", text(dates.getChildAt(0), R.id.submit_msg));
		assertFalse(dates.getChildAt(0).isEnabled());
		// A booked date's checkbox does not tick, so the next submit asks for a date.
		dates.getChildAt(0).findViewById(R.id.date_selected).performClick(); // a booked date does not tick
		activity.findViewById(R.id.above_right_btn).performClick();
		assertEquals("请选择订位日期", latestToast());
		JsonArray bookings = server.data().getAsJsonArray("sceneBookings");
		JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
		assertEquals("1001", booking.get("CompanyID").getAsString());
		// The booked dates are stored comma-joined in one PositionDate field, and the job keeps
		// its edited name.
		assertEquals("2027-01-05,2027-01-08", booking.get("PositionDate").getAsString());
		assertEquals("高级电子工程师", booking.getAsJsonArray("JobPostContList").get(0).getAsJsonObject().get("JobName").getAsString());

		// The seeker's on-site sessions list the booking.
		LocaleEmployHome sessions = Robolectric.setupActivity(LocaleEmployHome.class);
		ListView list = (ListView) sessions.findViewById(R.id.local_employ_list1);
		waitFor("the sessions", () -> list.getAdapter() != null);
		int found = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Map<?, ?> session = (Map<?, ?>) list.getAdapter().getItem(i);
			// Job names are joined with 、. Two sessions match, one per booked date.
			if (session.get("JobNames").equals("高级电子工程师、销售代表")) {
				assertEquals("深圳市星达电子有限公司", session.get("CompanyName"));
				found++;
			}
		}
		assertEquals(2, found);
	}

	@Test
	public void noJobsOfTheCompanyShowTheFailureAndSubmittingNeedsADate() {
		SubmitSceneActivity other = open("5005"); // another company's post
		// A post of another company loads no jobs, which shows the "no data" toast and the failure
		// view.
		waitForToast("暂无数据！");
		assertEquals(View.VISIBLE, other.findViewById(R.id.view_load_fail).getVisibility());

		SubmitSceneActivity activity = open("5003");
		waitFor("the jobs", () -> activity.findViewById(R.id.above_right_btn) != null);
		activity.findViewById(R.id.above_right_btn).performClick();
		assertEquals("请选择订位日期", latestToast());
		// Submitting with no date ticked leaves the menu showing.
		assertTrue(activity.getSlidingMenu().isMenuShowing());

		server.stop(); // the request fails
		SubmitSceneActivity down = Robolectric.buildActivity(SubmitSceneActivity.class, activity.getIntent()).setup().get();
		waitForToast("网络异常，请稍后重试");
		assertEquals(View.VISIBLE, down.findViewById(R.id.view_load_fail).getVisibility());
		// The server is restarted so later tests have one.
		startServer();
	}
}
