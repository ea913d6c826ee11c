/*
 * Tests the feedback form. A filled form adds a record to the server's feedbacks list whose msg
 * joins the age, gender, device model and content, and clears the text. A blank text is refused
 * with a toast and nothing is added.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedBackTest extends AppTestBase {

	@Test
	public void sentFeedbackReachesTheServerAndClearsTheText() {
		FeedBack activity = Robolectric.setupActivity(FeedBack.class);
		Spinner age = (Spinner) activity.findViewById(R.id.age_spinner);
		// Selecting before the spinner has a selected view would not reach the activity, and the
		// age field changes only after the listener runs, hence the second wait.
		waitFor("the form laid out", () -> age.getSelectedView() != null);
		age.setSelection(2, false);
		waitFor("the age picked", () -> "18-25岁".equals(activity.age));
		EditText content = (EditText) activity.findViewById(R.id.fb_content);
		content.setText("希望增加更多兼职职位");

		activity.findViewById(R.id.submit).performClick();

		waitForToast("感谢您提的宝贵意见");
		assertEquals("", content.getText().toString());
		JsonArray feedbacks = server.data().getAsJsonArray("feedbacks");
		String msg = feedbacks.get(feedbacks.size() - 1).getAsJsonObject().get("msg").getAsString();
		// Only the prefix and suffix are checked, since the device model in between depends on
		// where the test runs.
		assertTrue(msg, msg.startsWith("年龄:18-25岁,性别:无,机型:"));
		assertTrue(msg, msg.endsWith(",反馈内容:希望增加更多兼职职位"));
	}

	@Test
	public void blankFeedbackIsNotSent() {
		FeedBack activity = Robolectric.setupActivity(FeedBack.class);
		// The size is taken first so that the check does not depend on how many feedbacks the seed
		// holds.
		int before = server.data().getAsJsonArray("feedbacks").size();
		((EditText) activity.findViewById(R.id.fb_content)).setText("   ");

		activity.findViewById(R.id.submit).performClick();

		waitForToast("反馈内容不能为空");
		assertEquals(before, server.data().getAsJsonArray("feedbacks").size());
	}
}
