/*
 * Robolectric tests for the entrepreneurship side. Each tile on the main screen starts a web page,
 * the video player or the policy article list, and the test checks the URL or extras each one
 * receives. The web page screen shows and hides its progress view around page loads, uses back to
 * step through page history, and returns to the hub from its title button. Back on the tile screen
 * asks before quitting, and cancelling keeps the screen open. The open and loaded helpers click a
 * tile and read the WebView's last loaded URL.
 */
package com.hr1288.android.forhr.entrepreneurship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.MainActivity;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.JobGuideActivity;
import com.hr1288.android.forhr.forjob.view.FixedViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

public class EntrepreneurshipMainTest extends AppTestBase {

	/**
	 * Base of every URL the tests expect the pages and the video to load.
	 */
	static final String PORTAL = "http://www.recruit-portal.example/BaoAn/";

	static Intent open(EntrepreneurshipMain main, int tile, Class<?> target) {
		main.findViewById(tile).performClick();
		// getNextStartedActivity also removes the intent from the queue, so each call sees only
		// the start made by its own tile.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static String loaded(EntrepreneurshipActivity page) {
		return shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
	}

	@Test
	public void tilesOpenTheirPagesTheVideoAndThePolicyArticles() {
		EntrepreneurshipMain main = Robolectric.setupActivity(EntrepreneurshipMain.class);
		Intent guide = open(main, R.id.wv1, EntrepreneurshipActivity.class);
		assertEquals(PORTAL + "Chuangye/index.html", loaded(Robolectric.buildActivity(EntrepreneurshipActivity.class, guide).setup().get()));
		Intent expert = open(main, R.id.wv2, EntrepreneurshipActivity.class);
		assertEquals(PORTAL + "SYBexpert.aspx", loaded(Robolectric.buildActivity(EntrepreneurshipActivity.class, expert).setup().get()));
		// Opened with no extras, the page loads SYBIndex.aspx.
		assertEquals(PORTAL + "SYBIndex.aspx", loaded(Robolectric.setupActivity(EntrepreneurshipActivity.class)));

		PlayVideoActivity video = Robolectric.buildActivity(PlayVideoActivity.class, open(main, R.id.wv3, PlayVideoActivity.class)).setup().get();
		ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video_view));
		assertEquals(PORTAL + "video/chuangye.mp4", player.getVideoURIString());
		// The player is already in the START state after setup, so the video plays without a tap.
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

		// the policy tab only: its article rows come from Article.asmx (issue 13)
		Intent policy = open(main, R.id.wv4, JobGuideActivity.class);
		// The from extra puts the article screen into its policy view, which the title and flipper
		// child 5 below confirm.
		assertEquals("Entrepreneurship", policy.getStringExtra("from"));
		JobGuideActivity articles = Robolectric.buildActivity(JobGuideActivity.class, policy).setup().get();
		assertEquals("创业政策及信息动态", ((TextView) articles.findViewById(R.id.tab_title)).getText().toString());
		assertEquals(5, ((FixedViewFlipper) articles.findViewById(R.id.ViewFlipper)).getDisplayedChild());
		ListView policies = (ListView) articles.findViewById(R.id.list_32);
		// Rows arrive from a worker thread, so the count is polled while the main looper idles.
		waitFor("the policy articles", () -> policies.getCount() == 2); // rows open as JobGuideActivityTest shows
	}

	@Test
	public void webPageShowsProgressGoesBackInItsHistoryAndTitleBackReturnsToTheHub() {
		EntrepreneurshipActivity page = Robolectric.setupActivity(EntrepreneurshipActivity.class);
		WebView web = (WebView) page.findViewById(R.id.wv);
		ShadowWebView shadow = shadowOf(web);
		View progress = page.findViewById(R.id.progress);
		// Calling the client directly acts as a link tap; its handler loads the URL into the same
		// WebView.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, PORTAL + "news.aspx");
		assertEquals(PORTAL + "news.aspx", shadow.getLastLoadedUrl());
		// the page history the platform's WebView keeps (Robolectric's renders nothing)
		shadow.pushEntryToHistory(PORTAL + "SYBIndex.aspx");
		shadow.pushEntryToHistory(PORTAL + "news.aspx");
		// The progress view is shown by onPageStarted and hidden by onPageFinished.
		shadow.getWebViewClient().onPageStarted(web, PORTAL + "news.aspx", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadow.getWebViewClient().onPageFinished(web, PORTAL + "news.aspx");
		assertEquals(View.GONE, progress.getVisibility());

		// With history to return to, back is consumed: goBack runs once and the page stays open.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(page.isFinishing());

		// The title's back button starts the hub and finishes the page even while web history
		// remains.
		page.findViewById(R.id.goback).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void backOnTheTilesAsksToQuit() {
		EntrepreneurshipMain main = Robolectric.setupActivity(EntrepreneurshipMain.class);
		// Back is consumed and opens a confirmation dialog instead of finishing the screen.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出程序吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idled because the button's dismissal is posted to the looper rather than run inline.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(main.isFinishing());
	}
}
