/*
 * Checks the nearby-search settings form. An empty radius, and then a blank job name, each toast
 * an error and leave the screen open. Once both are filled in, the screen finishes with result
 * code 20 and returns the radius as an int and the job name trimmed.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NearSettingTest extends AppTestBase {

	@Test
	public void formNeedsARadiusAndAJobNameThenReturnsThem() {
		NearSetting activity = Robolectric.setupActivity(NearSetting.class);
		View search = activity.findViewById(R.id.shaixuan_broadcast_btn);
		EditText radius = (EditText) activity.findViewById(R.id.raduis);
		EditText jobName = (EditText) activity.findViewById(R.id.search_keyword);

		jobName.setText("文员");
		search.performClick();
		assertEquals("请输入半径", ShadowToast.getTextOfLatestToast());
		radius.setText("3");
		// A single space counts as no job name, so the name is trimmed before it is checked for
		// being empty.
		jobName.setText(" ");
		search.performClick();
		assertEquals("请输入职位名称", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		jobName.setText(" 文员 ");
		search.performClick();
		assertTrue(activity.isFinishing());
		// The result code is 20, not RESULT_OK.
		assertEquals(20, shadowOf(activity).getResultCode());
		assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("radius", 0));
		assertEquals("文员", shadowOf(activity).getResultIntent().getStringExtra("jobName"));
	}
}
