/*
 * Opens two activities directly with Robolectric, since no app screen starts them, and checks the
 * home menu of the offline shell and the one row of the company-nature picker.
 */
package com.hr1288.android.forhr.forhr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Screens nothing in the app starts, opened by intent. */
public class UnstartedScreensTest extends AppTestBase {

	@Test
	public void offlineShellShowsAnEmptyMenuThatTheTitleButtonOpens() {
		OfflineMainActivity activity = Robolectric.setupActivity(OfflineMainActivity.class);
		ListView rows = (ListView) activity.findViewById(R.id.behind_list_show_home);
		assertEquals(View.VISIBLE, rows.getVisibility());
		assertNull(rows.getAdapter());
		assertEquals(View.GONE, activity.findViewById(R.id.behind_list_show).getVisibility());
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		// The first tap must open the sliding menu and the second must close it, so the button
		// toggles rather than only opens.
		activity.findViewById(R.id.Linear_above_toHome).performClick();
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		activity.findViewById(R.id.Linear_above_toHome).performClick();
		assertFalse(activity.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void companyNatureListShowsItsOneRow() {
		SelectSingleCompanyNature activity = Robolectric.setupActivity(SelectSingleCompanyNature.class);
		ListView list = activity.getListView();
		// The list may fill after setup returns, so the test waits for exactly one child before
		// reading it.
		waitFor("the row", () -> list.getChildCount() == 1);
		assertEquals("测试", ((TextView) list.getChildAt(0).findViewById(R.id.company_nature)).getText().toString());
	}
}
