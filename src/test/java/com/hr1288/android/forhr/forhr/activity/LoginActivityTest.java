/*
 * Robolectric tests for the company side's account flow, run against the seeded server data from
 * AppTestBase. Login from the hub covers the empty-field checks, a wrong password and the saved
 * credentials. Registration goes through the agreement page and the location picker to a first
 * login. The form's local checks and the server's refusal of taken names are also tested. A
 * session replaced by a login elsewhere is answered through a login dialog, after which the
 * refused call is repeated. Static helpers fill forms, drive drill-down pickers and chain started
 * screens.
 */
package com.hr1288.android.forhr.forhr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginActivityTest extends AppTestBase {

	@Test
	public void logInOpensTheMainScreenAndClosesTheHub() {
		com.hr1288.android.forhr.MainActivity hub = Robolectric.setupActivity(com.hr1288.android.forhr.MainActivity.class);
		LoginActivity login = open(hub, LoginActivity.class);

		// Empty fields are rejected before any request, so their toasts can be read at once; the
		// wrong password needs a server round trip and is waited for.
		fill(login, "", "xd123456", true);
		assertEquals("请输入用户名", latestToast());
		fill(login, "xingda", "", true);
		assertEquals("请输入密码", latestToast());
		fill(login, "xingda", "wrong1", true);
		waitForToast("用户名或密码错误");

		// With the right password, the HR main screen starts, both the login screen and the hub
		// finish, and the account and password are stored in preferences.
		fill(login, "xingda", "xd123456", true);
		started(login, MainActivity.class);
		assertTrue(login.isFinishing());
		assertTrue(hub.isFinishing());
		assertEquals(1001, LoginInfo.getLoginInfo().getCompanyID());
		assertEquals("xingda", PreferencesUtil.readString(login, "logonaccount"));
		assertEquals("xd123456", PreferencesUtil.readString(login, "logonpsw"));
		// A fresh login screen fills in the stored account.
		assertEquals("xingda", text(Robolectric.setupActivity(LoginActivity.class), R.id.account_edit));
	}

	@Test
	public void registeredCompanyCanLogIn() {
		com.hr1288.android.forhr.MainActivity hub = Robolectric.setupActivity(com.hr1288.android.forhr.MainActivity.class);
		LoginActivity login = open(hub, LoginActivity.class);
		login.findViewById(R.id.reg_btn).performClick();
		Registration registration = next(login, Registration.class);

		registration.findViewById(R.id.goto_Agreement).performClick();
		NavigateUrl agreement = next(registration, NavigateUrl.class);
		assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tab_title)).getText().toString());
		assertEquals("http://vip.jobsite.example/Agreement.aspx", shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());

		registration.findViewById(R.id.location_edit).performClick();
		// City, then district; afterwards the field shows only the district.
		pick(registration, "深圳", "南山区");
		assertEquals("南山区", text(registration, R.id.location_edit));
		register(registration, "新创科技有限公司", "xinchuang", "xc2024", "xc2024", "hr_li+job@xinchuang.example", "13912345678");
		waitForToast("注册成功！");
		Goto_Login done = next(registration, Goto_Login.class);
		// Index 3: the new company is expected right after the entries already in the seed.
		JsonObject company = server.data().getAsJsonArray("companies").get(3).getAsJsonObject();
		assertEquals("新创科技有限公司", company.get("CompanyName").getAsString());
		// The picked district reaches the server as a code, not as its name.
		assertEquals("200802", company.getAsJsonObject("LocationCodeCN").get("Code").getAsString());

		ArrayList<View> found = new ArrayList<View>();
		done.getWindow().getDecorView().findViewsWithText(found, "去登录", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		LoginActivity again = next(done, LoginActivity.class);
		// The company ID must equal the one the server gave the new record.
		fill(again, "xinchuang", "xc2024", false);
		started(again, MainActivity.class);
		assertEquals(company.get("CompanyID").getAsInt(), LoginInfo.getLoginInfo().getCompanyID());
		assertEquals("新创科技有限公司", LoginInfo.getLoginInfo().getCompanyName());
	}

	@Test
	public void registrationFormRefusesWhatItChecksAndTheServerRefusesTakenNames() {
		Registration registration = Robolectric.setupActivity(Registration.class);
		String[][] cases = {
				{ "新公司", "", "abc123", "abc123", "hr@b.example", "13912345678", "账号不能为空！" },
				{ "新公司", "newhr", "abc123", "abc124", "hr@b.example", "13912345678", "两次输入的密码不相同！" },
				{ "新公司", "newhr", "abc12", "abc12", "hr@b.example", "13912345678", "密码必须是由6\u201418位的字符组成的！" },
				{ "新公司", "newhr", "123456", "123456", "hr@b.example", "13912345678", "密码不能全是数字" },
				{ "", "newhr", "abc123", "abc123", "hr@b.example", "13912345678", "公司名不能为空！" },
				{ "新公司", "newhr", "abc123", "abc123", "hr@b", "13912345678", "邮箱不合法！" },
				{ "新公司", "newhr", "abc123", "abc123", "hr@b.example", "0755-2778123", "电话号码不合法！" },
				{ "新公司", "newhr", "abc123", "abc123", "hr|li@b.example", "13912345678", "邮箱不合法！" } };
		// Every case fails a local check, so its toast is set at once and nothing is sent.
		for (String[] c : cases) {
			register(registration, c[0], c[1], c[2], c[3], c[4], c[5]);
			assertEquals(c[6], latestToast()); // the passwords are not shown
		}
		// The account count is unchanged, so none of the refused forms reached the server.
		assertEquals(3, server.data().getAsJsonArray("hrAccounts").size());

		// Refused even though it differs only in letter case from xingda, the account used to log
		// in elsewhere here.
		register(registration, "新公司", "XingDa", "abc123", "abc123", "hr@b.example", "13912345678");
		waitForToast("账户已存在！");
		register(registration, "深圳市星达电子有限公司", "newhr", "abc123", "abc123", "hr@b.example", "13912345678");
		waitForToast("公司名已存在！");
		assertEquals(3, server.data().getAsJsonArray("hrAccounts").size());
		// peek leaves the queue as it is; none of the attempts started a screen.
		assertNull(shadowOf(registration).peekNextStartedActivity());
	}

	@Test
	public void sessionTakenOverElsewhereAsksToLogInAgainAndRepeatsTheCall() {
		// The old LoginInfo is saved, the same account logs in again to get a new session, and the
		// old one is restored, so the next call uses a replaced GUID.
		MainActivity main = MainActivityTest.openMain();
		LoginInfo mine = LoginInfo.getLoginInfo();
		logIn("xingda", "xd123456"); // the same account logs in on another device
		LoginInfo.setLoginInfo(mine);

		// This row makes a server call with the stale session, which is answered with the toast
		// and a login dialog.
		MainActivityTest.pickRow(main, 5);
		waitForToast("您的账号已在其他地方登陆！");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.opLayout).getVisibility());
		((EditText) dialog.findViewById(R.id.account_edit)).setText("xingda");
		((EditText) dialog.findViewById(R.id.pwd_edit)).setText("xd123456");
		// Confirming logs in again and repeats the refused call, whose result fills the company
		// form.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		View form = MainActivityTest.shown(main).getView();
		waitFor("GetComInfo repeated", () -> "深圳市星达电子有限公司".equals(((TextView) form.findViewById(R.id.company_name)).getText().toString()));
		// The session GUID now comes from the dialog's login.
		assertNotEquals(mine.getLoginGuid(), LoginInfo.getLoginInfo().getLoginGuid());
	}

	public static void register(Registration registration, String company, String account, String pwd, String pwd2, String email,
			String phone) {
		// ids and values are parallel arrays; the last two fields, address and contact, always get
		// fixed values.
		int[] ids = { R.id.com_name, R.id.account_edit, R.id.pwd_edit, R.id.pwd_edit2, R.id.email_edit, R.id.telephone_edit,
				R.id.address_edit, R.id.contacts_edit };
		String[] values = { company, account, pwd, pwd2, email, phone, "南山区科技园1号", "李先生" };
		for (int i = 0; i < ids.length; i++) {
			((EditText) registration.findViewById(ids[i])).setText(values[i]);
		}
		registration.findViewById(R.id.regist).performClick();
	}

	/**
	 * Picks the named rows of the drill-down picker the screen has just started for a result, level
	 * by level, and hands each level's result back to the screen that started it.
	 */
	@SuppressWarnings("unchecked")
	public static void pick(Activity screen, String... rows) {
		// Takes, and removes, the newest start-for-result; its request code is needed to hand the
		// result back.
		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		Intent intent = started.intent;
		Activity picker;
		try {
			// The picker class comes from the intent, so any drill-down screen can be driven this
			// way.
			picker = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		ListView list = (ListView) picker.findViewById(R.id.list_view);
		// Rows may come from the server, so this waits until the adapter has at least one.
		waitFor("the picker's rows", () -> list.getAdapter().getCount() > 0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Ideographic spaces are removed before comparing, so padded labels still match the
			// plain names given.
			if (((CodeInfo) row.getTag()).getCN().replace("\u3000", "").equals(rows[0])) {
				list.performItemClick(row, i, i);
			}
		}
		// Deeper levels are handled first, so each level's result reaches its parent before the
		// parent's own result is read.
		if (rows.length > 1) {
			pick(picker, Arrays.copyOfRange(rows, 1, rows.length));
		}
		// After its rows are chosen, each level must have finished with a result.
		assertTrue(picker.isFinishing());
		// Robolectric does not deliver results itself, so the picker's result code and intent are
		// passed to the starting screen by hand.
		shadowOf(screen).callOnActivityResult(started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits until the given screen is the newest one started and returns its intent. */
	static Intent started(Activity from, Class<?> expected) {
		// Peeks instead of taking, so a start for another class is not consumed while waiting;
		// only the final call removes the matching intent.
		waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null
				&& expected.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts the screen the given one starts. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Builds and sets up the expected screen from the intent that started it.
		return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
	}

	/** Logs in from the hub through the login screen and returns the HR main screen it starts. */
	public static Intent logIn(String account, String password) {
		// Each call uses a fresh hub and replaces the session held in LoginInfo.
		com.hr1288.android.forhr.MainActivity hub = Robolectric.setupActivity(com.hr1288.android.forhr.MainActivity.class);
		LoginActivity login = open(hub, LoginActivity.class);
		fill(login, account, password, false);
		// Only waits for the start; the HR main screen itself is not built.
		return started(login, MainActivity.class);
	}

	/** Fills the login form and presses 登录. */
	static void fill(Activity login, String account, String password, boolean auto) {
		((EditText) login.findViewById(R.id.account_edit)).setText(account);
		((EditText) login.findViewById(R.id.pwd_edit)).setText(password);
		((CheckBox) login.findViewById(R.id.cbox)).setChecked(auto);
		login.findViewById(R.id.logon_btn).performClick();
	}

	/** Clicks the hub's 招聘 entry and starts the screen it opens. */
	static <T extends Activity> T open(com.hr1288.android.forhr.MainActivity hub, Class<T> expected) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText also matches texts that contain the label, so only an exact 招聘 is
		// clicked.
		hub.getWindow().getDecorView().findViewsWithText(found, "招聘", View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if ("招聘".equals(((TextView) view).getText().toString())) {
				view.performClick();
			}
		}
		return next(hub, expected);
	}
}
