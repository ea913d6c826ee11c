/*
 * Drives the HR side's talent-search condition screen against the server and checks the pool the
 * main screen shows afterwards. Each test logs in with openRow, builds the condition screen from
 * the intent the main screen started, fills its fields and confirms. It then hands the finished
 * screen's result back under request code 4099 and pauses and resumes the main screen before
 * waiting for the new list. The second test also chains the job-type picker and the two-level area
 * picker, whose results go back under 4097 and 4098, and ends on a resume page. The pick helper
 * finds a picker row by its text.
 */
package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.ScanXdResume;
import com.hr1288.android.forhr.forhr.activity.SelectJobType;
import com.hr1288.android.forhr.forhr.activity.SelectSingleJobArea;
import com.hr1288.android.forhr.forhr.activity.TalentsSearchCondition;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchConditionTest extends TalentsTestBase {

	@Test
	public void keywordAndGenderReloadThe易投Pool() {
		// Writes the update time into the store row that stored finds for LI, ten days back and in
		// the yyyy-MM-dd HH:mm:ss form.
		stored("resumes", "ResumeGuid", LI).addProperty("UpdateTime", // within 两个月内 on the day the test runs
				LocalDateTime.now().minusDays(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		// openRow waits until this pool's list has more than two rows before returning.
		MainActivity main = openRow(2);
		((LinearLayout) main.findViewById(R.id.above_rightContent)).getChildAt(0).performClick();
		TalentsSearchCondition condition = open(TalentsSearchCondition.class, main);
		((EditText) condition.findViewById(R.id.jobinfo_edit)).setText("行政");
		// clickRowOf clicks the parent of the text view because the click handler is on the row,
		// and the popup must be showing before pickFromPopup picks by position.
		clickRowOf(condition, R.id.gender_text);
		pickFromPopup(2); // 女
		clickRowOf(condition, R.id.updatetime_text);
		pickFromPopup(6); // 两个月内
		// The title bar's right button confirms the conditions, and result asserts that the
		// condition screen is finishing before it delivers the result.
		condition.findViewById(R.id.above_right_btn).performClick();
		result(main, 4099, condition);
		mainScreen.pause().resume();
		// The count is one matching resume plus two rows that are not data, one of them the header
		// that row skips.
		waitFor("the filtered pool", () -> list(main).getCount() == 1 + 2);
		assertRow(main, 0, "李女士", "来源:搜索", "分类:未分类");
	}

	@Test
	public void the校招PoolAsksForConditionsFirstThenLoadsByJobTypeAndArea() {
		// For row 3, pickRow does not wait for rows, because this pool loads only once conditions
		// are given.
		MainActivity main = openRow(3);
		TalentsSearchCondition condition = open(TalentsSearchCondition.class, main);
		// With both the keyword and the job type empty, confirming only shows a toast and the
		// screen stays open.
		condition.findViewById(R.id.above_right_btn).performClick();
		assertEquals("关键字和岗位类别不能同时为空", latestToast());
		assertFalse(condition.isFinishing());

		clickRowOf(condition, R.id.jobtype_text);
		SelectJobType types = open(SelectJobType.class, condition);
		ListView children = (ListView) types.findViewById(R.id.select_list_view);
		// The job types load asynchronously, so three entries must be there before position 1 is
		// clicked.
		waitFor("the job types", () -> children.getCount() == 3);
		children.performItemClick(children.getAdapter().getView(1, null, children), 1, 1); // 工程师/技术主管
		types.findViewById(R.id.above_right_btn).performClick();
		result(condition, 4097, types);
		assertEquals("工程师/技术主管", ((TextView) condition.findViewById(R.id.jobtype_text)).getText().toString());

		clickRowOf(condition, R.id.jobarea_text);
		SelectSingleJobArea cities = open(SelectSingleJobArea.class, condition);
		// Choosing a city starts a second SelectSingleJobArea for its districts. Its result goes
		// back to the city picker with request code 0 before the city picker's own result reaches
		// the condition screen.
		pick(cities, "深圳");
		SelectSingleJobArea districts = open(SelectSingleJobArea.class, cities);
		pick(districts, "宝安区");
		result(cities, 0, districts);
		result(condition, 4098, cities);
		assertEquals("宝安区", ((TextView) condition.findViewById(R.id.jobarea_text)).getText().toString());

		condition.findViewById(R.id.above_right_btn).performClick();
		result(main, 4099, condition);
		mainScreen.pause().resume();
		waitFor("the 校招 pool", () -> list(main).getCount() == 1 + 2);
		View row = row(main, 0);
		assertEquals("张伟", text(row, R.id.name));
		// trim allows for padding around the row's job-type text.
		assertEquals("工程师/技术主管", text(row, R.id.job_type).trim());

		// clickRow returns the intent that the row click started, and the resume page is built
		// straight from it.
		ScanXdResume page = Robolectric.buildActivity(ScanXdResume.class, clickRow(main, 0)).setup().get();
		assertEquals("张伟", ((TextView) page.findViewById(R.id.tab_title)).getText().toString());
		page.findViewById(R.id.cbSee_link_way).performClick();
		assertEquals("已查看过联系方式", latestToast()); // viewed in the seed: no second charge
	}

	/** Clicks the row of a picker list whose text contains the label, once the list has loaded. */
	private static void pick(SelectSingleJobArea picker, String label) {
		ListView list = (ListView) picker.findViewById(R.id.list_view);
		// The areas load asynchronously, and on an empty list the loop below would find nothing.
		waitFor("the areas", () -> list.getCount() > 0);
		for (int i = 0; i < list.getCount(); i++) {
			View view = list.getAdapter().getView(i, null, list);
			// contains rather than equals, so the label may sit inside longer row text.
			if (text(view, R.id.simple_text).contains(label)) {
				list.performItemClick(view, i, i);
				return;
			}
		}
		// Fails with the label named when no row holds it.
		throw new AssertionError("no row " + label);
	}
}
