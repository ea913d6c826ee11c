/*
 * Tests the QR scanner by feeding its camera one synthetic preview frame. scan builds the activity
 * and runs surfaceCreated. It reads the preview size from the camera that CameraManager holds,
 * draws the text's QR code into the middle of a white luminance plane and delivers the frame
 * through the shadow camera's preview callback. A company code must start the company page, and
 * after pause the count of threads named decode must return to its earlier value. Any other text
 * must bring up a refusal dialog.
 */
package com.hr1288.android.forhr.forjob.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.camera.CameraManager;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class CaptureActivityTest extends AppTestBase {

	/**
	 * Opens the scanner, lets its preview surface appear and shows the camera one frame holding
	 * the QR code of the text; returns the scanner's controller.
	 */
	static ActivityController<CaptureActivity> scan(Intent intent, String text) throws Exception {
		// Every media file is reported as lasting 200 ms with no preparation delay, so the scan
		// beep can play under the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the device plays the beep
		ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, intent).setup();
		SurfaceView preview = (SurfaceView) controller.get().findViewById(R.id.preview_view);
		// surfaceCreated runs before the camera is read, because the frame goes to that camera's
		// preview callback.
		controller.get().surfaceCreated(preview.getHolder());
		// The camera is taken from CameraManager's private field by reflection.
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The code's side is half the shorter preview dimension; a 640x480 preview gives 240.
		int side = Math.min(size.width, size.height) / 2;
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
				Map.of(EncodeHintType.CHARACTER_SET, "utf-8"));
		// width*height luminance bytes are followed by half as many chroma bytes: 640*480*3/2 =
		// 460800.
		byte[] frame = new byte[size.width * size.height * 3 / 2]; // YUV 4:2:0, luminance first
		// 255 gives a white background against which only the code's dark modules, set to 0, stand
		// out.
		Arrays.fill(frame, (byte) 255);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				if (qr.get(x, y)) {
					// Offsets centre the code. For 640x480 and side 240, module (0,0) lands at row
					// 120, column 200, index 120*640+200 = 77000.
					frame[(y + (size.height - side) / 2) * size.width + x + (size.width - side) / 2] = 0;
				}
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		return controller;
	}

	@Test
	public void aCompanyCodeOpensTheCompanyPageAndLeavingEndsTheDecoding() throws Exception {
		Intent intent = NearActivityTest.openFromMore("扫一扫", CaptureActivity.class);
		// A baseline count, so the later check does not assume that no decode thread existed
		// before.
		long decoding = decodeThreads();
		// The id, a marker and the company name are separated by '#', and the assertions expect
		// the first and last parts as extras.
		ActivityController<CaptureActivity> scanner = scan(intent, "1001#hr1288#深圳市星达电子有限公司");
		waitFor("the company page", () -> scanner.get().isFinishing());
		Intent company = shadowOf(scanner.get()).getNextStartedActivity();
		assertEquals(ComDetailActivity.class.getName(), company.getComponent().getClassName());
		assertEquals("1001", company.getStringExtra("comid"));
		assertEquals("深圳市星达电子有限公司", company.getStringExtra("comname"));
		// Pausing is what the wait below expects to end the decode thread.
		scanner.pause();
		waitFor("no decode thread left running", () -> decodeThreads() == decoding);
		scanner.stop().destroy();
	}

	private static long decodeThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("decode")).count();
	}

	@Test
	public void anyOtherCodeIsRefused() throws Exception {
		// A plain intent is enough here, and the URL does not have the company-code form.
		ActivityController<CaptureActivity> scanner = scan(new Intent(), "http://www.example.com/");
		waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("只能扫描示例人才网生成的二维码！",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// After the negative button and an idle main looper, the scanner must have started
		// CaptureActivity again.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CaptureActivity.class.getName(),
				shadowOf(scanner.get()).getNextStartedActivity().getComponent().getClassName());
		scanner.pause().stop().destroy();
	}
}
