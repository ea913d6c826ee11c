/*
 * Draws a scan overlay around the framing rectangle that CameraManager supplies on each draw. Four
 * mask rectangles cover everything outside the frame, four 2-pixel strips outline it, and a
 * 2-pixel line crosses its vertical middle. Colours are read once from resources, and
 * drawViewfinder only asks for a redraw.
 */
package com.hr1288.android.forhr.forjob.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.camera.CameraManager;

/**
 * 取景框：取景框外蒙一层半透明，框上画边线，中间画一条红色扫描线。
 */
public final class ViewfinderView extends View {

	private final Paint paint = new Paint();
	private final int maskColor;
	private final int frameColor;
	private final int laserColor;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskColor = getResources().getColor(R.color.viewfinder_mask);
		frameColor = getResources().getColor(R.color.viewfinder_frame);
		laserColor = getResources().getColor(R.color.viewfinder_laser);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Fetched on every draw, so a change to the framing rectangle appears at the next
		// invalidate.
		Rect frame = CameraManager.get().getFramingRect();
		int width = getWidth();
		int height = getHeight();

		paint.setColor(maskColor);
		// The top and bottom bands span the full width, while the side bands cover only the
		// frame's rows, so the four bands never overlap.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		paint.setColor(frameColor);
		canvas.drawRect(frame.left, frame.top, frame.right, frame.top + 2, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + 2, frame.bottom, paint);
		canvas.drawRect(frame.right - 2, frame.top, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - 2, frame.right, frame.bottom, paint);

		paint.setColor(laserColor);
		// For a frame from top 100 to bottom 301, the height is 201 and middle is 200, so the line
		// covers rows 199 and 200; it is inset 2 pixels to sit inside the side borders.
		int middle = frame.top + frame.height() / 2;
		canvas.drawRect(frame.left + 2, middle - 1, frame.right - 2, middle + 1, paint);
	}

	public void drawViewfinder() {
		invalidate();
	}

}
