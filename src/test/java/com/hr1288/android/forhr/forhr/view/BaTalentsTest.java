/*
 * Drives the fresh-graduate and unemployed pools through MainActivity with the TalentsTestBase
 * helpers. In each test a row is ticked, a toolbar or resume-page button is tapped, a folder is
 * picked from the popup, and the server's stored records are checked. Viewing a contact needs a
 * plan set by givePlan first; without one the server refuses and no folder popup appears.
 */
package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.ScanFGResume;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The 应届毕业生 and 无业 pools (menu rows 6 and 7) and their view-contact and collect buttons. */
public class BaTalentsTest extends TalentsTestBase {

	@Test
	public void freshGraduatesAndUnemployedPools() {
		MainActivity main = openRow(6);
		// One seed row plus two adapter positions around the rows that hold no resume.
		assertEquals(1 + 2, list(main).getCount());
		View row = row(main, 0);
		assertEquals("王女士", text(row, R.id.name));
		assertEquals("质检员", text(row, R.id.job_name).trim());
		assertEquals("一周内", text(row, R.id.rm_origin));
		assertEquals("天河区", text(row, R.id.area));

		pickRow(main, 7);
		// Switching to row 7 reloads asynchronously, and both pools count three positions. The
		// wait therefore keys on the first row's name changing, not on the count.
		waitFor("the 无业 pool", () -> "张先生".equals(text(row(main, 0), R.id.name)));
		assertEquals(1 + 2, list(main).getCount());
	}

	@Test
	public void tickedResumeIsViewedThenCollectedAndJoinsThe易投Pool() {
		givePlan(1001, "0", 7001);
		MainActivity main = openRow(6);
		row(main, 0).findViewById(R.id.info_selected).performClick();
		main.findViewById(R.id.cbSee_link_way).performClick();
		pickFromPopup(0); // 技术部
		waitForToast("1份简历查看成功,扣除简历数1");
		assertEquals("1", stored("resumeViews", "CompanyID", "1001", "ResumeGuid", WANG).get("FolderID").getAsString());

		main.findViewById(R.id.cbCollect).performClick();
		pickFromPopup(1); // 销售部
		waitForToast("收藏成功");
		assertEquals("2", stored("resumeCollects", "CompanyID", "1001", "ResumeGuid", WANG).get("FolderID").getAsString());

		// Menu row 2 is the 易投 pool; the viewed and collected resume joins it and is listed first,
		// with source 搜索.
		pickRow(main, 2);
		waitFor("the 易投 pool", () -> list(main).getCount() == 3 + 2);
		assertRow(main, 0, "王芳", "来源:搜索", "分类:未分类");
	}

	@Test
	public void companyWithoutAPlanIsRefusedTheContact() {
		MainActivity main = openRow(7);
		row(main, 0).findViewById(R.id.info_selected).performClick();
		main.findViewById(R.id.cbSee_link_way).performClick();
		waitForToast("对不起，请联系客服购买服务计划");
		assertEquals(2, server.data().getAsJsonArray("resumeViews").size()); // the seed's two
		// No popup window was ever opened, so the folder picker is not offered to a company
		// without a plan.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);
	}

	@Test
	public void resumePageCollectsAndViewsTheContact() {
		givePlan(1001, "0", 7001);
		MainActivity main = openRow(6);
		Intent page = clickRow(main, 0);
		assertEquals("ID:30004", page.getStringExtra("title"));
		ScanFGResume scan = Robolectric.buildActivity(ScanFGResume.class, page).setup().get();
		assertTrue(shadowOf((WebView) scan.findViewById(R.id.wv)).getLastLoadedUrl().contains("ResumeGuid=" + WANG));
		scan.findViewById(R.id.cbCollect).performClick();
		pickFromPopup(0);
		waitForToast("收藏成功");
		scan.findViewById(R.id.cbSee_link_way).performClick();
		pickFromPopup(0);
		waitForToast("1份简历查看成功,扣除简历数1");
		// The pool's adapter is reached through the FreshGraduate singleton. This shows that
		// viewing on the resume page marks the same list item as viewed.
		assertEquals("True", ((com.hr1288.android.forhr.forhr.model.ResumeInfo) ((BaseTalentsMgr) FreshGraduate.getFreshGraduate()).mAdapter.getItem(0)).getViewed());
	}
}
