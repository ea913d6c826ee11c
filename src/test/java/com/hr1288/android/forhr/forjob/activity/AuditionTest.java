/*
 * Opens the part-time screen from the intent fromHome(4) gives and checks the seeded company row
 * that the list shows. It then checks that clicking the row starts the company detail screen with
 * that company's id and name as extras.
 */
package com.hr1288.android.forhr.forjob.activity;

import static com.hr1288.android.forhr.forjob.activity.KeyEnterprisesTest.fromHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuditionTest extends AppTestBase {

	@Test
	public void companiesHiringPartTimeAreListedAndARowOpensTheCompany() {
		Audition audition = Robolectric.buildActivity(Audition.class, fromHome(4)).setup().get();
		ListView list = (ListView) audition.findViewById(R.id.audition);
		// Three rows are expected, and the checked company is at position 1, read from a view
		// built fresh from the adapter.
		waitFor("the companies", () -> list.getCount() == 3);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("深圳前海海纳物流有限公司", ((TextView) row.findViewById(R.id.com_name)).getText().toString());
		assertEquals("兼职理货员", ((TextView) row.findViewById(R.id.com_job_flag)).getText().toString());
		assertEquals("离线", ((TextView) row.findViewById(R.id.online)).getText().toString());

		// The same position is passed as both position and id.
		list.performItemClick(row, 1, 1);
		Intent company = shadowOf(audition).getNextStartedActivity();
		assertEquals(ComDetailActivity.class.getName(), company.getComponent().getClassName());
		assertEquals("1002", company.getStringExtra("comid"));
		assertEquals("深圳前海海纳物流有限公司", company.getStringExtra("comname"));
	}
}
