/*
 * Shows the guide pages in a ViewFlipper. Moves between them go through one GestureDetector
 * attached to the flipper. A tap or a leftward fling goes to the next page, and a rightward fling
 * goes back. showPage ignores moves past either end.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.hr1288.android.forhr.MainActivity;
import com.hr1288.android.forhr.R;

/**
 * The guide pages, paged by a tap or a swipe. On the first launch (extra isFirst) "enter" goes on
 * to the hub; otherwise it only closes the guide.
 */
public class GuideActivity extends UmengActivity {

	private ViewFlipper pages;
	private GestureDetector gestures;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_guide_main);
		pages = (ViewFlipper) findViewById(R.id.ScrollLayout);
		gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				showPage(pages.getDisplayedChild() + 1);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				// A negative horizontal speed means a swipe to the left, which moves to the next
				// page; any other fling moves to the previous one.
				showPage(pages.getDisplayedChild() + (vx < 0 ? 1 : -1));
				return true;
			}
		});
		pages.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestures.onTouchEvent(event);
			}
		});
	}

	private void showPage(int page) {
		// Out-of-range pages are ignored, so a tap on the last page or a back fling on the first
		// does nothing.
		if (page >= 0 && page < pages.getChildCount()) {
			pages.setDisplayedChild(page);
		}
	}

	public void enter(View v) {
		// On a first launch the hub is started before this screen closes; when opened from
		// elsewhere, closing the guide returns to the caller.
		if (getIntent().getBooleanExtra("isFirst", false)) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
