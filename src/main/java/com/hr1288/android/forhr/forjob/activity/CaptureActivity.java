/*
 * Runs a barcode scanner screen. The camera opens once a preview surface exists, and the
 * CaptureActivityHandler created in initCamera hands decoded results back to handleDecode.
 * handleDecode splits the scanned text on a fixed separator. It then either opens
 * ComDetailActivity with the company id and name, or shows a dialog offering a fresh scan or a
 * return to MainActivity. onResume and onPause open and close the camera driver and the handler
 * each time the screen is shown or hidden, while the beep player and inactivity timer live until
 * onDestroy. dogetresumeid is a separate flow: it loads the user's resumes over SOAP on worker
 * threads, lets the user pick one, and submits a job application through one of two SOAP methods,
 * chosen by whether a job id was given.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.camera.CameraManager;
import com.hr1288.android.forhr.forjob.decoding.CaptureActivityHandler;
import com.hr1288.android.forhr.forjob.decoding.InactivityTimer;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forjob.util.JsonUtil;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.view.ViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread. It draws a viewfinder to help the user place the barcode correctly.
 */
public class CaptureActivity extends Activity implements Callback {

	/**
	 * Created in initCamera once the camera opens, and set to null in onPause after
	 * quitSynchronously so the next initCamera builds a fresh one. getHandler returns it, so
	 * callers can see null between a pause and the next camera start.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True while the preview surface exists: set in surfaceCreated, cleared in surfaceDestroyed.
	 * onResume reads it to choose between opening the camera at once and waiting for the surface
	 * callback.
	 */
	private boolean hasSurface;
	/**
	 * Reset to null on every resume and passed unchanged to CaptureActivityHandler when it is
	 * built.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	/**
	 * Created lazily by initBeepSound only when playBeep is true. It stays null if loading the
	 * beep resource fails, which playBeepSoundAndVibrate checks before starting it.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Recomputed on each resume from the ringer mode; it is true only in normal ringer mode.
	 */
	private boolean playBeep;
	/**
	 * Gain applied to both channels of the beep, on MediaPlayer's 0.0 to 1.0 scale.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;

	/**
	 * Index of the resume picked in the single-choice dialog. dogetresumeid resets it to 0 at each
	 * call, matching the dialog's initially checked item.
	 */
	private int resumeposition;
	int inposition = 0;
	String[] jobnames, jobids;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_readqr);

		// Initialises CameraManager before any CameraManager.get() call in initCamera or onPause.
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		// Starts false so the first onResume installs the surface callback rather than opening the
		// camera before a surface exists.
		hasSurface = false;

		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			// Push-buffer type was required for camera preview surfaces on older Android releases;
			// newer releases set it automatically and ignore this call.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// 允许扫描所有支持的类型
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes both turn the beep off until the next resume. Vibration
		// is unaffected, because vibrate is set true unconditionally just below.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// Called after playBeep is decided, so no player is built while the beep is off. A player
		// kept from an earlier resume is reused, not rebuilt.
		initBeepSound();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops and drops the decode handler before the camera driver is closed, so that
		// initCamera on the next resume creates a new handler.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		// The inactivity timer and the beep player outlive pause and resume and are released only
		// here.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * 初始化照相机
	 * 
	 * @param surfaceHolder
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		// Either kind of failure to open the camera returns silently. The handler is then not
		// created and no decoding starts.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// Keeps a single handler if initCamera runs again while one already exists.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against starting the camera twice for the same surface if surfaceCreated is
		// delivered again.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume register the callback and wait for a new
		// surface.
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 * Handler scan result
	 * 
	 * @param result
	 * @param barcode
	 */
	// 二维码格式：公司id#hr1288#公司名称
	public void handleDecode(Result result, Bitmap barcode) {
		// Reports activity to the inactivity timer and gives beep and vibration feedback on every
		// decode, before any check of the result.
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		// A null bitmap ends the screen without reading the decoded text.
		if (barcode == null) {
			finish();
		} else {
			// 解析二维码数据Start
			// 二维码中有公司id
			String[] results = result.getText().split("#hr1288#");
			// Expected text is id#hr1288#name. For example "123#hr1288#Acme" splits to ["123",
			// "Acme"]. Text with no separator, or with nothing after it (trailing empty parts are
			// dropped), gives length 1, and the separator alone gives length 0.
			if (results.length < 2) {

				// Shown for text not in the expected form. Both buttons finish this screen: one
				// starts a fresh scanner, the other returns to MainActivity.
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						CaptureActivity.this);
				dialog.setTitle("扫描结果");
				dialog.setMessage("只能扫描示例人才网生成的二维码！");
				dialog.setNegativeButton("确定", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 重新打开扫描页面
						Intent intent = new Intent(CaptureActivity.this,
								CaptureActivity.class);
						// A new CaptureActivity instance goes through onCreate and onResume again,
						// so scanning restarts with new camera and handler state.
						startActivity(intent);
						finish();
					}
				});
				dialog.setPositiveButton("返回", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(CaptureActivity.this,
								MainActivity.class);
						startActivity(intent);
						finish();
					}
				});
				dialog.create().show();
			} else {
				// With extra separators, for example "1#hr1288#A#hr1288#B", results has three
				// parts and only the first two are used.
				String comid = results[0];
				String comname = results[1];
				Intent intent = new Intent(this, ComDetailActivity.class);
				intent.putExtra("comid", comid);
				intent.putExtra("comname", comname);
				startActivity(intent);
				finish();
			}
			// 解析二维码数据End
		}
	}

	private void initBeepSound() {
		// Builds the player at most once per activity instance; later resumes reuse it.
		if (playBeep && mediaPlayer == null) {
			// Points the hardware volume keys at the music stream, which is also the stream the
			// beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			// The raw resource is opened as a descriptor with a start offset and length because it
			// can sit inside the package file. The descriptor is closed once the data source is
			// set.
			AssetFileDescriptor file = getResources().openRawResourceFd(
					com.hr1288.android.forhr.R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// On a load failure the player reference is dropped, so no beep plays, and the
				// next onResume tries to build it again.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private void playBeepSoundAndVibrate() {
		// A beep needs both the ringer-mode check and a successfully prepared player.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final OnCompletionListener beepListener = new OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			// The player stays prepared after completion, so a later start() replays it from the
			// rewound position without another prepare().
			mediaPlayer.seekTo(0);
		}
	};

	/*
	 * 加载简历列表，选择简历后申请职位
	 */
	void dogetresumeid(final String jobid) {

		// Keeps resumeposition in step with the dialog's preselected item 0 when the user confirms
		// without tapping the list.
		resumeposition = 0;
		// Read by the branch taken when jobid is null, for its JobName, EmailAddr and CompanyName
		// values.
		final HashMap<String, Object> dataMap = new HashMap<String, Object>();
		// The progress dialog is created on the UI thread; the network call then runs on a new
		// thread so it does not block the UI.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final ProgressUtil progressUtil = new ProgressUtil(
						CaptureActivity.this);
				progressUtil.show("请稍等,请勿进行其他操作,正在加载简历...");

				new Thread() {
					public void run() {
						try {
							// Gives this worker thread a looper. Looper.prepare throws if called
							// twice on one thread, and each thread here calls it once at its
							// start.
							Looper.prepare();
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("accountGuid",
									Hr1288Application.userid));
							// The ResumeArgs reply splits three ways: null or "-1" shows a
							// network-error toast, "0" shows a no-resume toast, and anything else
							// is parsed as resume data.
							String datas = Caller.doSoap(CaptureActivity.this,
									params, "JobSeeker.asmx", "ResumeArgs");
							// Dismissed before the reply is inspected, so every path that does not
							// throw closes the progress dialog; the catch below dismisses it too.
							progressUtil.dismiss();
							if (datas != null && !"-1".equals(datas)) {
								if ("0".equals(datas)) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											ToastUtil.show(
													CaptureActivity.this,
													"您还未创建简历");
										}
									});
								} else {
									// Each entry maps field names to values. ResumeName,
									// ResumeGuid and ResumeID are read directly; AuditStatus and
									// ResuemType are read as JSONObjects with a Code field.
									final ArrayList<HashMap<String, Object>> listDatas = JsonUtil
											.getResumeData(datas);
									Log.d(getClass().getName(),
											"resumeDatas:" + listDatas);
									int len = listDatas.size();
									// An empty list after parsing gets the same toast as a "0"
									// reply.
									if (len != 0) {
										final String[] resumeNames = new String[len];
										for (int i = 0; i < len; i++) {
											resumeNames[i] = (String) listDatas
													.get(i).get("ResumeName");
										}
										// The dialog is built through runOnUiThread because this
										// code runs on the worker thread.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												new AlertDialog.Builder(
														CaptureActivity.this)
														.setTitle(
																R.string.ask_select_resume)
														.setSingleChoiceItems(
																resumeNames,
																0,
																new OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		// Only records the choice; the request is sent from
																		// the positive button.
																		resumeposition = which; // 位置

																	}
																})
														.setPositiveButton(
																R.string.ok_text,
																new OnClickListener() {

																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {

																		try {

																			// Uses the last tapped position, or entry 0 if the
																			// list was never tapped.
																			final HashMap<String, Object> map = listDatas
																					.get(resumeposition);

																			JSONObject obj = (JSONObject) map
																					.get("AuditStatus");
																			String code = obj
																					.getString("Code");
																			// Only a resume whose audit status Code equals "101"
																			// may apply; any other code shows a toast and sends
																			// no request.
																			if (!code
																					.equals("101")) {
																				ToastUtil
																						.show(CaptureActivity.this,
																								"该简历尚未完善,请填写完整");
																			} else {
																				// Reuses the progress dialog from the resume
																				// request, now showing the apply message.
																				progressUtil
																						.show("请稍等,请勿进行其他操作,正在申请职位...");

																				// Base parameters shared by both apply calls; each
																				// worker thread then appends its own fields to this
																				// same list.
																				final List<NameValuePair> params = new ArrayList<NameValuePair>();
																				params.add(new BasicNameValuePair(
																						"accountGuid",
																						Hr1288Application.userid));
																				params.add(new BasicNameValuePair(
																						"username",
																						Hr1288Application.myemail));

																				// 简历类型
																				params.add(new BasicNameValuePair(
																						"resumeType",
																						((JSONObject) map
																								.get("ResuemType"))
																								.getString("Code")));
																				// Guid
																				params.add(new BasicNameValuePair(
																						"resumeGuid",
																						(String) map
																								.get("ResumeGuid")));
																				// A non-null jobid sends ApplyJob with the resume id
																				// and the job guid string. A null jobid sends
																				// ApplyJobNO with the email plus the job and company
																				// fields from dataMap.
																				if (jobid != null) {

																					new Thread() {
																						@Override
																						public void run() {
																							try {
																								Looper.prepare();

																								// The Integer is turned into text by concatenating
																								// it with an empty string, for example 42 becomes
																								// "42".
																								params.add(new BasicNameValuePair(
																										"resumeID",
																										"" + (Integer) map.get("ResumeID")));
																								params.add(new BasicNameValuePair(
																										"jobPostGuidStrings",
																										jobid));
																								Log.d(getClass()
																										.getName(),
																										"params:"
																												+ params);
																								String datas = Caller
																										.doSoap(CaptureActivity.this,
																												params,
																												"JobSeeker.asmx",
																												"ApplyJob");
																								progressUtil
																										.dismiss();
																								// "1", "0" and "-1" each show their own toast. Any
																								// other reply, including null, only dismisses the
																								// progress dialog.
																								if ("1".equals(datas)) {
																									runOnUiThread(new Runnable() {

																										@Override
																										public void run() {
																											ToastUtil
																													.show(CaptureActivity.this,
																															"职位申请成功");
																										}
																									});

																								} else if ("0"
																										.equals(datas)) {
																									runOnUiThread(new Runnable() {

																										@Override
																										public void run() {
																											ToastUtil
																													.show(CaptureActivity.this,
																															"职位申请失败，请稍后重试");
																										}
																									});
																								} else if ("-1"
																										.equals(datas)) {
																									runOnUiThread(new Runnable() {

																										@Override
																										public void run() {
																											ToastUtil
																													.show(CaptureActivity.this,
																															"网络出错，请稍后重试");
																										}
																									});
																								}
																							} catch (Exception e) {
																								// Any exception during the request dismisses the
																								// dialog and is logged; the user sees no toast.
																								progressUtil
																										.dismiss();

																								Log.e(getClass()
																										.getName(),
																										"doApplyJob："
																												+ e.toString());
																							}
																						}
																					}.start();

																				} else {
																					new Thread() {
																						@Override
																						public void run() {
																							try {
																								Looper.prepare();
																								// 邮箱
																								params.add(new BasicNameValuePair(
																										"useremail",
																										Hr1288Application.myemail));
																								// 职位名称
																								params.add(new BasicNameValuePair(
																										"jobname",
																										dataMap.get(
																												"JobName")
																												+ ""));
																								// 公司邮箱
																								params.add(new BasicNameValuePair(
																										"comemail",
																										dataMap.get(
																												"EmailAddr")
																												+ ""));
																								// 公司名称
																								params.add(new BasicNameValuePair(
																										"comname",
																										dataMap.get(
																												"CompanyName")
																												+ ""));

																								Log.d(getClass()
																										.getName(),
																										"params:"
																												+ params);
																								// ApplyJobNO replies are handled with the same three
																								// codes as ApplyJob above.
																								String datas = Caller
																										.doSoap(CaptureActivity.this,
																												params,
																												"JobSeeker.asmx",
																												"ApplyJobNO");
																								progressUtil
																										.dismiss();
																								if ("1".equals(datas)) {
																									runOnUiThread(new Runnable() {

																										@Override
																										public void run() {
																											ToastUtil
																													.show(CaptureActivity.this,
																															"职位申请成功");
																										}
																									});

																								} else if ("0"
																										.equals(datas)) {
																									runOnUiThread(new Runnable() {

																										@Override
																										public void run() {
																											ToastUtil
																													.show(CaptureActivity.this,
																															"职位申请失败，请稍后重试");
																										}
																									});
																								} else if ("-1"
																										.equals(datas)) {
																									runOnUiThread(new Runnable() {

																										@Override
																										public void run() {
																											ToastUtil
																													.show(CaptureActivity.this,
																															"网络出错，请稍后重试");
																										}
																									});
																								}
																							} catch (Exception e) {
																								progressUtil
																										.dismiss();
																								Log.e(getClass()
																										.getName(),
																										"doApplyJob："
																												+ e.toString());
																							}
																						}
																					}.start();

																				}

																			}

																		} catch (JSONException e) {
																			// JSON errors from reading a Code field land here;
																			// the dialog is dismissed whether or not it was
																			// shown.
																			progressUtil
																					.dismiss();

																			Log.e(getClass()
																					.getName(),
																					"doApplyJob："
																							+ e.toString());
																		}
																	}

																})
														.setNegativeButton(
																R.string.cancel_text,
																new OnClickListener() {

																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		// Cancelling sends no request. The loaded list is
																		// not kept, so the next dogetresumeid call fetches
																		// it again.
																		dialog.cancel();
																	}
																}).create()
														.show();

											}
										});
									} else {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtil
														.show(CaptureActivity.this,
																"您还未创建简历");
											}
										});
									}
								}
							} else {
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										ToastUtil.show(CaptureActivity.this,
												"网络出错");
									}
								});
							}
						} catch (Exception e) {
							// Exceptions from the resume request or from parsing dismiss the
							// progress dialog and are logged, with no toast.
							progressUtil.dismiss();

							Log.e(getClass().getName(), "doApplyJob："
									+ e.toString());
						}
					}
				}.start();
			}
		});
	}

	void applyjob() {

	}

}
