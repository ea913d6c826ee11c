package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.InviteInterview;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.ScanEtResume;
import com.hr1288.android.forhr.forhr.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EtTalentsMgrTest extends TalentsTestBase {

	@Test
	public void poolOpensWithTheAppliedResumesAndTheirHeadPhotos() {
		MainActivity main = openRow(2);
		assertEquals(2 + 2, list(main).getCount());
		View first = row(main, 0);
		assertEquals("张伟", text(first, R.id.name)); // already viewed by this company in the seed
		assertEquals("电子工程师", text(first, R.id.job_name));
		assertEquals("来源:投递", text(first, R.id.rm_origin));
		assertEquals("分类:未分类", text(first, R.id.classify));
		assertEquals("李女士", text(row(main, 1), R.id.name));
		ImageView head = (ImageView) list(main).findViewWithTag("p30001.png");
		waitFor("the head photo", () -> head.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 4);
	}

	@Test
	public void viewContactOnTheResumePageThenInviteToAnInterview() {
		MainActivity main = openRow(2);
		Intent page = clickRow(main, 1);
		assertEquals("ID:30002", page.getStringExtra("title"));
		ScanEtResume scan = Robolectric.buildActivity(ScanEtResume.class, page).setup().get();
		WebView web = (WebView) scan.findViewById(R.id.wv);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("AndroidResumePreview.aspx?ResumeGuid=" + LI));

		scan.findViewById(R.id.cbSee_link_way).performClick();
		pickFromPopup(1); // 销售部
		waitForToast("1份简历查看成功,扣除简历数1");
		assertEquals("李娜", ((TextView) scan.findViewById(R.id.tab_title)).getText().toString());
		assertEquals(View.VISIBLE, scan.findViewById(R.id.notify_oper).getVisibility());
		assertEquals("李娜", text(row(main, 1), R.id.name));
		assertEquals("2", stored("resumeViews", "CompanyID", "1001", "ResumeGuid", LI).get("FolderID").getAsString());

		scan.findViewById(R.id.cbSend_view_notify).performClick();
		waitFor("the invitation screen", () -> shadowOf(scan).peekNextStartedActivity() != null);
		Intent next = shadowOf(scan).getNextStartedActivity();
		assertEquals(LI, next.getStringExtra("ResumeGudids"));
		InviteInterview invite = Robolectric.buildActivity(InviteInterview.class, next).setup().get();
		assertEquals("深圳市宝安区新安街道创业一路88号", ((EditText) invite.findViewById(R.id.interview_address)).getText().toString());
		((View) invite.findViewById(R.id.pubjob_text).getParent()).performClick();
		pickFromPopup(1); // 销售代表
		invite.findViewById(R.id.setInterviewTime).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(14, 30);
		time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		invite.findViewById(R.id.above_right_btn).performClick();
		waitForToast("发送成功");
		assertTrue(invite.isFinishing());
		JsonObject notice = stored("interviewNotices", "ResumeGuid", LI);
		assertEquals("销售代表", notice.get("JobPostName").getAsString());
		assertEquals(Utils.getDate("-") + " 14:30", notice.get("ToDateTime").getAsString());
	}

	/** Picks a row of the newest popup menu once it shows. */
	static void pickFromPopup(int position) {
		waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) window.getContentView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
