/*
 * Robolectric tests drive the HR main screen through its sliding menu, the four guide tips, the
 * footer buttons and the back key. They check which fragment sits in the content container and the
 * title shown above it. openMain builds MainActivity from the intent a real log-in produced, and
 * every other helper acts on that instance. pickRow and back idle the main looper, so posted
 * fragment work has run before the assertions read it. The second test decodes the QR page's
 * bitmap with ZXing to check the text encoded in it.
 */
package com.hr1288.android.forhr.forhr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.view.CompanyMsgMgr;
import com.hr1288.android.forhr.forhr.view.CreateQR;
import com.hr1288.android.forhr.forhr.view.EtTalentsMgr;
import com.hr1288.android.forhr.forhr.view.FourTip;
import com.hr1288.android.forhr.forhr.view.Other_Function;
import com.hr1288.android.forhr.forhr.view.RecruitInfoMgr;
import com.hr1288.android.forhr.forhr.view.XdTalentsMgr;
import com.hr1288.android.forhr.forjob.activity.CaptureActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

	@Test
	public void menuRowsAndTipStepsShowTheirPagesAndBackTwiceExits() {
		MainActivity main = openMain();
		assertEquals("招聘向导", title(main));
		assertTrue(shown(main) instanceof FourTip);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		// Advancing the fake clock by a second lets the delayed menu opening run; before that the
		// menu is closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue("the menu opens on the first run", main.getSlidingMenu().isMenuShowing());

		// Row 5 opens company information, and picking any row also closes the menu.
		pickRow(main, 5);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		assertEquals("公司信息管理", title(main));
		assertTrue(shown(main) instanceof CompanyMsgMgr);
		pickRow(main, 0);
		assertEquals("招聘向导", title(main));

		int[] tips = { R.id.tip_01, R.id.tip_02, R.id.tip_03, R.id.tip_04 };
		String[] steps = { "招聘第一步", "招聘第二步", "招聘第三步", "招聘第四步" };
		Class<?>[] pages = { CompanyMsgMgr.class, RecruitInfoMgr.class, XdTalentsMgr.class, EtTalentsMgr.class };
		// Tip i must show steps[i] as the title and a fragment of class pages[i]. Pressing back
		// after each tip puts FourTip back in the container, so shown(main).getView() holds the
		// next tip's view on the following pass.
		for (int i = 0; i < tips.length; i++) {
			shown(main).getView().findViewById(tips[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(steps[i], title(main));
			assertEquals(pages[i], shown(main).getClass());
			back(main);
			assertTrue("back returns to the tips", shown(main) instanceof FourTip);
		}

		main.findViewById(R.id.cbFeedback).performClick();
		assertEquals("反馈服务暂不可用", latestToast());
		main.findViewById(R.id.cbAbout).performClick();
		// started asserts that the next launched activity is NavigateUrl and returns its intent,
		// so the extras can be checked.
		Intent about = LoginActivityTest.started(main, NavigateUrl.class);
		assertEquals("关于我们", about.getStringExtra("title"));
		assertEquals("http://m.jobsite.example/AndroidWeb/about_us.html", about.getStringExtra("url"));

		// With the content showing, the first back only shows the exit toast, then opens the menu
		// after a short delay. The second back finishes the activity.
		main.getSlidingMenu().showContent();
		back(main);
		assertEquals("再按一次退出程序", latestToast());
		assertFalse(main.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(main.getSlidingMenu().isMenuShowing());
		back(main);
		assertTrue(main.isFinishing());
		// Finishing resets the shared log-in info, so the company ID reads 0 afterwards.
		assertEquals(0, LoginInfo.getLoginInfo().getCompanyID());
	}

	@Test
	public void otherFunctionsShowTheCompanysQrCodeAndOpenTheScanner() throws Exception {
		MainActivity main = openMain();
		pickRow(main, 8);
		assertEquals("其他功能", title(main));
		Other_Function page = (Other_Function) shown(main);

		page.getView().findViewById(R.id.qrread_btn).performClick();
		// The scan button must launch CaptureActivity; started fails the test otherwise.
		LoginActivityTest.started(main, CaptureActivity.class);

		page.getView().findViewById(R.id.create_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ImageView code = (ImageView) ((CreateQR) shown(main)).getView().findViewById(R.id.imv);
		Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
		// ARGB pixels are copied with a stride equal to the width. RGBLuminanceSource turns them
		// into luminance, HybridBinarizer makes a black and white matrix, and QRCodeReader decodes
		// it. The expected text joins company ID, a fixed token and the company name with '#'.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
		assertEquals("1001#hr1288#深圳市星达电子有限公司", new QRCodeReader().decode(image).getText());
	}

	/** Logs in as the seed company 1001 and opens the HR main screen. */
	public static MainActivity openMain() {
		// setup() runs create, start and resume, so the menu and the first fragment exist on
		// return.
		Intent intent = LoginActivityTest.logIn("xingda", "xd123456");
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Taps the menu row, scrolled into view as a user would. */
	public static void pickRow(MainActivity main, int row) {
		ListView menu = (ListView) main.findViewById(R.id.behind_list_show_home);
		// setSelection scrolls the row into the laid-out range, because getChildAt only reaches
		// visible children. For example, row 8 with first visible position 3 is child 5.
		menu.setSelection(row);
		shadowOf(Looper.getMainLooper()).idle();
		menu.performItemClick(menu.getChildAt(row - menu.getFirstVisiblePosition()), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.above_content);
	}

	private static String title(MainActivity main) {
		return ((TextView) main.findViewById(R.id.tv_above_title)).getText().toString();
	}

	private static void back(MainActivity main) {
		// Sends a down and an up event, the way the system delivers a back press, then idles so
		// the resulting fragment change or toast is applied.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
