/*
 * Exercises the applied-resume pool on menu row 2 through MainActivity and the resume and
 * invitation screens. It covers loading rows and head photos, paging and pull-to-refresh, classify
 * and delete on ticked rows, viewing a contact and sending an interview invitation. apply adds new
 * applications straight into the server store before a refresh shows them. Several tests check
 * both the shown rows and the stored records. Two tests check that replies arriving after the user
 * has left the pool still give their toast and refresh.
 */
package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.InviteInterview;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.MainActivityTest;
import com.hr1288.android.forhr.forhr.activity.ScanEtResume;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class EtTalentsMgrTest extends TalentsTestBase {

	@Test
	public void poolOpensWithTheAppliedResumesAndTheirHeadPhotos() {
		MainActivity main = openRow(2);
		// Two seed applications plus the two adapter positions that hold no resume.
		assertEquals(2 + 2, list(main).getCount());
		View first = row(main, 0);
		assertEquals("张伟", text(first, R.id.name)); // already viewed by this company in the seed
		assertEquals("电子工程师", text(first, R.id.job_name));
		assertEquals("来源:投递", text(first, R.id.rm_origin));
		assertEquals("分类:未分类", text(first, R.id.classify));
		assertEquals("李女士", text(row(main, 1), R.id.name));
		headPhotoShows(main);

		// The reopened pool is checked again to prove its row loads a new bitmap rather than
		// keeping one from before the destroy.
		mainScreen.pause().stop().destroy(); // log out: the photos are recycled
		headPhotoShows(openRow(2)); // and loaded again
	}

	private static void headPhotoShows(MainActivity main) {
		// The image view is found by its tag, the photo's file name, so the check works wherever
		// the row sits.
		ImageView head = (ImageView) list(main).findViewWithTag("p30001.png");
		// All three conditions must hold at once, so a placeholder drawable or a recycled bitmap
		// keeps the wait going.
		waitFor("the head photo", () -> head.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 4
				&& !((BitmapDrawable) head.getDrawable()).getBitmap().isRecycled());
	}

	@Test
	public void loadMoreAppendsTheNextPageAndPullToRefreshShowsANewApplication() {
		// Nine more applications make eleven with the two seed ones, one more than the first page
		// holds.
		for (int day = 1; day <= 9; day++) {
			apply(WANG, "2026-11-0" + day + " 10:00:00");
		}
		MainActivity main = openRow(2);
		XListView list = (XListView) list(main);
		assertEquals(10 + 2, list.getCount());
		// Rows run newest first: the two seed applications, then days 9 down to 2 at positions 2
		// to 9. That leaves day 1 for the second page.
		assertEquals("2026-11-02 10:00", text(row(main, 9), R.id.update_time));
		// The footer is the last adapter position; getView builds it so its load-more area can be
		// clicked.
		list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_content).performClick();
		waitFor("the second page", () -> list.getCount() == 11 + 2);
		assertEquals("2026-11-01 10:00", text(row(main, 10), R.id.update_time));

		apply(LI, "2026-12-10 09:00:00");
		pull(list);
		waitFor("the new row", () -> text(row(main, 0), R.id.update_time).equals("2026-12-10 09:00"));
		assertEquals("李女士", text(row(main, 0), R.id.name));
		// The refresh reloads only the first page, so the list falls back from eleven rows to ten
		// with the new one on top.
		assertEquals(10 + 2, list.getCount());
	}

	@Test
	public void aRefreshDropsTheTicksOfTheRowsItReplaced() {
		MainActivity main = openRow(2);
		row(main, 1).findViewById(R.id.info_selected).performClick(); // tick 李
		apply(WANG, "2026-12-10 09:00:00"); // a new application comes first
		pull(list(main));
		waitFor("the new row", () -> list(main).getCount() == 3 + 2);
		main.findViewById(R.id.cbClassify).performClick();
		// The tip proves the tick on the replaced row was dropped, not carried to whatever row now
		// sits at its position.
		assertEquals("请先选择简历", latestToast());
	}

	@Test
	public void repliesThatComeAfterThePoolIsLeftAreStillHandled() {
		MainActivity main = openRow(2);
		XListView list = (XListView) list(main);
		apply(WANG, "2026-12-10 09:00:00");
		row(main, 0).findViewById(R.id.info_selected).performClick();
		main.findViewById(R.id.cbClassify).performClick();
		synchronized (server) { // both replies come once the user has left the pool
			pickFromPopup(4); // 面   试
			pull(list);
			MainActivityTest.pickRow(main, 0);
		}
		waitForToast("操作成功");
		// Three rows plus the extras: the new application was picked up by the pull made inside
		// the block.
		waitFor("the refreshed rows", () -> list.getCount() == 3 + 2);
	}

	/** Stores the resume's application to 电子工程师 (a job of 1001) at the given time. */
	private static void apply(String resume, String time) {
		// The copy of the first stored application keeps its other fields, so only the resume and
		// the time differ. It is appended, and the list's own ordering decides where it shows.
		JsonObject a = server.data().getAsJsonArray("applications").get(0).getAsJsonObject().deepCopy();
		a.addProperty("ResumeGuid", resume);
		a.addProperty("Time", time);
		server.data().getAsJsonArray("applications").add(a);
	}

	@Test
	public void viewContactOnTheResumePageThenInviteToAnInterview() {
		givePlan(1001, "0", 7001);
		MainActivity main = openRow(2);
		Intent page = clickRow(main, 1);
		assertEquals("ID:30002", page.getStringExtra("title"));
		ScanEtResume scan = Robolectric.buildActivity(ScanEtResume.class, page).setup().get();
		WebView web = (WebView) scan.findViewById(R.id.wv);
		// The page loads the preview for the clicked row's resume, identified by its guid in the
		// query string.
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("AndroidResumePreview.aspx?ResumeGuid=" + LI));

		scan.findViewById(R.id.cbSee_link_way).performClick();
		pickFromPopup(1); // 销售部
		waitForToast("1份简历查看成功,扣除简历数1");
		// After a successful view the title shows the full name and the invitation controls become
		// visible. The pool row behind the page shows the same name.
		assertEquals("李娜", ((TextView) scan.findViewById(R.id.tab_title)).getText().toString());
		assertEquals(View.VISIBLE, scan.findViewById(R.id.notify_oper).getVisibility());
		assertEquals("李娜", text(row(main, 1), R.id.name));
		assertEquals("2", stored("resumeViews", "CompanyID", "1001", "ResumeGuid", LI).get("FolderID").getAsString());

		scan.findViewById(R.id.cbSend_view_notify).performClick();
		waitFor("the invitation screen", () -> shadowOf(scan).peekNextStartedActivity() != null);
		Intent next = shadowOf(scan).getNextStartedActivity();
		assertEquals(LI, next.getStringExtra("ResumeGudids"));
		InviteInterview invite = Robolectric.buildActivity(InviteInterview.class, next).setup().get();
		// The address is already filled in before any field is touched.
		assertEquals("深圳市宝安区新安街道创业一路88号", ((EditText) invite.findViewById(R.id.interview_address)).getText().toString());
		((View) invite.findViewById(R.id.pubjob_text).getParent()).performClick();
		pickFromPopup(1); // 销售代表
		invite.findViewById(R.id.setInterviewTime).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(14, 30);
		time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		invite.findViewById(R.id.above_right_btn).performClick();
		waitForToast("发送成功");
		assertTrue(invite.isFinishing());
		JsonObject notice = stored("interviewNotices", "ResumeGuid", LI);
		assertEquals("销售代表", notice.get("JobPostName").getAsString());
		// The stored time joins Utils.getDate("-") with the 14:30 set in the picker, so the
		// expected value follows the day the test runs.
		assertEquals(Utils.getDate("-") + " 14:30", notice.get("ToDateTime").getAsString());
	}

	@Test
	public void tickedResumesAreClassifiedThenDeleted() {
		MainActivity main = openRow(2);
		main.findViewById(R.id.cbClassify).performClick();
		assertEquals("请先选择简历", latestToast());
		row(main, 0).findViewById(R.id.info_selected).performClick();
		row(main, 1).findViewById(R.id.info_selected).performClick();
		// Both rows are ticked, so one classify call changes both rows and both stored records.
		main.findViewById(R.id.cbClassify).performClick();
		pickFromPopup(4); // 面   试
		waitForToast("操作成功");
		assertRow(main, 0, "张伟", "来源:投递", "分类:面试");
		assertRow(main, 1, "李女士", "来源:搜索", "分类:面试");
		assertEquals("5", stored("resumeClasses", "ResumeGuid", LI).get("ClassificationID").getAsString());

		row(main, 1).findViewById(R.id.info_selected).performClick(); // untick 李
		// Only the first row is still ticked, so confirming deletes just that resume and the other
		// one moves up to position 0.
		main.findViewById(R.id.cbDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the row removed", () -> list(main).getCount() == 1 + 2);
		assertRow(main, 0, "李女士", "来源:搜索", "分类:面试");
		assertEquals("99", stored("resumeClasses", "ResumeGuid", ZHANG).get("ClassificationID").getAsString());
	}

	@Test
	public void invitationRefusesMissingFields() {
		MainActivity main = openRow(2);
		row(main, 0).findViewById(R.id.info_selected).performClick();
		main.findViewById(R.id.cbSend_view_notify).performClick();
		waitFor("the invitation screen", () -> shadowOf(main).peekNextStartedActivity() != null);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ZHANG, next.getStringExtra("ResumeGudids"));
		InviteInterview invite = Robolectric.buildActivity(InviteInterview.class, next).setup().get();
		// The checks come in a fixed order: job, time, address, then email. Each step fixes only
		// the field just named, so the next tap reaches the next check.
		invite.findViewById(R.id.above_right_btn).performClick();
		assertEquals("请选择发布中的职位", latestToast());
		((View) invite.findViewById(R.id.pubjob_text).getParent()).performClick();
		pickFromPopup(0);
		invite.findViewById(R.id.above_right_btn).performClick();
		assertEquals("请选择面试时间", latestToast());
		invite.findViewById(R.id.setInterviewTime).performClick();
		((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		((EditText) invite.findViewById(R.id.interview_address)).setText("");
		invite.findViewById(R.id.above_right_btn).performClick();
		assertEquals("请输入面试地点", latestToast());
		((EditText) invite.findViewById(R.id.interview_address)).setText("人事部");
		((EditText) invite.findViewById(R.id.linkemail)).setText("");
		invite.findViewById(R.id.above_right_btn).performClick();
		assertEquals("请输入电子邮箱", latestToast());
		// The seed's single notice is still the only one and the screen stays open, so no refused
		// send reached the server.
		assertEquals(1, server.data().getAsJsonArray("interviewNotices").size());
		assertTrue(!invite.isFinishing());
	}
}
