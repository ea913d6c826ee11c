/*
 * Tests the job detail chain and the acts on a search result. The first test goes from one search
 * result to the job, then its company, then the company's job list, building each screen from the
 * intent the one before it started. The others apply and collect, logging on in the dialog when
 * logged out and choosing between resumes. They check the outcome through count over the server's
 * store. results builds a JobSearchResult from a keyword alone.
 */
package com.hr1288.android.forhr.forjob.activity;

import static com.hr1288.android.forhr.forjob.activity.JobSearchTest.row;
import static com.hr1288.android.forhr.forjob.activity.JobSearchTest.text;
import static com.hr1288.android.forhr.forjob.activity.Seeker.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;

import java.util.Iterator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class JobDetailTest extends AppTestBase {

	/**
	 * JOB lacks its final digit, and tests append one to name a seeded job.
	 */
	static final String JOB = "6d1a4c20-3333-4b7e-a001-00000000500";
	static final String LINA = "5f3c2a10-1111-4d6e-8a01-000000000002";

	@Test
	public void jobDetailLeadsToItsCompanyAndTheCompanysJobs() {
		JobSearchResult result = results("仓库");
		waitFor("the result", () -> result.resultAdapter.getCount() == 1);
		// Data row 0 is clicked at position 1 with id 0.
		result.listView.performItemClick(row(result, 0), 1, 0);
		JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class, next(result, JobDetailActivity.class)).setup().get();
		waitFor("the job", () -> "仓库管理员".equals(job.job_name.getText().toString()));
		// texts joins the six fields with single spaces so that one assertion covers them.
		assertEquals("深圳前海海纳物流有限公司 宝安区 2人 中技 陈先生 0755-29905678", texts(job, R.id.job_com, R.id.job_area,
				R.id.em_count, R.id.job_detail_degree, R.id.job_detail_linkMan, R.id.job_detail_teleNum));

		job.findViewById(R.id.job_detail_teleNum).performClick();
		Intent call = shadowOf(job).getNextStartedActivity();
		// Tapping the phone number starts ACTION_CALL with a tel: URI of the shown number.
		assertEquals(Intent.ACTION_CALL + " tel:0755-29905678", call.getAction() + " " + call.getData());

		job.findViewById(R.id.job_com).performClick();
		ComDetailActivity com = Robolectric.buildActivity(ComDetailActivity.class, next(job, ComDetailActivity.class)).setup().get();
		// Waits on the company's quale field because the company loads asynchronously.
		waitFor("the company", () -> "合资".equals(com.com_detail_quale.getText().toString()));
		assertEquals("深圳前海海纳物流有限公司 500-1000人 物流/仓储 深圳市宝安区西乡街道宝源路1001号", texts(com, R.id.com_name,
				R.id.com_detail_scale, R.id.com_detail_trade, R.id.com_detail_area));

		Seeker.clickText(com, "该公司全部职位");
		ComAllJobActivity all = Robolectric.buildActivity(ComAllJobActivity.class, next(com, ComAllJobActivity.class)).setup().get();
		waitFor("the company's jobs", () -> all.comAllJobAdapter.getCount() == 2);
		// The load area is hidden when the two jobs are all the company has.
		assertEquals(View.GONE, all.findViewById(R.id.list_load_layout).getVisibility());
		View second = all.comAllJobAdapter.getView(1, null, all.listView);
		assertEquals("兼职理货员", text(second, R.id.simple_text));
		all.listView.performItemClick(second, 1, 1);
		Intent other = next(all, JobDetailActivity.class);
		assertEquals(JOB + "6 1002", other.getStringExtra("jobguid") + " " + other.getStringExtra("comid"));
	}

	@Test
	public void applyAndCollectFromTheJobLogOnFirst() {
		// When logged out, applying asks for a log-on first. After logonInDialog the application
		// goes ahead and ends in the success toast.
		Seeker.loggedOut();
		Intent intent = new Intent().putExtra("jobguid", JOB + "6").putExtra("comid", "1002");
		JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();

		Seeker.clickText(job, "申请职位");
		Seeker.logonInDialog();
		waitForToast("职位申请成功");
		assertEquals(1, count("applications", "JobPostGuid", JOB + "6", Seeker.ZHANGWEI));

		Seeker.clickText(job, "收藏职位");
		waitForToast("收藏成功");
		assertEquals(1, count("favourites", "JobPostGuid", JOB + "6", Seeker.ZHANGWEI));
	}

	@Test
	public void resultsActOnTheTickedRowsAndASeekerWithoutAResumeIsTold() {
		Hr1288Application.isLogon = true;
		Hr1288Application.userid = LINA;
		Hr1288Application.myemail = "lina@mail.example";
		JobSearchResult result = results("兼职");
		waitFor("the results", () -> result.resultAdapter.getCount() == 2);
		// With no row ticked, 收藏职位 only shows a toast.
		Seeker.clickText(result, "收藏职位");
		waitForToast("请选中职位");

		((CheckBox) row(result, 0).findViewById(R.id.job_selected)).performClick();
		((CheckBox) row(result, 1).findViewById(R.id.job_selected)).performClick();
		Seeker.clickText(result, "收藏职位");
		waitForToast("收藏成功");
		// Passing AccountGuid as both key and value counts all of LINA's favourites, one for each
		// ticked job.
		assertEquals(2, count("favourites", "AccountGuid", LINA, LINA));

		// of her two resumes only the complete one is taken
		applyWith(result, "李娜-兼职");
		// The incomplete resume is refused and no application is written.
		waitForToast("该简历尚未完善,请填写完整");
		assertEquals(0, count("applications", "AccountGuid", LINA, LINA));
		applyWith(result, "李娜-行政助理");
		waitForToast("职位申请成功");
		// One application for each of the two ticked jobs.
		assertEquals(2, count("applications", "AccountGuid", LINA, LINA));

		// The iterator's remove deletes her resumes while walking the list, so the next apply
		// finds none.
		for (Iterator<JsonElement> i = server.data().getAsJsonArray("resumes").iterator(); i.hasNext();) {
			if (LINA.equals(i.next().getAsJsonObject().get("AccountGuid").getAsString())) {
				i.remove();
			}
		}
		Seeker.clickText(result, "申请职位");
		waitForToast("您还未创建简历");
		assertEquals(2, count("applications", "AccountGuid", LINA, LINA));
	}

	/** Presses 申请职位 and picks the named resume in the choice that follows. */
	private static void applyWith(JobSearchResult result, String resumeName) {
		// Remembers the latest dialog so that the wait can tell the new resume choice from an
		// earlier dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Seeker.clickText(result, "申请职位");
		waitFor("the resume choice", () -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			// An item is clicked only when its text matches the resume name exactly.
			if (resumeName.equals(dialog.getListView().getItemAtPosition(i))) {
				dialog.getListView().performItemClick(null, i, i);
			}
		}
		// The positive button applies with the chosen resume.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static JobSearchResult results(String keyword) {
		// The SearchParams carries only the keyword and is passed as the SearchParams extra.
		SearchParams params = new SearchParams();
		params.keyword = keyword;
		return Robolectric.buildActivity(JobSearchResult.class, new Intent().putExtra("SearchParams", params)).setup().get();
	}

	/** Rows of a store list whose key has the value, among the account's. */
	static int count(String list, String key, String value, String account) {
		int n = 0;
		for (JsonElement e : server.data().getAsJsonArray(list)) {
			// A row counts only when both key and AccountGuid match; with AccountGuid as the key
			// this counts every row of the account.
			if (value.equals(e.getAsJsonObject().get(key).getAsString())
					&& account.equals(e.getAsJsonObject().get("AccountGuid").getAsString())) {
				n++;
			}
		}
		return n;
	}

	private static String texts(android.app.Activity activity, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			// A space goes only between fields, so the result has no leading separator.
			sb.append(sb.length() == 0 ? "" : " ").append(text(activity.findViewById(id), id));
		}
		return sb.toString();
	}
}
