package com.hr1288.android.forhr.forjob.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonElement;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;

import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class UtilsTest extends AppTestBase {

	static final String LINA = "5f3c2a10-1111-4d6e-8a01-000000000002";
	static final String JOB = "6d1a4c20-3333-4b7e-a001-000000005002";

	@Test
	public void applyingTakesOnlyTheCompleteResumeOfSeveral() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Hr1288Application.isLogon = true;
		Hr1288Application.userid = LINA;
		Hr1288Application.myemail = "lina@mail.example";
		TreeSet<String> jobs = new TreeSet<String>();
		jobs.add(JOB);

		applyWith(activity, jobs, "李娜-兼职");
		waitForToast("该简历尚未完善,请填写完整");
		assertEquals(0, applications());

		applyWith(activity, jobs, "李娜-行政助理");
		waitForToast("职位申请成功");
		assertEquals(1, applications());
	}

	private static void applyWith(Activity activity, TreeSet<String> jobs, String resumeName) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Utils.doApplyJob(activity, jobs, null);
		waitFor("the resume choice", () -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int position = -1;
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			if (resumeName.equals(dialog.getListView().getItemAtPosition(i))) {
				position = i;
			}
		}
		dialog.getListView().performItemClick(null, position, position);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	private static int applications() {
		int n = 0;
		for (JsonElement a : server.data().getAsJsonArray("applications")) {
			if (LINA.equals(a.getAsJsonObject().get("AccountGuid").getAsString())
					&& JOB.equals(a.getAsJsonObject().get("JobPostGuid").getAsString())) {
				n++;
			}
		}
		return n;
	}
}
