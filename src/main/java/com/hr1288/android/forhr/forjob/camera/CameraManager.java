package com.hr1288.android.forhr.forjob.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫描用的照相机：打开/关闭、预览、取单帧、自动对焦和取景框。
 * The one instance is made by init() and shared by the scanner screen and its decoder.
 */
public final class CameraManager {

	/** Delay before the next auto focus once one has finished. */
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private boolean previewing;
	private int previewWidth, previewHeight;

	private Handler previewHandler;
	private int previewMessage;
	private Handler autoFocusHandler;
	private int autoFocusMessage;

	/** Hands one preview frame to the decoder: arg1/arg2 are its width and height, obj its bytes. */
	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (previewHandler != null) {
				previewHandler.obtainMessage(previewMessage, previewWidth,
						previewHeight, data).sendToTarget();
				previewHandler = null;
			}
		}
	};

	/** Tells the handler, a little later, that it may focus again. */
	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			if (autoFocusHandler != null) {
				autoFocusHandler.sendMessageDelayed(
						autoFocusHandler.obtainMessage(autoFocusMessage, success),
						AUTO_FOCUS_INTERVAL_MS);
				autoFocusHandler = null;
			}
		}
	};

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * 打开照相机，预览画面显示在 holder 上，并选最接近屏幕的预览尺寸
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no back-facing camera");
			}
			camera.setPreviewDisplay(holder);
			DisplayMetrics screen = context.getResources().getDisplayMetrics();
			int longSide = Math.max(screen.widthPixels, screen.heightPixels);
			int shortSide = Math.min(screen.widthPixels, screen.heightPixels);
			// Preview frames come in the camera's landscape orientation; a portrait screen turns them.
			if (screen.heightPixels > screen.widthPixels) {
				camera.setDisplayOrientation(90);
			}
			Camera.Parameters parameters = camera.getParameters();
			List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
			if (sizes != null && !sizes.isEmpty()) {
				Camera.Size best = sizes.get(0);
				for (Camera.Size size : sizes) {
					if (Math.abs(size.width - longSide) + Math.abs(size.height - shortSide)
							< Math.abs(best.width - longSide) + Math.abs(best.height - shortSide)) {
						best = size;
					}
				}
				parameters.setPreviewSize(best.width, best.height);
				camera.setParameters(parameters);
			}
			Camera.Size size = camera.getParameters().getPreviewSize();
			previewWidth = size.width;
			previewHeight = size.height;
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewHandler = null;
			autoFocusHandler = null;
			previewing = false;
		}
	}

	/**
	 * 请求下一帧预览画面，送到 handler 的 what 消息
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = what;
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * 自动对焦，结束后稍等再给 handler 发 what 消息
	 */
	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			autoFocusHandler = handler;
			autoFocusMessage = what;
			camera.autoFocus(autoFocusCallback);
		}
	}

	/**
	 * 取景框：屏幕中间的正方形，边长为屏幕短边的 3/4（屏幕坐标）
	 */
	public Rect getFramingRect() {
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		int side = Math.min(screen.widthPixels, screen.heightPixels) * 3 / 4;
		int left = (screen.widthPixels - side) / 2;
		int top = (screen.heightPixels - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	/**
	 * The framing square in preview-frame pixels: centred, scaled by the long sides, so it fits
	 * whichever way the screen is turned.
	 */
	private Rect getFramingRectInPreview(int width, int height) {
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		int screenLong = Math.max(screen.widthPixels, screen.heightPixels);
		int side = getFramingRect().width() * Math.max(width, height) / screenLong;
		side = Math.min(side, Math.min(width, height));
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	/**
	 * 取预览帧中取景框内的亮度数据，交给 zxing 解码
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview(width, height);
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
				rect.width(), rect.height(), false);
	}

}
