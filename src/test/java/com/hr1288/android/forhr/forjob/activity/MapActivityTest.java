/*
 * Checks the company map. A company page opened as if from the nearby list passes the company's
 * target coordinates to the map screen when its button is pressed. The map screen shows one marker
 * whose info window holds the company name, and its route button starts an ACTION_VIEW geo intent.
 * The static LoactionInfo fields set first supply the route's starting point.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.map.LoactionInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapActivityTest extends AppTestBase {

	@Test
	public void companyMapShowsTheCompanyAndHandsTheRouteToAMapApp() {
		// LoactionInfo holds static state that the route's saddr part reads, giving 22.55,113.887.
		LoactionInfo.Latitude = 22.55;
		LoactionInfo.Longitude = 113.887; // the last fix the earlier screens left
		// The company page as the nearby list opens it, with its 显示地图 button.
		Intent company = new Intent().putExtra("from", "NearActivity").putExtra("comid", "1001")
				.putExtra("comname", "深圳市星达电子有限公司")
				.putExtra("target_Latitude", "22.5532").putExtra("target_Longitude", "113.8831");
		ComDetailActivity page = Robolectric.buildActivity(ComDetailActivity.class, company).setup().get();
		// The test waits until the company page has filled its intro text before pressing the map
		// button.
		waitFor("the company", () -> ((TextView) page.findViewById(R.id.com_detail_intro)).length() > 0);
		page.findViewById(R.id.shaixuan_broadcast_btn).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
		MapView map = (MapView) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
		assertEquals(1, map.getChildCount());

		map.getChildAt(0).performClick();
		assertEquals("深圳市星达电子有限公司", ((TextView) map.getInfoWindowView()).getText().toString());

		activity.findViewById(R.id.shaixuan_broadcast_btn).performClick();
		Intent route = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		// The geo URI puts the target first, repeats it in q with the encoded company name, adds
		// the current position as saddr with its encoded label, and asks for transit mode.
		assertEquals("geo:22.5532,113.8831?q=22.5532,113.8831(" + Uri.encode("深圳市星达电子有限公司")
				+ ")&saddr=22.55,113.887(" + Uri.encode("所在位置") + ")&mode=transit", route.getDataString());
	}
}
