/*
 * Tests the seeker's saved-job list against the server's favourites and applications lists. The
 * application's static log-on fields are set directly, and the adapter's count and the title's
 * total are checked after each change. Deleting and applying both work on rows ticked through each
 * row's job_selected checkbox. A second test adds 42 favourites so that a second page loads,
 * including one attempt while the server cannot be reached.
 */
package com.hr1288.android.forhr.forjob.activity;

import static com.hr1288.android.forhr.forjob.activity.JobDetailTest.JOB;
import static com.hr1288.android.forhr.forjob.activity.JobDetailTest.LINA;
import static com.hr1288.android.forhr.forjob.activity.JobDetailTest.count;
import static com.hr1288.android.forhr.forjob.activity.JobSearchTest.text;
import static com.hr1288.android.forhr.forjob.activity.Seeker.ZHANGWEI;
import static com.hr1288.android.forhr.forjob.activity.Seeker.next;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class JobCollectActivityTest extends AppTestBase {

	@Test
	public void collectedJobsOpenAndAreDeletedOrAppliedForWhenTicked() {
		// The log-on is set through statics rather than a dialog.
		Hr1288Application.isLogon = true;
		Hr1288Application.userid = ZHANGWEI;
		Hr1288Application.myemail = "zhangwei@mail.example";
		JobCollectActivity collect = Robolectric.setupActivity(JobCollectActivity.class);
		// The seed holds two favourites for this account.
		waitFor("the collected jobs", () -> collect.searchResultAdapter.getCount() == 2);
		assertEquals("职位收藏(2)", collect.title.getText().toString());
		View first = row(collect, 0);
		assertEquals("服务员", text(first, R.id.job_name));

		// Position 0 is the first row here, with no header offset.
		collect.cornerListView.performItemClick(first, 0, 0);
		Intent job = next(collect, JobDetailActivity.class);
		// JOB plus one digit names a seeded job, and joining the job id and company id lets one
		// assertion check both.
		assertEquals(JOB + "7 1003", job.getStringExtra("jobguid") + " " + job.getStringExtra("comid"));

		// Ticking a row shows the bottom bar, and after a deletion leaves nothing ticked it is
		// gone again.
		first.findViewById(R.id.job_selected).performClick();
		assertEquals(View.VISIBLE, collect.findViewById(R.id.bbar).getVisibility());
		Seeker.clickText(collect, "删除收藏");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("操作成功");
		assertEquals(1, collect.searchResultAdapter.getCount());
		assertEquals("职位收藏(1)", collect.title.getText().toString());
		assertEquals(View.GONE, collect.findViewById(R.id.bbar).getVisibility());
		// Job 7's favourite is gone for this account, and one of the account's favourites remains.
		assertEquals(0, count("favourites", "JobPostGuid", JOB + "7", ZHANGWEI));
		assertEquals(1, count("favourites", "AccountGuid", ZHANGWEI, ZHANGWEI));

		// The row left is job 2, which the applications count below expects.
		row(collect, 0).findViewById(R.id.job_selected).performClick();
		Seeker.clickText(collect, "申请职位");
		waitForToast("职位申请成功");
		assertEquals(1, count("applications", "JobPostGuid", JOB + "2", ZHANGWEI));
	}

	@Test
	public void aSecondPageLoadsOnAndEachDeleteCountsOnlyItsOwnRows() {
		// i from 10 to 51 adds 42 rows, and i also fills the minutes of CreateTime, 10 to 51.
		for (int i = 10; i < 52; i++) { // 42 jobs saved by 李娜
			server.data().getAsJsonArray("favourites").add(JsonParser.parseString("{Guid:'fav-" + i + "',AccountGuid:'"
					+ LINA + "',JobPostGuid:'job-" + i + "',CreateTime:'2026-11-01 10:" + i + ":00'}"));
		}
		Hr1288Application.isLogon = true;
		Hr1288Application.userid = LINA;
		JobCollectActivity collect = Robolectric.setupActivity(JobCollectActivity.class);
		// The first page shows 40 of the 42 rows.
		waitFor("page one", () -> collect.searchResultAdapter.getCount() == 40);
		// Deleting one leaves 39 shown, and the title reports 41 in all.
		deleteFirst(collect, 39);
		assertEquals("职位收藏(41)", collect.title.getText().toString());

		// unreachable clicks load-more while the server is out of reach and expects the network
		// toast; the click after it succeeds.
		unreachable(() -> collect.findViewById(R.id.loadMoreButton).performClick(), "网络异常，请稍后重试");
		collect.findViewById(R.id.loadMoreButton).performClick();
		// 40 here is the 39 rows left after the first delete plus the one row that page two adds.
		waitFor("page two", () -> collect.searchResultAdapter.getCount() == 40);
		deleteFirst(collect, 39);
		// 41 - 1: the second delete takes away only its own row from the total.
		assertEquals("职位收藏(40)", collect.title.getText().toString());
	}

	/** Ticks the first row, deletes it and waits until the given number of rows is left. */
	private static void deleteFirst(JobCollectActivity collect, int left) {
		row(collect, 0).findViewById(R.id.job_selected).performClick();
		Seeker.clickText(collect, "删除收藏");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits on the adapter count, since the deletion finishes asynchronously.
		waitFor("the row deleted", () -> collect.searchResultAdapter.getCount() == left);
	}

	private static View row(JobCollectActivity collect, int position) {
		// Builds the row view fresh from the adapter, against cornerListView as parent.
		return collect.searchResultAdapter.getView(position, null, collect.cornerListView);
	}
}
