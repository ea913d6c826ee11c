package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.LoginActivity;
import com.hr1288.android.forhr.forhr.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

/** The HR side as a user reaches the resume pools: the hub, the log-in, then a row of the main screen's menu. */
public abstract class TalentsTestBase extends AppTestBase {

	protected static final String ZHANG = "9b2e7d40-2222-4f10-9c01-000000030001";
	protected static final String LI = "9b2e7d40-2222-4f10-9c01-000000030002";
	protected static final String WANG = "9b2e7d40-2222-4f10-9c01-000000030004";

	static ActivityController<MainActivity> mainScreen;

	/** Each test starts from the seed: the pools' tests write to the store. */
	@Before
	public void freshServer() {
		stopServer();
		startServer();
	}

	/** Logs in as the seed's employer 1001 and opens the given row of the menu. */
	protected static MainActivity openRow(int row) {
		Robolectric.setupActivity(com.hr1288.android.forhr.MainActivity.class);
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.account_edit)).setText("xingda");
		((EditText) login.findViewById(R.id.pwd_edit)).setText("xd123456");
		login.findViewById(R.id.logon_btn).performClick();
		waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
		mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
		MainActivity main = mainScreen.get();
		return pickRow(main, row);
	}

	static MainActivity pickRow(MainActivity main, int row) {
		ListView menu = (ListView) main.findViewById(R.id.behind_list_show_home);
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
		waitFor("the pool's rows", () -> list(main) != null && list(main).getCount() > 2 || row == 3);
		return main;
	}

	/** Opens the screen the given one started, from the intent it was started with. */
	static <T extends Activity> T open(Class<T> type, Activity from) {
		return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
	}

	/** Hands the result of a finished screen back to the screen that asked for it with the given request code. */
	static void result(Activity from, int requestCode, Activity finished) {
		assertEquals(true, finished.isFinishing());
		shadowOf(from).getNextStartedActivity();
		ReflectionHelpers.callInstanceMethod(Activity.class, from, "onActivityResult", from(int.class, requestCode),
				from(int.class, shadowOf(finished).getResultCode()), from(Intent.class, shadowOf(finished).getResultIntent()));
	}

	/** Clicks the row of a plain view that holds the given view (rows with an onClick handler). */
	static void clickRowOf(Activity activity, int id) {
		((View) activity.findViewById(id).getParent()).performClick();
	}

	static ListView list(Activity main) {
		return (ListView) main.findViewById(R.id.list_view);
	}

	/** The row view of the given data position (the list's header comes first). */
	static View row(Activity main, int position) {
		ListView list = list(main);
		return list.getAdapter().getView(position + 1, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Clicks a data row and returns the screen it starts. */
	static Intent clickRow(Activity main, int position) {
		ListView list = list(main);
		list.performItemClick(row(main, position), position + 1, position + 1);
		return shadowOf(main).getNextStartedActivity();
	}

	/** The store's row of the list whose keys have the given values, or null. */
	static JsonObject stored(String list, String... keyValues) {
		for (com.google.gson.JsonElement e : server.data().getAsJsonArray(list)) {
			JsonObject o = e.getAsJsonObject();
			boolean all = true;
			for (int i = 0; i < keyValues.length; i += 2) {
				all &= o.has(keyValues[i]) && o.get(keyValues[i]).getAsString().equals(keyValues[i + 1]);
			}
			if (all) {
				return o;
			}
		}
		return null;
	}

	static void assertRow(Activity main, int position, String name, String source, String classify) {
		View row = row(main, position);
		assertEquals(name, text(row, R.id.name));
		assertEquals(source, text(row, R.id.rm_origin));
		assertEquals(classify, text(row, R.id.classify));
	}

	/** Picks a row of the newest popup menu once it shows. */
	protected static void pickFromPopup(int position) {
		waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) window.getContentView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
