/*
 * Tests the job seeker's home screen and its tab screen. click performs a grid item click and
 * returns the intent that Seeker.next gives for the expected screen. The title bar's right group
 * holds either home.logon or home.logout as its first child, and the log-on and log-out checks
 * wait on that swap. Saved auto-logon preferences must log on at start. The tab screen starts on
 * the tab named by its cur_tab extra and follows its radio buttons.
 */
package com.hr1288.android.forhr.forjob.activity;

import static com.hr1288.android.forhr.forjob.activity.Seeker.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.rm.ResumeHome;
import com.hr1288.android.forhr.forjob.util.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeActivityTest extends AppTestBase {

	@Test
	public void gridOpensItsScreensAndTheTitleBarLogsOnAndOut() {
		Seeker.loggedOut();
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

		// Grid positions 0 and 8 both start MainActivity, but with different cur_tab and cur_index
		// extras.
		Intent tabs = click(home, 0, MainActivity.class);
		assertEquals(home.getString(R.string.job_search), tabs.getStringExtra("cur_tab"));
		assertEquals(0, tabs.getIntExtra("cur_index", -1));
		tabs = click(home, 8, MainActivity.class);
		assertEquals(home.getString(R.string.main_tab1), tabs.getStringExtra("cur_tab"));
		assertEquals(3, tabs.getIntExtra("cur_index", -1));
		click(home, 3, ShakeActivity.class);
		click(home, 4, Audition.class);
		click(home, 5, KeyEnterprises.class);
		click(home, 6, Tutorial.class);
		click(home, 7, NearlyJob.class);

		// resumes want a log-in first; the title bar's 登录 refuses a wrong password, then logs on and turns into 退出
		ViewGroup right = (ViewGroup) home.findViewById(R.id.tab_title_right);
		// The log-on button is the first child of the right group's first child, and the same path
		// reaches the log-out button later.
		Button logon = (Button) ((ViewGroup) right.getChildAt(0)).getChildAt(0);
		logon.performClick();
		AlertDialog wrong = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) wrong.findViewById(R.id.account_edit)).setText("zhangwei@mail.example");
		((EditText) wrong.findViewById(R.id.pwd_edit)).setText("wrong");
		// A wrong password leaves isLogon false and only shows the error toast.
		wrong.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("用户名或密码错误");
		assertFalse(Hr1288Application.isLogon);
		logon.performClick();
		((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cbox)).setChecked(true);
		Seeker.logonInDialog();
		waitFor("the log-out button", () -> right.getChildAt(0) == home.logout);
		// the ticked auto-logon is kept in the seeker's own preferences, not the HR side's
		assertEquals("zhangwei@mail.example", PreferencesUtil.readString(home, "logonaccount"));
		// The HR side's PreferencesUtil gives an empty string for the same key.
		assertEquals("", com.hr1288.android.forhr.forhr.util.PreferencesUtil.readString(home, "logonaccount"));
		// Once logged on, grid position 9 starts ResumeHome.
		click(home, 9, ResumeHome.class);

		((ViewGroup) right.getChildAt(0)).getChildAt(0).performClick();
		// Logging out asks for confirmation, and the positive button accepts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the log-in button", () -> right.getChildAt(0) == home.logon);
		assertFalse(Hr1288Application.isLogon);
		// When logged out, position 9 starts no screen and shows a dialog instead.
		gridClick(home, 9);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		home.findViewById(R.id.goback).performClick();
		// goback starts the app's entry MainActivity in com.hr1288.android.forhr and finishes
		// home.
		next(home, com.hr1288.android.forhr.MainActivity.class);
		assertTrue(home.isFinishing());
	}

	@Test
	public void savedLogonLogsOnAtStart() {
		Seeker.loggedOut();
		// These three values are set before the screen is built, so its start-up sees them.
		PreferencesUtil.addBoolean(RuntimeEnvironment.getApplication(), "autologon", true);
		PreferencesUtil.addString(RuntimeEnvironment.getApplication(), "logonaccount", "zhangwei@mail.example");
		PreferencesUtil.addString(RuntimeEnvironment.getApplication(), "logonpsw", "zw123456");

		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

		waitForToast("登录成功");
		assertEquals(Seeker.ZHANGWEI, Hr1288Application.userid);
		assertTrue(((ViewGroup) home.findViewById(R.id.tab_title_right)).getChildAt(0) == home.logout);
	}

	@Test
	public void tabsStartWhereTheHomeGridSaysAndFollowTheRadioButtons() {
		Seeker.loggedOut();
		// The cur_tab extra chooses the starting tab; with main_tab4 the checked radio button must
		// be main_tab_settings.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("cur_tab", RuntimeEnvironment.getApplication().getString(R.string.main_tab4)).putExtra("cur_index", 2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		RadioGroup group = (RadioGroup) main.findViewById(R.id.main_tab_group);
		assertEquals(main.getString(R.string.main_tab4), main.getTabHost().getCurrentTabTag());
		assertEquals(R.id.main_tab_settings, group.getCheckedRadioButtonId());

		// The arrays pair by index: each button must switch the tab host to the tag string at the
		// same index.
		int[] buttons = { R.id.main_tab_myExam, R.id.main_tab_message, R.id.main_tab_test };
		int[] tags = { R.string.job_search, R.string.main_tab3, R.string.main_tab5 };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(main.getString(tags[i]), main.getTabHost().getCurrentTabTag());
		}
	}

	private static void gridClick(HomeActivity home, int position) {
		// The item view is built fresh from the adapter and passed with its position as the id as
		// well.
		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		View item = grid.getAdapter().getView(position, null, grid);
		grid.performItemClick(item, position, position);
	}

	private static Intent click(HomeActivity home, int position, Class<?> expected) {
		gridClick(home, position);
		return next(home, expected);
	}
}
