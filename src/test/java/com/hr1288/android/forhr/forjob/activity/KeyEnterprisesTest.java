/*
 * Covers the key-enterprises screen, opened from item 5 of the seeker home grid. The screen lists
 * companies with their job names and size, narrows the list by the areas picked in the multi-area
 * picker and by a keyword, and opens a company page from a row. The other tests check that a pull
 * answered with no data can be pulled again once the server data changes, and that load-more
 * appends the second page even after a failed try. pickAreas runs the full picker round trip: it
 * opens the picker, builds it from the intent that was started, ticks one row, confirms, and
 * delivers the picker's result back to the screen. fromHome gives the intent the home grid starts.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class KeyEnterprisesTest extends AppTestBase {

	@Test
	public void companiesAreFilteredByPickedAreasAndKeywordAndARowOpensTheCompany() {
		KeyEnterprises key = Robolectric.buildActivity(KeyEnterprises.class, fromHome(5)).setup().get();
		ListView list = (ListView) key.findViewById(R.id.listView);
		waitFor("the companies", () -> key.resultAdapter.getCount() == 3);
		assertEquals("宝安区重点服务企业", ((TextView) key.findViewById(R.id.tab_title)).getText().toString());
		assertEquals("深圳市星达电子有限公司", row(key, 0, R.id.com_name));
		// Each job name is followed by a tab, the last one included.
		assertEquals("电子工程师\t销售代表\t兼职质检员\t", row(key, 0, R.id.recruitment_post));
		assertEquals("规模:150-500人", row(key, 0, R.id.scale));

		pickAreas(key, "　　南山区");
		Button area = (Button) key.findViewById(R.id.selectedJobArea);
		assertEquals("南山区", area.getText().toString());
		// SelectMoreArea.selectedList is static and is emptied once the choice has been taken, so
		// the next pick does not start from left-over entries.
		assertTrue("the picker's selection is cleared", SelectMoreArea.selectedList.isEmpty());
		// seach takes a View and is given null here; it runs the search with the current areas and
		// keyword.
		key.seach(null);
		waitForToast("暂无数据");

		pickAreas(key, "　　宝安区"); // added to 南山区, which the picker shows ticked
		// Picked areas are joined with '|' in the order they were picked.
		assertEquals("南山区|宝安区", area.getText().toString());
		((EditText) key.findViewById(R.id.search_keyword)).setText(" 物流 ");
		key.seach(null);
		waitFor("the one logistics company", () -> key.resultAdapter.getCount() == 1);
		assertEquals("深圳前海海纳物流有限公司", row(key, 0, R.id.com_name));
		list.performItemClick(key.resultAdapter.getView(0, null, list), 1, 0);
		Intent company = shadowOf(key).getNextStartedActivity();
		assertEquals(ComDetailActivity.class.getName(), company.getComponent().getClassName());
		// The company page gets the company id and name as string extras.
		assertEquals("1002", company.getStringExtra("comid"));
		assertEquals("深圳前海海纳物流有限公司", company.getStringExtra("comname"));
	}

	@Test
	public void aPullAnsweredWithNoDataCanBePulledAgain() {
		KeyEnterprises key = Robolectric.setupActivity(KeyEnterprises.class);
		waitFor("the companies", () -> key.resultAdapter.getCount() == 3);
		pickAreas(key, "　　南山区");
		ListView list = (ListView) key.findViewById(R.id.listView);
		pull(list);
		// With only 南山区 picked no company matches, so the pull ends in the no-data toast; the
		// second pull below must still be taken.
		waitForToast("暂无数据");

		server.data().getAsJsonArray("companies").get(1).getAsJsonObject().add("LocationCodeCN",
				JsonParser.parseString("{Code:'200802',CN:'南山区'}")); // 海纳物流 moves to 南山区
		pull(list);
		// After the server data changes, the same pull returns the company that moved.
		waitFor("the one 南山区 company", () -> key.resultAdapter.getCount() == 1);
		assertEquals("深圳前海海纳物流有限公司", row(key, 0, R.id.com_name));
	}

	@Test
	public void loadingMoreAppendsTheNextPageEvenAfterAFailedTry() {
		JsonArray companies = server.data().getAsJsonArray("companies"), jobs = server.data().getAsJsonArray("jobs");
		int seeded = companies.size(), seededJobs = jobs.size();
		// 40 extra companies in the same area as the seeded ones, each with one published job,
		// plus the 3 seeded make 43: page one holds 40 and page two the other 3.
		for (int i = 0; i < 40; i++) {
			companies.add(JsonParser.parseString("{CompanyID:" + (3000 + i) + ",CompanyName:'测试企业" + i
					+ "',LocationCodeCN:{Code:'200801',CN:'宝安区'},EmployeeCount:10}"));
			jobs.add(JsonParser.parseString("{StatusID:1,JobName:'普工',CompanyID:" + (3000 + i) + "}"));
		}
		try {
			KeyEnterprises key = Robolectric.setupActivity(KeyEnterprises.class);
			waitFor("the first page", () -> key.resultAdapter.getCount() == 40);
			// The first load-more try fails under unreachable; the second click must still fetch
			// page two, which brings the count to 43.
			unreachable(key.findViewById(R.id.xlistview_footer_content)::performClick, "网络异常，请稍后重试");
			key.findViewById(R.id.xlistview_footer_content).performClick();
			waitFor("the second page", () -> key.resultAdapter.getCount() == 43);
			// Index 42 is the last company added, so page two is appended after page one.
			assertEquals("测试企业39", row(key, 42, R.id.com_name));
		} finally {
			while (companies.size() > seeded) {
				companies.remove(seeded);
			}
			while (jobs.size() > seededJobs) {
				jobs.remove(seededJobs);
			}
		}
	}

	/** Opens the area picker from the screen, ticks the named area and hands the choice back. */
	private static void pickAreas(KeyEnterprises key, String name) {
		key.findViewById(R.id.selectedJobArea).performClick();
		ShadowActivity.IntentForResult request = shadowOf(key).getNextStartedActivityForResult();
		// The picker is started for a result with request code 4098.
		assertEquals(4098, request.requestCode);
		SelectMoreArea2 picker = Robolectric.buildActivity(SelectMoreArea2.class, request.intent).setup().get();
		ListView areas = (ListView) picker.findViewById(R.id.list_view);
		// The test waits until the area list has an adapter before it searches the list.
		waitFor("the areas", () -> areas.getAdapter() != null);
		// Row items are compared with name exactly, leading full-width spaces included, so callers
		// pass the indented name; each row that matches is clicked.
		for (int i = 0; i < areas.getCount(); i++) {
			if (name.equals(areas.getItemAtPosition(i))) {
				areas.performItemClick(areas.getAdapter().getView(i, null, areas), i, i);
			}
		}
		// doSelect(null) confirms the choice and sets the picker's result intent, which is read on
		// the next line.
		picker.doSelect(null);
		shadowOf(key).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	/** Clicks the given item of the seeker's home grid and returns the screen it starts. */
	static Intent fromHome(int position) {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return shadowOf(home).getNextStartedActivity();
	}

	private static String row(KeyEnterprises key, int position, int id) {
		// A fresh row is built from the adapter with no parent, and one TextView is read from it.
		return ((TextView) key.resultAdapter.getView(position, null, null).findViewById(id)).getText().toString();
	}
}
