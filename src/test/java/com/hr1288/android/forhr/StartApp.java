/*
 * Launches one activity, chosen by the activity system property or else the package's launch
 * intent, and follows the chain of screens. After each settle, it moves on only when the current
 * screen has started another and is finishing, for at most ten hops. It then prints the class of
 * the final screen and the visible texts or hints under its window, and draws the window into a
 * PNG.
 */
package com.hr1288.android.forhr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app against the server stand-in: the manifest's launcher, or -Dactivity=<class>,
 * followed to the screen it lands on. Prints the texts shown there and saves
 * target/screenshots/start.png. Run: mvn -B -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity", "");
		Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent(app, Class.forName(name));
		Activity activity = launch(intent);
		// Capped at ten hops, so screens that keep starting one another cannot loop forever.
		for (int i = 0; i < 10; i++) {
			settle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			// A screen that starts another but stays open is kept as the final screen.
			if (next == null || !activity.isFinishing()) {
				break;
			}
			activity = launch(next);
		}
		System.out.println("Screen: " + activity.getClass().getName());
		View root = activity.getWindow().getDecorView();
		printTexts(root);
		// Sized from the decor view's layout after setup; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screenshots/start.png");
		// Creates target/screenshots if it is missing, so the output stream can open.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	/** Lets worker threads deliver and delayed posts (a splash screen's) run. */
	private static void settle() throws InterruptedException {
		// 25 rounds advance the looper clock by 2.5 seconds in all, enough for delayed posts, and
		// sleep about 1 second of real time so worker threads can finish and post back.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(40);
		}
	}

	private static Activity launch(Intent intent) throws Exception {
		String className = intent.getComponent().getClassName();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void printTexts(View view) {
		// A hidden view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			// An empty text falls back to the hint, printed in parentheses; a view with neither
			// prints nothing.
			if (text.length() > 0) {
				System.out.println("  " + text);
			} else if (hint != null && hint.length() > 0) {
				System.out.println("  (" + hint + ")");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
