/*
 * Shows a full-screen web page titled "创业服务". It loads the URL passed in the "url" extra, or a
 * default portal page when that extra is missing. A WebViewClient keeps link navigation inside the
 * same view and shows a progress bar from page start until page finish. The back key walks back
 * through the page history before leaving, while the title-bar back control opens MainActivity and
 * finishes this screen.
 */
package com.hr1288.android.forhr.entrepreneurship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hr1288.android.forhr.MainActivity;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.util.Utils;

/**
 * 创业服务
 */
public class EntrepreneurshipActivity extends Activity  {

	WebView webView;
	private ProgressBar progress;
	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		TextView title=(TextView) findViewById(R.id.tab_title);
        title.setText("创业服务");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LayoutInflater inflater=LayoutInflater.from(this);
		// back_view is inflated into the title bar's left slot before the decor view is handed to
		// Utils.goBack.
		inflater.inflate(R.layout.back_view, (ViewGroup)findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new UmengActivity.GoBack() {
			
			@Override
			public void goBack() {
				// Leaving through the title bar always starts MainActivity, not just the previous
				// screen, and then finishes this one.
				Intent intent=new Intent(EntrepreneurshipActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		webView = (WebView) findViewById(R.id.wv);
		progress = (ProgressBar) findViewById(R.id.progress);
		try {
			// EntrepreneurshipMain's wv1 and wv2 tiles pass a URL here; WView starts this screen
			// with no extra, so it gets the default page.
			url = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : "http://www.recruit-portal.example/BaoAn/SYBIndex.aspx";
			WebSettings webSettings = webView.getSettings();       
			webSettings.setLoadWithOverviewMode(true); 
			webSettings.setSavePassword(true);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
			webView.loadUrl(url);
			webView.setWebViewClient(new WebViewClient() {
				// Loading the URL in the same view and returning true keeps every link click
				// inside this WebView instead of handing it to another app.
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
				
				public void onPageStarted(WebView view, String url,Bitmap favicon) {
					progress.setVisibility(View.VISIBLE);
					super.onPageStarted(view, url, favicon);
				}
				
				public void onPageFinished(WebView view, String url) {
					progress.setVisibility(View.GONE);
					super.onPageFinished(view, url);
				}
			});

		} catch (Exception e) {
			// Any failure while setting up the page is only logged; the activity stays open.
			Log.e(this.getClass().getName(),e.toString());
		}

	}
	 @Override  
     public boolean onKeyDown(int keyCode, KeyEvent event) {  
             // With page history, back moves one page back and the key is consumed; with none, the
             // key falls through to the default handling.
             if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  
                     webView.goBack();  
                     return true;  
             }  
             return super.onKeyDown(keyCode, event);  
     } 

}
