/*
 * Drives the job-guide screen: the first tab's list fills with its article, pressing btn6 flips
 * the view flipper to the last child and loads that tab's list, and going back to a tab that is
 * already loaded opens no loading dialog. Tapping a row starts the detail screen with the
 * article's id, and the detail screen fetches and shows that article's body, title and time. The
 * second test opens the detail screen with only an id and checks that its heading keeps the
 * default text.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JobGuideActivityTest extends AppTestBase {

	@Test
	public void eachTabLoadsItsArticlesOnceAndARowOpensTheArticle() {
		JobGuideActivity guide = Robolectric.setupActivity(JobGuideActivity.class); // the 求职指导 tab
		assertEquals("求职指导", ((TextView) guide.findViewById(R.id.tab_title)).getText().toString());
		ListView first = (ListView) guide.findViewById(R.id.ig_list);
		waitFor("the first tab's articles", () -> first.getCount() == 1);
		assertEquals("简历怎么写才能脱颖而出", text(first, 0, R.id.text));

		guide.findViewById(R.id.btn6).performClick();
		ListView last = (ListView) guide.findViewById(R.id.list_32);
		waitFor("the last tab's articles", () -> last.getCount() == 2);
		// btn6 shows flipper child 5 and btn1 shows child 0, so the buttons count from one and the
		// flipper's children count from zero.
		assertEquals(5, guide.fixedViewFlipper.getDisplayedChild());
		assertEquals("青年创业大赛报名开始", text(last, 0, R.id.text));
		assertEquals("2026-12-12", text(last, 0, R.id.time));
		// The dialog from the last tab's load has to be closed first; otherwise the isShowing
		// check after btn1 could not tell an old load from a new one.
		waitFor("the loading dialog closed", () -> !guide.progressUtil.isShowing());
		guide.findViewById(R.id.btn1).performClick();
		assertEquals(0, guide.fixedViewFlipper.getDisplayedChild());
		assertFalse("a loaded tab is not asked for again", guide.progressUtil.isShowing());

		// Row 1 of the last list is its second article; its id extra (706) is what the detail
		// screen loads by.
		last.performItemClick(last.getAdapter().getView(1, null, last), 1, 1);
		Intent open = shadowOf(guide).getNextStartedActivity();
		assertEquals("706", open.getStringExtra("id"));
		JobGuideDeatail detail = Robolectric.buildActivity(JobGuideDeatail.class, open).setup().get();
		TextView body = (TextView) detail.findViewById(R.id.ex_explain);
		waitFor("the article's content", () -> body.getText().length() > 0);
		assertEquals("首次创业并正常经营满一年的，可申请一次性创业资助。", body.getText().toString().trim());
		assertEquals("宝安区创业补贴政策解读", ((TextView) detail.findViewById(R.id.ex_title)).getText().toString());
		assertEquals("2026-12-08", ((TextView) detail.findViewById(R.id.ex_time)).getText().toString());
	}

	@Test
	public void anArticleOpenedWithoutAnOriginKeepsTheDefaultTitle() {
		JobGuideDeatail detail = Robolectric.buildActivity(JobGuideDeatail.class, new Intent().putExtra("id", "706"))
				.setup().get();
		assertEquals("求职指导", ((TextView) detail.findViewById(R.id.bigTitle)).getText().toString());
		TextView body = (TextView) detail.findViewById(R.id.ex_explain);
		waitFor("the article's content", () -> body.getText().length() > 0);
	}

	/**
	 * The adapter is asked for a row with no view to reuse, and one TextView is read from that
	 * row.
	 */
	static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}
}
