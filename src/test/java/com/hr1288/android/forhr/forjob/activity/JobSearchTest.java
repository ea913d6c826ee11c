/*
 * Runs the job search flow end to end. The search form gets a keyword tab, a keyword and an area
 * handed back as if from the area picker, and is then submitted. The results screen is built from
 * the SearchParams in the intent that was started, and its back button returns a job count, which
 * the search screen stores as a history row. A history row runs the same search again, and the
 * clear button empties the history once the dialog is confirmed. The other two tests page through
 * results forty at a time, retry a failed page and refresh by pulling; addJob adds to the server's
 * job list so those cases have data.
 */
package com.hr1288.android.forhr.forjob.activity;

import static com.hr1288.android.forhr.forjob.activity.Seeker.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class JobSearchTest extends AppTestBase {

	@Test
	public void searchShowsTheMatchingJobsAndIsKeptInTheHistory() {
		JobSearchActivity search = Robolectric.setupActivity(JobSearchActivity.class);
		// tab2 picks the keyword type that the repeated search below carries as code 1.
		search.findViewById(R.id.tab2).performClick();
		((EditText) search.findViewById(R.id.search_keyword)).setText("兼职");
		search.findViewById(R.id.search_area_layout).performClick();
		// The area is chosen by delivering a result to the intent the search screen started for
		// SelectSingleJobArea, so code 2008 becomes the search location.
		shadowOf(search).receiveResult(next(search, SelectSingleJobArea.class), Activity.RESULT_OK,
				new Intent().putExtra("codeInfo", new CodeInfo("2008", "深圳")));
		Seeker.clickText(search, "搜索");

		Intent request = next(search, JobSearchResult.class);
		JobSearchResult result = Robolectric.buildActivity(JobSearchResult.class, request).setup().get();
		waitFor("the results", () -> result.resultAdapter.getCount() == 2);
		// The results title joins keyword type, keyword and area, each followed by '+'; the
		// history title checked later has no trailing '+'.
		assertEquals("职位+兼职+深圳+", result.tab_title.getText().toString());
		assertEquals("兼职理货员", text(row(result, 0), R.id.job_name));
		assertEquals("深圳市星达电子有限公司", text(row(result, 1), R.id.job_com));

		Seeker.clickText(result, "详细显示");
		// Detail mode shows each row's detail_layout, and list mode hides it again.
		assertEquals(View.VISIBLE, row(result, 0).findViewById(R.id.detail_layout).getVisibility());
		assertTrue(text(row(result, 0), R.id.job_some_condition).startsWith("招聘人数:10人  经验:不限"));
		Seeker.clickText(result, "列表显示");
		assertEquals(View.GONE, row(result, 0).findViewById(R.id.detail_layout).getVisibility());

		result.findViewById(R.id.goback).performClick();
		// The count 2 goes back under jobcount in the result intent and appears as 职位数：2 in the
		// history row.
		assertEquals(2, shadowOf(result).getResultIntent().getIntExtra("jobcount", 0));
		// The history row checked next exists only after this result intent reaches the search
		// screen.
		shadowOf(search).receiveResult(request, Activity.RESULT_OK, shadowOf(result).getResultIntent());
		ListView history = (ListView) search.findViewById(R.id.search_record_list);
		View record = history.getAdapter().getView(0, null, history);
		assertEquals("职位+兼职+深圳", text(record, R.id.title));
		assertEquals("职位数：2", text(record, R.id.count));

		// Clicking a history record starts a new result screen whose SearchParams repeat the
		// keyword, location code and type code.
		history.performItemClick(record, 0, 0);
		SearchParams again = (SearchParams) next(search, JobSearchResult.class).getSerializableExtra("SearchParams");
		assertEquals("兼职", again.keyword);
		assertEquals("2008", again.location.Code);
		assertEquals("1", again.keytype.Code);

		search.clearBtn.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Once cleared, only footer views are left in the list, so the adapter count equals the
		// footer count.
		waitFor("the history cleared", () -> history.getAdapter().getCount() == history.getFooterViewsCount());
	}

	@Test
	public void resultsComeInPagesOfFortyAPageThatFailedComesNextAndAPullRefreshesThem() {
		// 41 matching jobs: 40 fill page one and the 41st is all of page two.
		for (int i = 0; i < 41; i++) {
			addJob("临时工" + i);
		}
		SearchParams params = new SearchParams();
		params.keyword = "临时工";
		JobSearchResult result = Robolectric.buildActivity(JobSearchResult.class,
				new Intent().putExtra("SearchParams", params)).setup().get();
		waitFor("page one", () -> result.resultAdapter.getCount() == 40);

		View more = result.findViewById(R.id.xlistview_footer_content);
		// This load-more click runs under unreachable with the network-error toast, so page two
		// fails; the next click must ask for page two again, not page three.
		unreachable(more::performClick, "网络异常，请稍后重试");
		more.performClick();
		waitFor("page two", () -> result.resultAdapter.getCount() == 41);
		more.performClick();
		// A third click finds no more jobs and shows the no-data toast.
		waitForToast("暂无数据");

		addJob("临时工41");
		// Pulling reloads from page one. The new job has the latest UpdateTime, so it heads the
		// list, and cur_job_count rises to 42 (the 41 plus this one).
		pull(result.listView);
		waitFor("the refreshed page one", () -> result.resultAdapter.getCount() == 40 && result.cur_job_count == 42);
		assertEquals("临时工41", text(row(result, 0), R.id.job_name));
	}

	@Test
	public void anEmptyResultKeepsTheScreenOnDetailShowAndCanBePulledAgain() {
		SearchParams params = new SearchParams();
		params.keyword = "短期工";
		JobSearchResult result = Robolectric.buildActivity(JobSearchResult.class,
				new Intent().putExtra("SearchParams", params)).setup().get();
		// With no match the screen toasts no data, and switching to detail view still has to work
		// on an empty adapter.
		waitForToast("暂无数据");
		Seeker.clickText(result, "详细显示");
		assertEquals(0, result.resultAdapter.getCount());

		addJob("短期工0");
		pull(result.listView);
		waitFor("the new job", () -> result.resultAdapter.getCount() == 1);
		assertEquals("短期工0", text(row(result, 0), R.id.job_name));
	}

	/** A published job of company 1002, updated now (so it comes first). */
	private static void addJob(String name) {
		// The seeded job at index 4 is deep-copied so the original is not changed, and a
		// JobPostGuid built from the name keeps the copies apart.
		JsonObject job = server.data().getAsJsonArray("jobs").get(4).getAsJsonObject().deepCopy();
		job.addProperty("JobPostGuid", "test-" + name);
		job.addProperty("JobName", name);
		// The minutes field is the current job count, so each job added gets a later time than the
		// one before; with 10 jobs it is 00:10 and the next is 00:11.
		job.addProperty("UpdateTime", String.format("2026-12-20 00:%02d", server.data().getAsJsonArray("jobs").size()));
		server.data().getAsJsonArray("jobs").add(job);
	}

	static View row(JobSearchResult result, int position) {
		// A fresh row is asked for with the result list as parent.
		return result.resultAdapter.getView(position, null, result.listView);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
