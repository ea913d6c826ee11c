/*
 * Drives the shake screen with fake accelerometer readings sent through Robolectric's
 * SensorManager shadow. A mild reading only shows the shake picture, a strong one with no known
 * position ends in the network-restriction toast, and a strong one after a position is set lists
 * the nearby companies in groups. The activity is built in steps so the accelerometer can be added
 * after create() and before start() and resume() run.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.map.LoactionInfo;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class ShakeActivityTest extends AppTestBase {

	@Test
	public void aShakeListsTheCompaniesNearTheFix() {
		// Both coordinates at zero make the first strong reading end in the toast below instead of
		// a list.
		LoactionInfo.Latitude = LoactionInfo.Longitude = 0; // a fresh start: no fix yet
		ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class,
				NearlyJobTest.openFromHome(3, ShakeActivity.class)).create();
		ShakeActivity activity = controller.get();
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(SensorManager.class));
		sensors.addSensor(accelerometer);
		controller.start().resume().visible();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.listView);

		// Near resting gravity on the y axis; two seconds later only the shake picture is
		// expected.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3, 9.8f, 1}).build());
		// idleFor moves the main looper's clock forward and runs the messages due within that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shark_pic).getVisibility());

		// A strong x reading; once it is handled the picture hides and the list shows, even though
		// the search itself failed.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {18, 9.8f, 1}).build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitForToast("网络有限制，请切换到手机移动网络重试");
		assertEquals(View.GONE, activity.findViewById(R.id.shark_pic).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());

		// With a position set by NearActivityTest.locate, the next strong reading can return
		// results.
		NearActivityTest.locate(22.5500, 113.8870);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3, -20, 1}).build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor("the companies", () -> list.getChildCount() > 0);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		// texts joins the list's texts; the first twelve characters must be the first group's
		// company name.
		assertEquals("深圳前海海纳物流有限公司", NearActivityTest.texts(list).substring(0, 12));
		// Two searches have run, so any header button added per search would show here as a count
		// above one.
		assertEquals("one search button after two searches", 1,
				((ViewGroup) activity.findViewById(R.id.tab_title_right)).getChildCount());
	}
}
