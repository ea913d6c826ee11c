/*
 * Checks two seeker lists against the fake server's data: the on-site sessions tab, whose rows
 * join date, half-day, company and jobs, and the sessions the seeker joined, which come in pages.
 * Each test starts the activity through Robolectric, polls with waitFor until the adapter is
 * filled, and then compares the header with title and single rows with row. The second test adds
 * records to server.data() before the screen starts, so they are served along with the stored
 * ones.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The on-site sessions companies booked, and the sessions the seeker entered. */
public class SessionsTest extends AppTestBase {

	@Test
	public void sessionsShowTheirDateCompanyAndJobs() {
		LocaleEmployHome sessions = Robolectric.setupActivity(LocaleEmployHome.class); // the 现场招聘 tab
		ListView list = (ListView) sessions.findViewById(R.id.local_employ_list1);
		// Loading ends after setupActivity returns, so the adapter is polled rather than read at
		// once.
		waitFor("the sessions", () -> list.getAdapter() != null);
		assertEquals("现场招聘(3)", title(sessions));
		assertEquals("2027-01-06 上午 深圳市星达电子有限公司 电子工程师、销售代表", row(list, 0));
		assertEquals("2027-01-06 下午 宝安区乐活餐饮管理有限公司 服务员", row(list, 1));
		assertEquals("2027-01-07 上午 深圳市星达电子有限公司 电子工程师、销售代表", row(list, 2));
	}

	@Test
	public void joinedSessionsAreNumberedNewestFirstAndLoadMoreUntilAllAreShown() {
		String account = "5f3c2a10-1111-4d6e-8a01-000000000001";
		// Twenty records for days 10 to 29 join the two the account already has, giving 22 in all:
		// more than the first page of 20.
		JsonArray admissions = server.data().getAsJsonArray("sceneAdmissions");
		for (int i = 10; i < 30; i++) {
			admissions.add(JsonParser.parseString("{AccountGuid:'" + account + "',AdmissionTime:'2026-10-" + i + " 10:00:00'}"));
		}
		// The joined-sessions screen reads the account from this static field, so it is set before
		// the activity is built.
		Hr1288Application.userid = account;
		JoinedLocal joined = Robolectric.setupActivity(JoinedLocal.class);
		waitFor("the first page", () -> joined.joinedLocalAdapter != null && joined.joinedLocalAdapter.getCount() == 20);
		assertEquals("应聘留痕(22)", title(joined));
		// Row number n sits at list position n, newest first; the twentieth row is the record for
		// day 12, which leaves days 10 and 11 for the second page.
		assertEquals("1 2026-12-02 14:05", row(joined.cornerListView, 1));
		assertEquals("20 2026-10-12 10:00", row(joined.cornerListView, 20));

		// The load-more press is first run through unreachable with the network-error text; only
		// the repeated press below is expected to bring the last two rows.
		unreachable(joined.findViewById(R.id.loadMoreButton)::performClick, "网络异常，请稍后重试");
		joined.findViewById(R.id.loadMoreButton).performClick();
		waitFor("the second page", () -> joined.joinedLocalAdapter.getCount() == 22);
		assertEquals("22 2026-10-10 10:00", row(joined.cornerListView, 22));
		// With all 22 shown, the load-more button is gone from the view tree.
		assertEquals(null, joined.findViewById(R.id.loadMoreButton));
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tab_title)).getText().toString();
	}

	/** The row's texts, joined by spaces. */
	private static String row(ListView list, int position) {
		// The row view is built straight from the adapter, with no recycled view, so rows off
		// screen can be read too.
		View view = list.getAdapter().getView(position, null, list);
		StringBuilder sb = new StringBuilder();
		// Each list's layout has only some of these ids; a missing one gives null and is skipped,
		// and the texts keep this order.
		for (int id : new int[] { R.id.num, R.id.date, R.id.time, R.id.com_name, R.id.job }) {
			TextView text = (TextView) view.findViewById(id);
			if (text != null) {
				sb.append(sb.length() > 0 ? " " : "").append(text.getText());
			}
		}
		return sb.toString();
	}
}
