/*
 * Robolectric tests of the launch flow and the hub. FirstActivity sends a first launch to the
 * guide with isFirst set, and a later launch to the splash screen, which opens the hub only after
 * more than one second. A guide opened without isFirst just closes. The hub's three labelled
 * buttons open the job-seeker home, the company login and the entrepreneurship tiles. Screens are
 * chained by taking each started intent and building the next activity from it, because
 * Robolectric records starts but never launches them.
 */
package com.hr1288.android.forhr;

import static com.hr1288.android.forhr.forjob.activity.Seeker.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hr1288.android.forhr.entrepreneurship.EntrepreneurshipMain;
import com.hr1288.android.forhr.forhr.activity.LoginActivity;
import com.hr1288.android.forhr.forjob.activity.FirstActivity;
import com.hr1288.android.forhr.forjob.activity.GuideActivity;
import com.hr1288.android.forhr.forjob.activity.HomeActivity;
import com.hr1288.android.forhr.forjob.activity.SplashscreenActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The launch flow (first launch through the guide, later ones through the splash screen) and
 * the hub's three entries.
 */
public class LaunchTest extends AppTestBase {

	@Test
	public void firstLaunchGoesThroughTheGuideAndLaterOnesThroughTheSplashScreen() {
		Activity first = Robolectric.setupActivity(FirstActivity.class);
		Intent guide = next(first, GuideActivity.class);
		assertTrue(first.isFinishing());
		assertTrue(guide.getBooleanExtra("isFirst", false));

		GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		guideActivity.findViewById(R.id.enter).performClick();
		assertTrue(guideActivity.isFinishing());
		// The guide's enter button finishes the guide and starts the hub, which is built here from
		// that intent.
		MainActivity hub = Robolectric.buildActivity(MainActivity.class, next(guideActivity, MainActivity.class)).setup().get();

		// Opening the job-seeker side marks the first launch as done.
		Robolectric.buildActivity(HomeActivity.class, openEntry(hub, "求职", HomeActivity.class)).setup();
		Activity second = Robolectric.setupActivity(FirstActivity.class);
		Activity splash = Robolectric.buildActivity(SplashscreenActivity.class, next(second, SplashscreenActivity.class)).setup().get();
		// Idled in two one-second steps: nothing has started after the first, and the hub start
		// appears only after the second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		next(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void guideOpenedFromTheSettingsOnlyCloses() {
		// Built without an intent, so isFirst reads its false default and entering starts nothing.
		GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
		guide.findViewById(R.id.enter).performClick();
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(guide).getNextStartedActivity());
	}

	@Test
	public void hubEntriesOpenTheFirstScreenOfEachSide() {
		MainActivity hub = Robolectric.setupActivity(MainActivity.class);
		// Once created, the hub is what MainActivity.getActivity returns.
		assertEquals(hub, MainActivity.getActivity());

		Activity home = Robolectric.buildActivity(HomeActivity.class, openEntry(hub, "求职", HomeActivity.class)).setup().get();
		assertEquals("求职", title(home));
		Activity login = Robolectric.buildActivity(LoginActivity.class, openEntry(hub, "招聘", LoginActivity.class)).setup().get();
		assertEquals("企业登录", title(login));
		Activity pages = Robolectric.buildActivity(EntrepreneurshipMain.class, openEntry(hub, "创业", EntrepreneurshipMain.class)).setup().get();
		assertEquals("创业服务", title(pages));
		// Opening entries leaves the hub running; only killThis below finishes it.
		assertFalse(hub.isFinishing());

		hub.killThis();
		assertTrue(hub.isFinishing());
	}

	/** Clicks the hub's button with the given label and returns the screen it starts. */
	private static Intent openEntry(MainActivity hub, String label, Class<?> expected) {
		// findViewsWithText matches any text that contains the label, so each hit is checked for
		// an exact match before it is clicked.
		ArrayList<View> found = new ArrayList<View>();
		hub.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (label.equals(((TextView) view).getText().toString())) {
				view.performClick();
			}
		}
		return next(hub, expected);
	}

	private static String title(Activity activity) {
		// Each of the three screens shows its heading in a TextView with id tab_title.
		return ((TextView) activity.findViewById(R.id.tab_title)).getText().toString();
	}
}
