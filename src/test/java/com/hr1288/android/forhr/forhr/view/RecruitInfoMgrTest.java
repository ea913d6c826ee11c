/*
 * Checks the HR job post list through helpers that read the list straight from its adapter. rows()
 * renders every data row as name|status|folder|date, and the other helpers tick, filter and find
 * rows by name. The store is restarted before each test. Each filter is picked from a popup menu,
 * and the test waits until the shown names match. Actions on ticked rows are checked both in the
 * list and in the stored jobs.
 */
package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.LoginActivity;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.MainActivityTest;
import com.hr1288.android.forhr.forhr.activity.SubmitSceneActivity;
import com.hr1288.android.forhr.forhr.widget.XListView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The HR job post list (menu row 1): loading, filters, paging, and the actions on ticked rows.
 */
public class RecruitInfoMgrTest extends AppTestBase {
	/**
	 * The four seed posts of the company, in the order the unfiltered list shows them.
	 */
	private static final String[] ALL = {"行政助理", "兼职质检员", "销售代表", "电子工程师"};

	@Before
	public void freshStore() {
		stopServer();
		startServer();
	}

	@Test
	public void listLoadsOnOpenFiltersReloadItPullRefreshesAndLoadMorePages() {
		MainActivity main = openJobPosts().get();
		assertEquals("行政助理|草稿|文件夹:销售部|2026-12-14", rows(main).get(0));
		waitForNames(main, ALL);

		// Each pick reloads the list; the following wait both proves the filter and holds the test
		// until the reload is shown.
		pick(main, R.id.select_status, 1);
		waitForNames(main, "行政助理");
		assertEquals("草   稿", filterText(main, R.id.select_status));
		pick(main, R.id.select_status, 0);
		waitForNames(main, ALL);
		pick(main, R.id.select_folder, 1);
		waitForNames(main, "兼职质检员", "电子工程师");
		assertEquals("技术部", filterText(main, R.id.select_folder));
		pick(main, R.id.select_folder, 0);
		waitForNames(main, ALL);
		for (JsonObject job : jobs()) {
			// Only post 5002 gets today's post date and the others a date long past, so entry 1 of
			// the publish-date filter keeps just 销售代表.
			job.addProperty("PostTime", job.get("JobPostID").getAsInt() == 5002 ? LocalDate.now().toString() : "2020-01-01");
		}
		pick(main, R.id.select_pubdate, 1);
		waitForNames(main, "销售代表");
		pick(main, R.id.select_pubdate, 0);
		waitForNames(main, ALL);

		// Eight copies with their own guid, id and name give twelve posts, two more than the first
		// page holds. 普工1 has the oldest update time and ends last.
		for (int i = 1; i <= 8; i++) {
			JsonObject job = jobs().get(0).deepCopy();
			job.addProperty("JobPostGuid", "extra-" + i);
			job.addProperty("JobPostID", 6000 + i);
			job.addProperty("JobName", "普工" + i);
			job.addProperty("UpdateTime", "2026-11-0" + i);
			server.data().getAsJsonArray("jobs").add(job);
		}
		XListView list = (XListView) main.findViewById(R.id.list_view);
		pull(list);
		waitFor("first page", () -> rows(main).size() == 10);
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor("second page", () -> rows(main).size() == 12);
		assertEquals("普工1", name(rows(main).get(11)));
	}

