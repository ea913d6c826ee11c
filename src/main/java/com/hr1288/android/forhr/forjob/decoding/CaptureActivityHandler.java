/*
 * Drives the QR scan loop between the UI thread and a private decode thread. The constructor
 * starts the camera preview and asks CameraManager for one frame, which goes to DecodeHandler. Its
 * decode_succeeded or decode_failed reply comes back here on the main looper. A failure asks for
 * the next frame, while a success stops the loop until a restart_preview message arrives. A timed
 * auto_focus message keeps refocusing in the meantime, and quitSynchronously ends both the loop
 * and the thread.
 */
package com.hr1288.android.forhr.forjob.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.CaptureActivity;
import com.hr1288.android.forhr.forjob.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * 扫描页面的消息处理：在 UI 线程上收解码结果，另开一个解码线程逐帧解码预览画面。
 */
public final class CaptureActivityHandler extends Handler {

	/**
	 * PREVIEW means frames are being decoded; SUCCESS means a result has been delivered and the
	 * loop waits; DONE means quitSynchronously has run.
	 */
	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	private State state;

	/**
	 * @param decodeFormats 要识别的格式，null 时只识别二维码
	 * @param characterSet 文字编码，null 时由 zxing 判断
	 */
	public CaptureActivityHandler(CaptureActivity activity,
			Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(
				DecodeHintType.class);
		// When no formats are given, only QR codes are sought.
		hints.put(DecodeHintType.POSSIBLE_FORMATS,
				decodeFormats != null ? decodeFormats : EnumSet.of(BarcodeFormat.QR_CODE));
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
		// Starting in SUCCESS lets restartPreviewAndDecode pass its state check and begin the
		// first round.
		state = State.SUCCESS;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.auto_focus:
			// Keeps focusing while frames are being decoded.
			if (state == State.PREVIEW) {
				// Focus is re-requested only while decoding; after a success or a quit, the focus
				// loop stops until the next restart.
				CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			}
			break;
		case R.id.restart_preview:
			restartPreviewAndDecode();
			break;
		case R.id.decode_succeeded:
			state = State.SUCCESS;
			// The reply carries the result and the thumbnail as a two-element array built by
			// DecodeHandler.decode.
			Object[] decoded = (Object[]) message.obj;
			activity.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
			break;
		case R.id.decode_failed:
			// Nothing found in this frame: decode the next one.
			if (state == State.PREVIEW) {
				// The next frame is requested only while scanning, so a late failure reply after a
				// success or a quit does not restart decoding.
				CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
			}
			break;
		}
	}

	/**
	 * 停止预览和解码线程，丢掉还没处理的解码消息
	 */
	public void quitSynchronously() {
		state = State.DONE;
		CameraManager.get().stopPreview();
		// The quit message queues behind any decode already waiting, so the thread finishes that
		// frame first; join waits at most 500 ms for it.
		Message.obtain(decodeHandler, R.id.quit).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Drops replies the decode thread has already queued on this handler.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	private void restartPreviewAndDecode() {
		// Acts only after a success, so a restart_preview sent during scanning does not request a
		// second frame alongside the pending one.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
			CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			activity.drawViewfinder();
		}
	}

	/**
	 * Runs on the decode thread: decodes one preview frame and answers decode_succeeded (with the
	 * result and a picture of the scanned square) or decode_failed.
	 */
	private static final class DecodeHandler extends Handler {

		private final Handler resultHandler;
		private final MultiFormatReader multiFormatReader = new MultiFormatReader();

		DecodeHandler(Looper looper, Handler resultHandler, Map<DecodeHintType, Object> hints) {
			super(looper);
			this.resultHandler = resultHandler;
			// Hints are set once; the reader keeps them for every decodeWithState call.
			multiFormatReader.setHints(hints);
		}

		@Override
		public void handleMessage(Message message) {
			if (message.what == R.id.decode) {
				decode((byte[]) message.obj, message.arg1, message.arg2);
			} else if (message.what == R.id.quit) {
				// Stops this thread's looper, which lets decodeThread end so the join in
				// quitSynchronously can return.
				Looper.myLooper().quit();
			}
		}

		private void decode(byte[] data, int width, int height) {
			PlanarYUVLuminanceSource source = CameraManager.get()
					.buildLuminanceSource(data, width, height);
			Result result = null;
			try {
				result = multiFormatReader.decodeWithState(new BinaryBitmap(
						new HybridBinarizer(source)));
			} catch (ReaderException re) {
				// no code in this frame
			} finally {
				// Clears the reader's per-decode state whether or not a code was found, ready for
				// the next frame.
				multiFormatReader.reset();
			}
			if (result != null) {
				// The thumbnail is rendered from the cropped luminance source, so it covers only
				// the framing square.
				Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(),
						source.getThumbnailWidth(), source.getThumbnailHeight(),
						Bitmap.Config.ARGB_8888);
				Message.obtain(resultHandler, R.id.decode_succeeded,
						new Object[] { result, barcode }).sendToTarget();
			} else {
				Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
			}
		}
	}

}
