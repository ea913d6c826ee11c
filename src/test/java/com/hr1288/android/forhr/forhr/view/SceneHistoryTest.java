/*
 * Checks the scene booking history through MainActivity. openHistory logs in, picks menu row 4 and
 * waits for the unwrapped adapter to reach a row count, leaving main and list set for text(). Rows
 * are read by child index; child 0 is not a booking, so the first booking is child 1. The tests
 * page the list, cancel a booking after confirming, open the booked jobs and check the stored
 * OrderStatus.
 */
package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.MainActivityTest;
import com.hr1288.android.forhr.forhr.activity.SceneHistoryJobInfoDetail;
import com.hr1288.android.forhr.forhr.activity.SubmitSceneActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scene booking history (HR menu row 4): paging, cancelling, the booked jobs. */
public class SceneHistoryTest extends AppTestBase {

	/**
	 * Set by openHistory and read by text(); a test must call openHistory before using them.
	 */
	private MainActivity main;
	private ListView list;

	/** Each test starts from the seed: they cancel bookings. */
	@Before
	public void freshStore() {
		stopServer();
		startServer();
	}

	/** Logs in, picks menu row 4 and waits for the given number of rows. */
	private BaseAdapter openHistory(String account, String password, int rows) {
		main = Robolectric.buildActivity(MainActivity.class, SubmitSceneActivityTest.logIn(account, password)).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.behind_list_show_home);
		// The row is clicked through getChildAt, so the menu must first have laid out more than
		// four children.
		waitFor("the menu", () -> menu.getChildCount() > 4);
		menu.performItemClick(menu.getChildAt(4), 4, 4);
		waitFor("the list", () -> main.findViewById(R.id.list_view) != null);
		list = (ListView) main.findViewById(R.id.list_view);
		// The list's adapter wraps the booking adapter with header and footer views; unwrapping it
		// gives a count of bookings only.
		BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(rows + " rows", () -> adapter.getCount() == rows);
		return adapter;
	}

	private String text(int row, int id) {
		// Reads from laid-out children, so only rows currently on screen can be read.
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static JsonObject booking(int sceneId) {
		// Searches by SceneID and returns the stored object itself, so edits to it change the
		// store. It returns null when no booking has the id.
		for (com.google.gson.JsonElement e : server.data().getAsJsonArray("sceneBookings")) {
			if (e.getAsJsonObject().get("SceneID").getAsInt() == sceneId) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	@Test
	public void historyPagesCancelsAfterConfirmingAndOpensTheBookedJobs() {
		JsonArray bookings = server.data().getAsJsonArray("sceneBookings");
		// With booking 801 these make eleven for the account, one more than the first page. Their
		// older dates keep 801 first in the list.
		for (int i = 1; i <= 10; i++) { // ten older sessions already held
			JsonObject b = booking(801).deepCopy();
			b.addProperty("SceneID", 900 + i);
			b.addProperty("CreateDate", "2026-11-" + (10 + i));
			b.addProperty("OrderStatus", 1);
			b.addProperty("OrderStatusName", "已举办");
			bookings.add(b);
		}
		BaseAdapter rows = openHistory("xingda", "xd123456", 10);
		assertEquals("历史订位", ((TextView) main.findViewById(R.id.tv_above_title)).getText().toString());
		main.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor("the second page", () -> rows.getCount() == 11);
		assertEquals("招聘时间:2027-01-06,2027-01-07  上午", text(1, R.id.recruite_time));
		assertEquals("提交时间:2026-12-10", text(1, R.id.submit_time));
		assertEquals("已订位", text(1, R.id.submit_status));
		// Child 2 is one of the held sessions, which offers no cancel button.
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.scene_cancel).getVisibility());

		list.getChildAt(1).findViewById(R.id.scene_cancel).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("取消订位成功");
		waitFor("the cancelled row", () -> "订位已取消".equals(text(1, R.id.submit_status)));
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.scene_cancel).getVisibility());
		// The store records the cancellation as OrderStatus -1.
		assertEquals(-1, booking(801).get("OrderStatus").getAsInt());

		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		SceneHistoryJobInfoDetail detail = Robolectric.buildActivity(SceneHistoryJobInfoDetail.class, intent).setup().get();
		assertEquals("招聘时间:2027-01-06,2027-01-07   上午|订位已取消",
				((TextView) detail.findViewById(R.id.tab_title)).getText().toString());
		ListView jobs = (ListView) detail.findViewById(R.id.list_view);
		assertEquals(2, jobs.getAdapter().getCount());
		assertEquals("电子工程师|招3人，本科以上", ((TextView) jobs.getChildAt(0)).getText().toString());
	}

	@Test
	public void aBookingNoLongerCancellableIsRefused() {
		openHistory("lehuo", "lh123456", 1);
		// The status changes in the store only after the list has loaded. The row still offers
		// cancelling, but the server refuses it and the row keeps its status.
		booking(802).addProperty("OrderStatus", 1); // held meanwhile
		list.getChildAt(1).findViewById(R.id.scene_cancel).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("取消订位失败，请稍后重试");
		assertEquals("已订位", text(1, R.id.submit_status));
	}

	@Test
	public void repliesThatComeAfterTheUserLeftAreStillHandled() {
		BaseAdapter rows = openHistory("lehuo", "lh123456", 1);
		// A second booking copied from 802 gives the account two rows once the pull inside the
		// block is answered.
		JsonObject later = booking(802).deepCopy();
		later.addProperty("SceneID", 901);
		server.data().getAsJsonArray("sceneBookings").add(later);
		list.getChildAt(1).findViewById(R.id.scene_cancel).performClick();
		synchronized (server) { // both replies come once the user has left the page
			((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			pull(list);
			MainActivityTest.pickRow(main, 0);
		}
		waitForToast("取消订位成功");
		waitFor("the refreshed rows", () -> rows.getCount() == 2);
	}
}