	@Test
	public void actionsOnTickedRowsChangeTheRowsAndTheServer() {
		givePlan(1001, "1", 7002);
		MainActivity main = openJobPosts().get();
		tick(main, "电子工程师");
		main.findViewById(R.id.cbRefresh).performClick();
		waitForToast("1个职位刷新成功 ");
		String today = LocalDate.now().toString();
		// The refreshed row shows today without its year, for example 2026-12-14 becomes 12-14
		// through substring(5). The store keeps the full date.
		assertEquals("电子工程师|发布中|文件夹:技术部|" + today.substring(5), row(main, "电子工程师"));
		assertEquals(today, job(5001).get("UpdateTime").getAsString());

		// Ticks stay set across actions, so stop, republish, the scene booking and delete all act
		// on both posts ticked so far.
		tick(main, "销售代表");
		main.findViewById(R.id.cbStopJobInfo).performClick();
		waitForDialog("2个职位停用成功 0个职位停用失败 ");
		assertEquals("电子工程师|已停用|文件夹:技术部|" + today.substring(5), row(main, "电子工程师"));
		assertEquals(2, job(5002).get("StatusID").getAsInt());

		main.findViewById(R.id.cbAgain_pub).performClick();
		waitForDialog("2个职位发布成功 ");
		assertTrue(row(main, "销售代表").startsWith("销售代表|发布中|"));
		assertEquals(1, job(5002).get("StatusID").getAsInt());

		main.findViewById(R.id.cbScene_location).performClick();
		Intent scene = shadowOf(main).getNextStartedActivity();
		assertEquals(SubmitSceneActivity.class.getName(), scene.getComponent().getClassName());
		// The ids are sorted so the check does not depend on the order in which the app joins
		// them.
		assertEquals(Arrays.asList("5001", "5002"), sorted(scene.getStringExtra("jobGuidStr").split(",")));

		main.findViewById(R.id.cbDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("2个职位删除成功");
		// Both ticked posts are gone, so only the two untouched ones remain and job() finds no
		// stored record for either id.
		assertEquals(Arrays.asList("行政助理", "兼职质检员"), names(main));
		assertNull(job(5001));
		assertNull(job(5002));
	}

	@Test
	public void noTickedRowGivesTheTipCancelKeepsRowsAndRepublishWithoutPlanIsRefused() {
		MainActivity main = openJobPosts().get();
		main.findViewById(R.id.cbStopJobInfo).performClick();
		assertEquals("请先选择职位", latestToast());

		tick(main, "行政助理");
		main.findViewById(R.id.cbDelete).performClick();
		// Cancelling the confirmation leaves all four rows and the stored draft in place.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(4, rows(main).size());
		assertTrue(job(5004) != null);

		main.findViewById(R.id.cbAgain_pub).performClick();
		// No plan was given here, so republishing is refused and the draft keeps status 0 both in
		// its row and in the store.
		waitForDialog("无可用会籍，请联系客服购买");
		assertEquals("行政助理|草稿|文件夹:销售部|2026-12-14", row(main, "行政助理"));
		assertEquals(0, job(5004).get("StatusID").getAsInt());
	}

	@Test
	public void aRefreshRepliedAfterTheUserLeftStillReports() {
		MainActivity main = openJobPosts().get();
		tick(main, "电子工程师");
		synchronized (server) { // the reply comes once the user has left the page
			main.findViewById(R.id.cbRefresh).performClick();
			MainActivityTest.pickRow(main, 0);
		}
		waitForToast("1个职位刷新成功 ");
	}

	// ---- helpers ----

	/** Logs in as the seed HR user, opens menu row 1 and waits for the job posts. */
	public static ActivityController<MainActivity> openJobPosts() {
		// The other MainActivity, in the root package, is set up before logging in. The HR main
		// screen is then built from the intent the login screen started, so it gets the login's
		// extras.
		Robolectric.setupActivity(com.hr1288.android.forhr.MainActivity.class);
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.account_edit)).setText("xingda");
		((EditText) login.findViewById(R.id.pwd_edit)).setText("xd123456");
		login.findViewById(R.id.logon_btn).performClick();
		waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				shadowOf(login).getNextStartedActivity()).setup();
		MainActivity main = controller.get();
		ListView menu = (ListView) main.findViewById(R.id.behind_list_show_home);
		// The item click uses a row built by getView, so it does not depend on the menu having
		// laid out its children.
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		waitFor("job list", () -> rows(main).size() > 0);
		return controller;
	}

	/** The rows the list shows: name|status|folder|date. */
	public static List<String> rows(MainActivity main) {
		List<String> out = new ArrayList<String>();
		XListView list = (XListView) main.findViewById(R.id.list_view);
		// Adapter position 0 and the last position are skipped because they are not posts. When
		// the list view does not exist yet, the result is an empty list.
		for (int i = 1; list != null && i < list.getAdapter().getCount() - 1; i++) {
			View row = list.getAdapter().getView(i, null, list);
			out.add(text(row, R.id.job_name) + "|" + text(row, R.id.job_status) + "|" + text(row, R.id.job_folder) + "|"
					+ text(row, R.id.job_pubdate));
		}
		return out;
	}

	public static String row(MainActivity main, String name) {
		for (String row : rows(main)) {
			if (name(row).equals(name)) {
				return row;
			}
		}
		return null;
	}

	/** Ticks the row's check box. */
	static void tick(MainActivity main, String name) {
		XListView list = (XListView) main.findViewById(R.id.list_view);
		// The adapter position is the row's index plus one for the leading position. When no row
		// has the name, indexOf(null) gives -1 and position 0 is used, which rows() treats as not
		// a post.
		int position = rows(main).indexOf(row(main, name)) + 1;
		list.getAdapter().getView(position, null, list).findViewById(R.id.job_selected).performClick();
	}

	/** Opens a filter's menu and picks its entry at the index. */
	static void pick(MainActivity main, int filter, int index) {
		main.findViewById(filter).performClick();
		// The wait makes sure the latest popup exists and is showing before its list is used.
		waitFor("menu", () -> popup() != null && popup().isShowing());
		ListView list = (ListView) popup().getContentView();
		list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static void waitForNames(MainActivity main, String... names) {
		waitFor("rows " + Arrays.toString(names), () -> names(main).equals(Arrays.asList(names)));
	}

	static void waitForDialog(String message) {
		waitFor("dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	static List<String> names(MainActivity main) {
		List<String> out = new ArrayList<String>();
		for (String row : rows(main)) {
			out.add(name(row));
		}
		return out;
	}

	static String name(String row) {
		return row.substring(0, row.indexOf('|'));
	}

	static String filterText(MainActivity main, int filter) {
		return text(main.findViewById(filter), R.id.select_text);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Only posts of company 1001 are returned. They are the stored objects themselves, so changing
	 * one changes the store.
	 */
	static List<JsonObject> jobs() {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : server.data().getAsJsonArray("jobs")) {
			if (e.getAsJsonObject().get("CompanyID").getAsInt() == 1001) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	/** The stored job post with this JobPostID, or null. */
	public static JsonObject job(int id) {
		for (JsonElement e : server.data().getAsJsonArray("jobs")) {
			if (e.getAsJsonObject().get("JobPostID").getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static List<String> sorted(String[] items) {
		List<String> out = new ArrayList<String>(Arrays.asList(items));
		out.sort(null);
		return out;
	}
}
