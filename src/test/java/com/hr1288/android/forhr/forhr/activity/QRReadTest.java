/*
 * Tests the two resume screens a scanned code opens, built directly with the extras they read
 * (url, title and a ResumeInfo). They check the page loaded, collecting and viewing contacts
 * against the server's stored arrays.
 */
package com.hr1288.android.forhr.forhr.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.view.TalentsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The resume pages a scanned QR code opens, started with the extras they read. */
public class QRReadTest extends TalentsTestBase {

	static final String URL = "http://vip.talent-portal.example/IpadResumePreview/AndroidResumePreview.aspx?ResumeGuid=" + WANG;

	@Test
	public void scannedResumeIsCollectedAndItsContactViewed() {
		// Gives company 1001 a plan so the contact view can be charged, then opens row 3 for the
		// page QRRead relies on.
		givePlan(1001, "0", 7001);
		openRow(3); // QRRead works through the 校招 pool's page
		QRRead read = Robolectric.buildActivity(QRRead.class, extras()).setup().get();
		assertEquals(URL, shadowOf((WebView) read.findViewById(R.id.wv)).getLastLoadedUrl());
		read.findViewById(R.id.cbCollect).performClick();
		pickFromPopup(1);
		waitForToast("收藏成功");
		read.findViewById(R.id.cbSee_link_way).performClick();
		pickFromPopup(1);
		waitForToast("1份简历查看成功,扣除简历数1");
		// The stored resumeViews array grows to three after this view.
		assertEquals(3, server.data().getAsJsonArray("resumeViews").size());

		QRRead_for_new again = Robolectric.buildActivity(QRRead_for_new.class, extras()).setup().get();
		assertEquals(URL, shadowOf((WebView) again.findViewById(R.id.wv)).getLastLoadedUrl());
		// The newer variant hides the contact button, so only collecting is tested there.
		assertEquals(View.GONE, again.findViewById(R.id.cbSee_link_way).getVisibility());
		again.findViewById(R.id.cbCollect).performClick();
		pickFromPopup(0);
		waitForToast("收藏成功");
		// Collecting the same resume again adds no record; the count stays at two.
		assertEquals(2, server.data().getAsJsonArray("resumeCollects").size()); // collected once
	}

	private static Intent extras() {
		ResumeInfo info = new ResumeInfo();
		info.setResumeGuid(WANG);
		// Viewed "False" makes the page treat the contact details as not yet paid for.
		info.setViewed("False");
		return new Intent().putExtra("url", URL).putExtra("title", "ID:30004").putExtra("ResumeInfo", info);
	}
}
