/*
 * Tests the map of nearby jobs opened from item 7 of the home grid. With the device placed by
 * NearActivityTest.locate, two company markers appear. Clicking a marker gives it icon_marka2, and
 * clicking another marker puts icon_marka back; the info window shows the company name and opens
 * the company page with its coordinates and NearlyJob as origin. A keyword search leaves one
 * marker. marker reads the Marker kept as the tag of a child view of the map.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NearlyJobTest extends AppTestBase {

	/** Clicks an item of the seeker home's grid and returns the screen it starts. */
	static Intent openFromHome(int position, Class<?> expected) {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static Marker marker(MapView map, int index) {
		return (Marker) map.getChildAt(index).getTag();
	}

	@Test
	public void markersOpenTheirCompanyAndSearchNarrowsThem() {
		Intent intent = openFromHome(7, NearlyJob.class);
		NearActivityTest.locate(22.5500, 113.8870);
		NearlyJob activity = Robolectric.buildActivity(NearlyJob.class, intent).setup().get();
		MapView map = (MapView) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
		waitFor("the markers", () -> map.getChildCount() == 2);
		// Marker 0 sits at 22.548: a double prints without trailing zeros, so 22.5480 appears as
		// 22.548.
		assertEquals("22.548,113.8905", marker(map, 0).getPosition().latitude + "," + marker(map, 0).getPosition().longitude);

		map.getChildAt(1).performClick();
		// Clicking marker 1 switches its icon to icon_marka2.
		assertEquals(R.drawable.icon_marka2, marker(map, 1).getIcon().getResourceId());
		map.getChildAt(0).performClick();
		// Clicking marker 0 puts marker 1 back to icon_marka, so selecting another marker clears
		// the earlier highlight.
		assertEquals(R.drawable.icon_marka, marker(map, 1).getIcon().getResourceId());
		// Marker 1 is selected again so that the info window belongs to company 1001.
		map.getChildAt(1).performClick();
		View info = map.getInfoWindowView();
		assertEquals("深圳市星达电子有限公司", ((TextView) info.findViewById(R.id.info_tv)).getText().toString());
		// Clicking the info window opens the company page and passes the target coordinates as
		// strings.
		info.performClick();
		Intent company = shadowOf(activity).getNextStartedActivity();
		assertEquals(ComDetailActivity.class.getName(), company.getComponent().getClassName());
		assertEquals("NearlyJob", company.getStringExtra("from"));
		assertEquals("1001", company.getStringExtra("comid"));
		assertEquals("深圳市星达电子有限公司", company.getStringExtra("comname"));
		assertEquals("22.5532", company.getStringExtra("target_Latitude"));
		assertEquals("113.8831", company.getStringExtra("target_Longitude"));

		activity.findViewById(R.id.shaixuan_broadcast_btn).performClick();
		((EditText) activity.findViewById(R.id.search_keyword)).setText("理货");
		NearActivityTest.click(activity.findViewById(R.id.seach_view), "搜索");
		waitFor("the search", () -> map.getChildCount() == 1);
		// The one marker left is the one at 22.548.
		assertEquals("22.548", marker(map, 0).getPosition().latitude + "");
	}
}
