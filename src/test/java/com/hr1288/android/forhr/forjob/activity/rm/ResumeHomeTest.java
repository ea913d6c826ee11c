/*
 * Tests the resume list of the second seeker, logged on through logonAs. Its two rows show each
 * resume's name and completeness; tapping a row starts BasicInfoActivity with that resume's guid
 * and type; the QR button starts GuidQRWriter. The code's bitmap is decoded with ZXing and must
 * hold the resume guid, the account and the type, joined by a fixed separator.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.GuidQRWriter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResumeHomeTest extends AppTestBase {

	/**
	 * Account guid of the second seeker, also used by BasicInfoActivityTest.
	 */
	static final String LINA = "5f3c2a10-1111-4d6e-8a01-000000000002";

	/**
	 * Sets only the static logon fields; no logon request reaches the server.
	 */
	static void logonAs(String userid, String seekerid) {
		Hr1288Application.userid = userid;
		Hr1288Application.seekerid = seekerid;
		Hr1288Application.isLogon = true;
	}

	@Test
	public void listsTheResumesOpensOneAndShowsItsQRCode() throws Exception {
		logonAs(LINA, "20002");
		ResumeHome home = Robolectric.setupActivity(ResumeHome.class);
		ListView list = (ListView) home.findViewById(R.id.list);
		waitFor("the resumes", () -> list.getCount() == 2);
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("李娜-行政助理 简历已完整", text(first, R.id.rm_name) + " " + text(first, R.id.rm_progress_text));
		assertEquals("李娜-兼职 简历未完整", text(second, R.id.rm_name) + " " + text(second, R.id.rm_progress_text));

		// The second row is the incomplete resume, opened with rmtype 1.
		list.performItemClick(second, 1, 1);
		Intent edit = shadowOf(home).getNextStartedActivity();
		assertEquals(BasicInfoActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("9b2e7d40-2222-4f10-9c01-000000030003", edit.getStringExtra("ResumeGuid"));
		assertEquals("1", edit.getStringExtra("rmtype"));

		first.findViewById(R.id.qr_for_bar).performClick();
		Intent qr = shadowOf(home).getNextStartedActivity();
		assertEquals(GuidQRWriter.class.getName(), qr.getComponent().getClassName());
		GuidQRWriter writer = Robolectric.buildActivity(GuidQRWriter.class, qr).setup().get();
		assertEquals("李娜-行政助理二维码", ((TextView) writer.findViewById(R.id.tab_title)).getText().toString());
		// The QR image is read from the ImageView's BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) writer.findViewById(R.id.QRWriter)).getDrawable()).getBitmap();
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		// getPixels fills ARGB ints row by row with stride w, the layout RGBLuminanceSource
		// expects.
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// HybridBinarizer turns the luminance into black and white; decode throws when no code is
		// found, which fails the test.
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
				.getText();
		// The first resume's guid, the account and type 0.
		assertEquals("9b2e7d40-2222-4f10-9c01-000000030002#hr1288#" + LINA + "#hr1288#0", text);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
