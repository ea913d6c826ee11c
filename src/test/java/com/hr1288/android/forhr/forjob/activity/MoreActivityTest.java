/*
 * Clicks each labelled row of the more tab and checks which screen it starts: the about page's url
 * extra, the guide's isFirst flag, and no screen at all for the update check. open searches the
 * whole window for a view with the label's text, clicks the first one found and returns the next
 * started intent, or null when none was started.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.forhr.activity.NavigateUrl;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreActivityTest extends AppTestBase {

	@Test
	public void rowsOpenTheirScreens() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class); // the 更多 tab
		assertEquals(FeedBack.class.getName(), open(more, "意见反馈").getComponent().getClassName());
		assertEquals(NearActivity.class.getName(), open(more, "附近的职位").getComponent().getClassName());
		assertEquals(CaptureActivity.class.getName(), open(more, "扫一扫").getComponent().getClassName());
		Intent about = open(more, "关于我们");
		assertEquals(NavigateUrl.class.getName(), about.getComponent().getClassName());
		assertEquals("http://3g.jobsite.example/AndroidWeb/about_us.html", about.getStringExtra("url"));
		// The update check starts no activity, so getNextStartedActivity gives null.
		assertNull(open(more, "检查更新"));

		Intent guide = open(more, "新手引导"); // isFirst false: its 立即进入 just closes it (LaunchTest)
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
		// isFirst has to come through as false; the default true passed here would make the
		// assertion fail if the extra were missing.
		assertFalse(guide.getBooleanExtra("isFirst", true));
	}

	/** Clicks the row with the given text and returns the screen it starts, if any. */
	private static Intent open(MoreActivity more, String label) {
		ArrayList<View> found = new ArrayList<View>();
		more.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Only the first view with the text is clicked, and get(0) throws if no view shows it.
		found.get(0).performClick();
		return shadowOf(more).getNextStartedActivity();
	}
}
