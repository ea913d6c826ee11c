package com.hr1288.android.forhr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs each test class against a fresh server stand-in, reached through the JVM's proxy settings,
 * and waits for the app's worker threads to deliver to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static StubServer server;

	@BeforeClass
	public static void startServer() {
		server = new StubServer("stubs/server/seed.json");
		int port = server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Gives the company a service plan of the given type ("0" view contact, "1" post jobs). No seed company holds
	 * one: a plan is bought from the site, so only a test's own call gives it.
	 */
	protected static void givePlan(int companyId, String type, int planId) {
		for (com.google.gson.JsonElement c : server.data().getAsJsonArray("companies")) {
			if (c.getAsJsonObject().get("CompanyID").getAsInt() == companyId) {
				c.getAsJsonObject().getAsJsonObject("ServicePlans").addProperty(type, planId);
			}
		}
	}

	/** Pulls the list down from its top far enough to refresh it, as a finger would. */
	protected static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	/** Runs the step with the server out of reach (the proxy on a closed port) until the toast shows the failure. */
	protected static void unreachable(Runnable step, String toast) {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			step.run();
			waitForToast(toast);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Idles the main looper until the condition holds, or fails after ten seconds. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The text of the newest toast: ToastUtil's own view, or a plain one. */
	protected static String latestToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_text);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the newest toast says the given text. */
	protected static void waitForToast(String expected) {
		waitFor("toast " + expected, () -> expected.equals(latestToast()));
	}
}
