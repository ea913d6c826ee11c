/*
 * Shows a web page whose URL and title come from the launching intent, with a progress bar that
 * follows the page load, plus two buttons that act on the ResumeInfo passed in the same intent.
 * Links tapped inside the page load in the same WebView. The buttons store the resume's GUID on
 * the shared XdTalentsMgr instance and ask it to either view contact details ("0") or collect the
 * resume ("1"). Leaving by the title-bar back view or by the hardware back key starts MainActivity
 * and finishes this screen.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.view.XdTalentsMgr;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

public class QRRead extends BaseActivity implements View.OnClickListener {


	TextView tab_title;
	String home_url = "";
	String home_url2 = "";

	String title = "";

	ProgressBar progress;

	WebView wv;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_scan_xd_resume);

		LayoutInflater inflate = LayoutInflater.from(this);
		inflate.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		// The title-bar back view goes through backToMain(), so it leaves the same way as the hardware
		// back key.
		Utils.goBack(this.getWindow().getDecorView(), new CallBack() {

			@Override
			public void callBack(final String selectFlag, final Object data) {
				backToMain();
			}
		});

		progress = (ProgressBar) this.findViewById(R.id.progress);

		// The buttons are wired here, but their fields and resumeInfo are declared further down
		// the class.
		cbSee_link_way = (CustomButton) findViewById(R.id.cbSee_link_way);
		cbCollect = (CustomButton) findViewById(R.id.cbCollect);

		cbSee_link_way.setOnClickListener(this);
		cbCollect.setOnClickListener(this);

		Intent intent = this.getIntent();
		home_url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		// onClick reads resumeInfo with no null check, so the caller must supply a "ResumeInfo"
		// extra.
		resumeInfo = (ResumeInfo) intent.getSerializableExtra("ResumeInfo");

		tab_title = (TextView) findViewById(R.id.tab_title);
		tab_title.setText(title);

		wv = (WebView) findViewById(R.id.wv);
		WebSettings settings = wv.getSettings();
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);

		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(final WebView view, final int newProgress) {
				// WebChromeClient reports load progress from 0 to 100, which feeds the bar
				// directly.
				progress.setProgress(newProgress);
				super.onProgressChanged(view, newProgress);
			}
		});
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				// 真正的把url的切换多做去了，给了WebView
				view.loadUrl(url);
				// 返回为真，则不走应用程序了
				return true;
			}

			@Override
			public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
				// The bar is shown again on every page start, including links opened through
				// shouldOverrideUrlLoading, and hidden when that page finishes.
				progress.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {
				progress.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}
		});
		wv.loadUrl(home_url);

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
				break;
			default:
				break;
		}
		return false;
	}

	private void backToMain() {
		Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}


	ResumeInfo resumeInfo;
	CustomButton cbSee_link_way;
	CustomButton cbCollect;

	@Override
	public void onClick(View v) {
		// This is the shared instance, so the flags set below stay on it for later users of
		// XdTalentsMgr.
		XdTalentsMgr talentsMgr = XdTalentsMgr.getXdTalentsMgr();
		if (v == cbSee_link_way) {
			String viewed = resumeInfo.getViewed();
			// The comparison is exact and case-sensitive: only "True" shows the "contact already
			// viewed" toast and stops, while "true" or null falls through to the request.
			if ("True".equals(viewed)) {
				ToastUtil.show(this, "已查看过联系方式");
				return;
			}
			// isScanRmMsg and selectRmids are set before seeLinkWayOrCollect, which runs with
			// these values on the manager.
			talentsMgr.isScanRmMsg = true;
			talentsMgr.selectRmids = resumeInfo.getResumeGuid();
			talentsMgr.seeLinkWayOrCollect(this, "0", v, null);
		}
		if (v == cbCollect) {
			talentsMgr.isScanRmMsg = true;
			talentsMgr.selectRmids = resumeInfo.getResumeGuid();
			talentsMgr.seeLinkWayOrCollect(this, "1", v, null);
		}
	}
}
