/*
 * Tests the job-post editor from both entries: the list's "+" opens it for a new post, and a list
 * row opens it for editing. Each test follows the save through to the server's stored job and back
 * to the refreshed list row. Each picker the editor starts is built by start from the intent
 * actually launched, and its result is fed back with returnResult. Form rows are driven by tapping
 * the row around a field and picking from the latest popup. The static helpers are shared by other
 * tests in this package.
 */
package com.hr1288.android.forhr.forhr.activity;

import static com.hr1288.android.forhr.forhr.view.RecruitInfoMgrTest.job;
import static com.hr1288.android.forhr.forhr.view.RecruitInfoMgrTest.openJobPosts;
import static com.hr1288.android.forhr.forhr.view.RecruitInfoMgrTest.row;
import static com.hr1288.android.forhr.forhr.view.RecruitInfoMgrTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a job post from the list's "+" and editing one from its row, both saved to the server and
 * shown in the list; the editor's own checks.
 */
public class RecuitInfoDetailTest extends AppTestBase {

	@Before
	public void freshStore() {
		// Restarting the server before each test resets its store to the seed data, so job IDs and
		// folder counts such as 5009 and 8 are predictable.
		stopServer();
		startServer();
	}

	@Test
	public void addedPostIsPublishedWithEveryFieldAndShownInTheList() {
		// Plan 7002 later appears as the stored ServicePlanID.
		givePlan(1001, "1", 7002);
		ActivityController<MainActivity> main = openJobPosts();
		main.get().findViewById(R.id.above_right_btn).performClick();
		RecuitInfoDetail detail = start(main.get(), RecuitInfoDetail.class);
		assertEquals("新增招聘信息", text(detail, R.id.tab_title));
		edit(detail, R.id.jobname, "高级电子工程师");
		// "新建" switches the folder row to a free-text name field.
		click(detail, "新建");
		edit(detail, R.id.new_foldername, "研发部");

		tap(detail, R.id.job_type_text);
		SelectJobType types = start(detail, SelectJobType.class);
		// Two types are picked under the first parent, then parent row 1 is opened and two more
		// are tried. The fourth is refused with a toast and the count stays at 3/3.
		pickType(types, "工程师/技术主管");
		pickType(types, "总经理/副总经理");
		ListView parents = (ListView) types.findViewById(R.id.behind_list_show);
		parents.performItemClick(parents.getAdapter().getView(1, null, parents), 1, 1);
		pickType(types, "销售代表");
		pickType(types, "销售经理");
		assertEquals("最多只能选择3个岗位类别", latestToast());
		assertEquals("3/3", text(types, R.id.selected_count));
		types.findViewById(R.id.above_right_btn).performClick();
		returnResult(detail, types);
		// Chosen type names come back joined with '|', in the order they were picked.
		assertEquals("工程师/技术主管|总经理/副总经理|销售代表", text(detail, R.id.job_type_text));

		tap(detail, R.id.job_area_text);
		SelectSingleJobArea area = start(detail, SelectSingleJobArea.class);
		pickArea(area, "东莞");
		returnResult(detail, area);
		assertEquals("东莞", text(detail, R.id.job_area_text));

		edit(detail, R.id.salary_start, "9000");
		edit(detail, R.id.salary_end, "14000");
		edit(detail, R.id.recruit_count, "2");
		edit(detail, R.id.recruit_age_start, "25");
		edit(detail, R.id.recruit_age_end, "40");
		edit(detail, R.id.work_year, "3");
		menu(detail, R.id.gender_text, 1);
		// Entry 6 of the degree menu is 本科, which is stored as code 60.
		menu(detail, R.id.degree_text, 6);
		assertEquals("男", text(detail, R.id.gender_text));
		assertEquals("本科", text(detail, R.id.degree_text));
		click(detail, "导入模板");
		// The template loads from the server, so the test waits for the description text.
		// Afterwards exactly one "换一个" button is present.
		waitFor("template", () -> text(detail, R.id.job_detail).startsWith("电子相关专业"));
		assertEquals(1, find(detail, "换一个"));
		tap(detail, R.id.post_time_text);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 0 means January.
		picker.updateDate(2027, 0, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2027-01-05", text(detail, R.id.post_time_text));
		((CheckBox) detail.findViewById(R.id.job_is_jizhao)).setChecked(true);
		((CheckBox) detail.findViewById(R.id.is_accept_email)).setChecked(true);
		edit(detail, R.id.accept_seeker_email, "hr@xingda-dz.example,rd@xingda-dz.example");
		click(detail, "发布");
		// A successful publish finishes the editor; the test waits for that before reading the
		// toast.
		waitFor("saved", detail::isFinishing);
		assertEquals("保存成功", latestToast());

		// Pausing and resuming the main screen makes it reload the list, which picks up the new
		// row.
		main.pause().resume();
		waitFor("new row", () -> row(main.get(), "高级电子工程师") != null);
		String today = LocalDate.now().toString();
		// Row text is name|status|folder|date. The date is the day of saving, not the chosen post
		// time.
		assertEquals("高级电子工程师|发布中|文件夹:研发部|" + today, rows(main.get()).get(0));
		JsonObject stored = job(5009);
		// The new folder is the fifth stored folder, and the job must point to its FolderID.
		JsonObject folder = server.data().getAsJsonArray("folders").get(4).getAsJsonObject();
		assertEquals("研发部", folder.get("FolderName").getAsString());
		assertEquals(folder.get("FolderID"), stored.get("FolderID"));
		// All chosen type codes are stored joined with '|', and CODE3 holds the third.
		assertEquals("0101|0102|0201", stored.get("JobFunction_CODE").getAsString());
		assertEquals("0201", stored.get("JobFunction_CODE3").getAsString());
		assertEquals("2006", stored.get("JobLocation_CODE").getAsString());
		assertEquals("2027-01-05", stored.get("PostTime").getAsString());
		// Values follow the key order. 1 is the gender picked, 60 is the degree, Urgentjob 1 comes
		// from the ticked box, StatusID 1 means published, and 7002 is the plan given above.
		assertEquals("[9000, 14000, 2, 25, 40, 3, 1, 60, 1, 1, 7002]", ints(stored, "MinProvidedSalary", "MaxProvidedSalary",
				"RecruitCount", "MinAge", "MaxAge", "MinYearsOfExperience", "GenderRequirement_CODE", "EducationRequirement_CODE",
				"Urgentjob", "StatusID", "ServicePlanID"));
		// The imported template's text equals the Requirement stored on post 5001.
		assertEquals(job(5001).get("Requirement"), stored.get("Requirement"));
		assertEquals("hr@xingda-dz.example,rd@xingda-dz.example", stored.get("ApplyThroughEmail").getAsString());
	}

	@Test
	public void editedPostIsSavedAndTheListShowsTheChange() {
		ActivityController<MainActivity> main = openJobPosts();
		ListView list = (ListView) main.get().findViewById(R.id.list_view);
		// The +1 turns an index in rows() into an adapter position, which is one ahead of that
		// index.
		int position = rows(main.get()).indexOf(row(main.get(), "电子工程师")) + 1;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// The editor starts only after the post details arrive, so the test waits for a launched
		// activity.
		waitFor("post info", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
		RecuitInfoDetail detail = start(main.get(), RecuitInfoDetail.class);
		assertEquals("修改招聘信息", text(detail, R.id.tab_title));
		assertEquals("[电子工程师, 技术部, 工程师/技术主管, 宝安区, 8000, 12000, 不限, 大专, 2026-12-01]", texts(detail, R.id.jobname,
				R.id.foldername_text, R.id.job_type_text, R.id.job_area_text, R.id.salary_start, R.id.salary_end, R.id.gender_text,
				R.id.degree_text, R.id.post_time_text));

		tap(detail, R.id.foldername_text);
		// The folder list loads asynchronously, so the popup is awaited before picking. Entry 1 is
		// 销售部, stored as FolderID 2.
		waitFor("folders", () -> popup() != null && popup().isShowing());
		pickPopup(1);
		edit(detail, R.id.salary_end, "15000");
		click(detail, "保存修改");
		waitFor("saved", detail::isFinishing);

		main.pause().resume();
		waitFor("changed row", () -> row(main.get(), "电子工程师").contains("文件夹:销售部"));
		assertEquals("电子工程师|发布中|文件夹:销售部|" + LocalDate.now(), rows(main.get()).get(0));
		assertEquals(15000, job(5001).get("MaxProvidedSalary").getAsInt());
		assertEquals(2, job(5001).get("FolderID").getAsInt());
	}

	@Test
	public void theFormRefusesMissingOrWrongFieldsAndPublishingWithoutAPlan() {
		ActivityController<MainActivity> main = openJobPosts();
		main.get().findViewById(R.id.above_right_btn).performClick();
		RecuitInfoDetail detail = start(main.get(), RecuitInfoDetail.class);
		refused(detail, "请输入职位名称");
		edit(detail, R.id.jobname, "仓库主管");
		refused(detail, "请选择岗位类别");
		ArrayList<CodeInfo> types = new ArrayList<CodeInfo>();
		types.add(new CodeInfo("0402", "仓库管理员"));
		tap(detail, R.id.job_type_text);
		// Feeds a picker result straight back, skipping the type-picker screen.
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("SelectedInfos", types));
		refused(detail, "请输入职位描述");
		edit(detail, R.id.job_detail, "负责仓库日常管理。");
		((CheckBox) detail.findViewById(R.id.is_accept_email)).setChecked(true);
		refused(detail, "请输入接收简历的邮箱");
		edit(detail, R.id.accept_seeker_email, "hr1@x.example,hr2@x.example,hr3@x.example,hr4@x.example");
		// Four addresses are refused. The last toast reports the format, while an earlier toast in
		// the list gives the limit of three.
		refused(detail, "邮箱格式不正确");
		assertTrue(toasts().contains("接收简历的邮箱最多3个"));
		edit(detail, R.id.accept_seeker_email, "hr1@x.example,hr2@x");
		refused(detail, "邮箱格式不正确");
		((CheckBox) detail.findViewById(R.id.is_accept_email)).setChecked(false);
		refused(detail, "请选择文件夹");
		click(detail, "新建");
		refused(detail, "请输入新增文件夹");
		edit(detail, R.id.new_foldername, "技术部");
		click(detail, "存为草稿");
		// A new folder named like an existing one is rejected on saving.
		waitForToast("文件夹已存在,请重新输入");

		edit(detail, R.id.new_foldername, "仓储部");
		click(detail, "发布");
		// Publishing without a plan is refused and nothing is stored; the job count stays at the
		// seed's 8.
		waitForToast("无可用会籍,请联系客服购买会籍,但可存为草稿");
		assertEquals(8, server.data().getAsJsonArray("jobs").size());
		click(detail, "存为草稿");
		waitFor("saved", detail::isFinishing);
		// A draft is stored with StatusID 0.
		assertEquals(0, job(5009).get("StatusID").getAsInt());
	}

	// ---- helpers ----

	/** Builds the screen the activity just started, with the intent it started it with. */
	static <T extends Activity> T start(Activity from, Class<T> type) {
		// peek checks the target class without consuming the intent. getNext then consumes it, so
		// a second call sees the following launch.
		Intent intent = shadowOf(from).peekNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Hands a finished picker's result back to the screen that started it. */
	static void returnResult(Activity to, Activity picker) {
		// The picker must have finished itself, and its result code and data are forwarded as if
		// the system delivered them.
		assertTrue(picker.isFinishing());
		shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static void pickType(SelectJobType types, String name) {
		ListView list = (ListView) types.findViewById(R.id.select_list_view);
		// Rows arrive asynchronously, so this waits until the name appears before clicking it.
		waitFor("job type " + name, () -> position(list, R.id.popup_menu_title, name) >= 0);
		int p = position(list, R.id.popup_menu_title, name);
		list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
	}

	static void pickArea(SelectSingleJobArea area, String name) {
		ListView list = (ListView) area.findViewById(R.id.list_view);
		waitFor("area " + name, () -> position(list, R.id.simple_text, name) >= 0);
		int p = position(list, R.id.simple_text, name);
		list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
	}

	static int position(ListView list, int textId, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds each row view from the adapter and compares the text exactly. It returns -1
			// when no row matches, including on an empty adapter.
			if (name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the form row holding the view. */
	static void tap(Activity activity, int id) {
		((View) activity.findViewById(id).getParent()).performClick();
	}

	/** Opens the menu of the row holding the view and picks its entry at the index. */
	static void menu(Activity activity, int id, int index) {
		tap(activity, id);
		// Index picks from the most recently shown popup, which must be the one this tap opened.
		pickPopup(index);
	}

	static void pickPopup(int index) {
		// Assumes the latest popup's content view is a ListView.
		ListView list = (ListView) popup().getContentView();
		list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Saves as a draft and checks the toast that refuses it. */
	static void refused(Activity detail, String toast) {
		click(detail, "存为草稿");
		assertEquals(toast, latestToast());
	}

	/** Clicks the view showing exactly this text. */
	static void click(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches substrings, so exact equality is checked next. If nothing
		// matches, an AssertionError names the label.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (label.equals(((TextView) view).getText().toString())) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError("no view " + label);
	}

	static int find(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Counts every view whose text contains the label, not only exact matches.
		return found.size();
	}

	static List<String> toasts() {
		List<String> out = new ArrayList<String>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			// Reads the text from the app's custom toast layout by its toast_text id.
			out.add(((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
		}
		return out;
	}

	static void edit(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String texts(Activity activity, int... ids) {
		ArrayList<String> out = new ArrayList<String>();
		for (int id : ids) {
			out.add(text(activity, id));
		}
		return out.toString();
	}

	static String ints(JsonObject stored, String... keys) {
		ArrayList<Integer> out = new ArrayList<Integer>();
		for (String key : keys) {
			JsonElement e = stored.get(key);
			// getAsInt throws if a key is missing from the stored job.
			out.add(e.getAsInt());
		}
		return out.toString();
	}
}
