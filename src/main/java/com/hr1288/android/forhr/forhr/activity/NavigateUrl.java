/*
 * Shows a web page inside the app. It reads the "url" and "title" extras, falling back to defaults
 * when they are absent, puts the title in the header, and loads the page in a WebView with zoom
 * and JavaScript. Link clicks stay inside the view, and a progress bar follows loading. A back
 * view inflated into the header finishes the activity through the Utils.goBack callback.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.Utils;

public class NavigateUrl extends BaseActivity {
	WebView wv;
	String home_url = "";
	String title = "";
	TextView tab_title;
	ProgressBar progress;
    
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_navigate);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup bar_tab_title = (ViewGroup)findViewById(R.id.tab_title_left);
        // Passing the header group as the root attaches the inflated back view to it directly.
        inflater.inflate(R.layout.back_view, bar_tab_title);
        
		View decorView = this.getWindow().getDecorView();
		// The callback ignores its flag and value and always closes this screen.
		Utils.goBack(decorView,new CallBack(){

			@Override
			public void callBack(String flag, Object value) {
				finish();
			}
		});
        
        progress = (ProgressBar)findViewById(R.id.progress);
        
		Intent intent = NavigateUrl.this.getIntent();	
		home_url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		// These defaults apply only when the caller left out an extra; MainActivity's about button
		// passes both.
		if (home_url == null) home_url = "http://www.jobsite.example";
		if (title == null) title = "示例招聘网";
		
		tab_title = (TextView)findViewById(R.id.tab_title);
		tab_title.setText(title);
		
		wv = (WebView)findViewById(R.id.wv);
		// 支持缩放
		WebSettings webSettings = wv.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		
		// 设置Web视图
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
		    public void onProgressChanged(WebView view, int newProgress) {
				// newProgress runs from 0 to 100 and is copied straight into the bar.
				progress.setProgress(newProgress);
		        super.onProgressChanged(view, newProgress);
		    }
		});
		
		// 设置Web视图   
		wv.setWebViewClient(new WebViewClient() {   
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {  
				// Each clicked link is loaded in this same WebView, and returning true marks the
				// click as handled.
				view.loadUrl(url);   
				return true;   
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The bar is visible while a page loads and hidden once it finishes.
				progress.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}
			
		    @Override
		    public void onPageFinished(WebView view, String url) {
		    	progress.setVisibility(View.GONE);
		        super.onPageFinished(view, url);
		    }
		});   

		wv.loadUrl(home_url);
	}
    
}
