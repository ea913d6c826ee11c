/*
 * Tests the nearby-jobs list and holds helpers that other tests call. locate hands a GPS fix to
 * the shadow LocationManager, texts flattens a view tree into one string, click presses the first
 * view that shows a text, and openFromMore starts a screen from the more tab and checks its class.
 * The test registers an HR-side company, fixes the device location and checks that only companies
 * within 1 km appear, nearest first, each grouped with its jobs. A group row opens the company
 * page and a job row opens the job page, both with coordinates, and a keyword search narrows the
 * list.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.LoginActivityTest;
import com.hr1288.android.forhr.forhr.activity.Registration;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NearActivityTest extends AppTestBase {

	/** The device's location, as a phone's GPS would report it. */
	static void locate(double latitude, double longitude) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		// Every later location request in the app gets this fix from the shadow manager.
		shadowOf(manager).simulateLocation(fix);
	}

	/** The texts a view shows, one row of the list a line. */
	static String texts(View view) {
		// A TextView ends the recursion with its own text; any other view that is not a group
		// gives an empty string.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			// No separator goes before the first text or before an empty one. Otherwise children
			// of an ExpandableListView are split by a newline and all other children by a space,
			// so a row with A and B gives "A B", and two rows of the list give "A B\nC".
			out.append(out.length() == 0 || text.isEmpty() ? "" : view instanceof ExpandableListView ? "\n" : " ").append(text);
		}
		return out.toString();
	}

	/** Clicks the first view under root that shows the text. */
	static void click(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// get(0) throws if no view under root shows the text.
		found.get(0).performClick();
	}

	/** Clicks a row of the more tab and returns the screen it starts. */
	static Intent openFromMore(String row, Class<?> expected) {
		Activity more = Robolectric.setupActivity(MoreActivity.class);
		click(more.getWindow().getDecorView(), row);
		Intent intent = shadowOf(more).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void nearbyCompaniesListTheirJobsAndOpenTheirPages() {
		// A company registered on the HR side has no coordinates: the search leaves it out.
		LoginActivityTest.register(Robolectric.setupActivity(Registration.class), "新创科技有限公司", "xinchuang", "xc2024", "xc2024",
				"hr@xinchuang.example", "13912345678");
		waitForToast("注册成功！");
		Intent intent = openFromMore("附近的职位", NearActivity.class);

		// 1002 (423 m) and 1001 (536 m) lie within 1 km of here; 1003 (1.1 km) does not.
		locate(22.5500, 113.8870);
		NearActivity near = Robolectric.buildActivity(NearActivity.class, intent).setup().get();
		// Moves the main looper's clock two seconds on, so tasks posted with a delay run before
		// the list is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ExpandableListView list = (ExpandableListView) near.findViewById(R.id.listView);
		waitFor("the companies", () -> list.getChildCount() > 0);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		// The flattened text is also the failure message, so a failing run shows what the list
		// held; company 1002 comes first at 423.0 m with its two jobs one to a line, and 1001
		// follows.
		assertTrue(texts(list), texts(list).startsWith("深圳前海海纳物流有限公司 地址:\t深圳市宝安区西乡街道宝源路1001号 距离:\t423.0米 "
				+ "电话:\t0755-29905678\n仓库管理员\n兼职理货员\n深圳市星达电子有限公司 "));

		// Child view 0 is company 1002's group row, and its intent carries the company's latitude
		// as a string.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent company = shadowOf(near).getNextStartedActivity();
		assertEquals(ComDetailActivity.class.getName(), company.getComponent().getClassName());
		assertEquals("1002", company.getStringExtra("comid"));
		assertEquals("深圳前海海纳物流有限公司", company.getStringExtra("comname"));
		assertEquals("22.5480", company.getStringExtra("target_Latitude"));
		// Child view 1 is the first job under that group; the job intent carries the job's guid,
		// its company and its coordinates.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent job = shadowOf(near).getNextStartedActivity();
		assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
		assertEquals("6d1a4c20-3333-4b7e-a001-000000005005", job.getStringExtra("jobguid"));
		assertEquals("1002", job.getStringExtra("comid"));
		assertEquals("113.8905", job.getStringExtra("target_Longitude"));

		// This button opens the search form, and the form's 搜索 button runs a keyword search.
		near.findViewById(R.id.shaixuan_broadcast_btn).performClick();
		((EditText) near.findViewById(R.id.search_keyword)).setText("工程师");
		click(near.findViewById(R.id.seach_view), "搜索");
		// Two child views remain: one company and its one matching job.
		waitFor("the search", () -> list.getChildCount() == 2);
		assertEquals("深圳市星达电子有限公司 地址:\t深圳市宝安区新安街道创业一路88号 距离:\t536.0米 电话:\t0755-27781234\n电子工程师",
				texts(list));
	}
}
