/*
 * Shows one job-guidance article: the title and time come from intent extras, and the body is
 * fetched by id through the JobGuideDetail SOAP method on a worker thread and rendered as HTML.
 * onCreate reads the extras and starts getData only when an id is present, and getData fills all
 * three text views on the UI thread once the body has been parsed.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 求职指导详情
 */
public class JobGuideDeatail extends UmengActivity {
	TextView ex_title, ex_time, ex_explain;

	ProgressUtil progressUtil;

	/**
	 * These default to empty and are set back to empty when an extra is missing, so the setText
	 * calls in getData never receive null.
	 */
	String title = "";
	String time = "";
	String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forjob_job_guide_detail);
		TextView bigTitle = (TextView) findViewById(R.id.bigTitle);
		// Only the value "Entrepreneurship" changes the heading. Any other origin, or none, keeps
		// the layout's default title.
		if ("Entrepreneurship".equals(getIntent().getStringExtra("from"))) {// 从创业指导而来
			bigTitle.setText("创业政策及信息动态");
		}

		progressUtil = new ProgressUtil(this);

		// 组件初始化
		ex_title = (TextView) findViewById(R.id.ex_title);
		ex_time = (TextView) findViewById(R.id.ex_time);
		ex_explain = (TextView) findViewById(R.id.ex_explain);

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		time = intent.getStringExtra("time");
		id = intent.getStringExtra("id");

		if (title == null) {
			title = "";
		}
		if (time == null) {
			time = "";
		}
		// Without an id no request is made, and the views keep their layout text.
		if (id == null) {
			// 取不到ID不允许加载详情
			ToastUtil.showException(JobGuideDeatail.this);
		} else {
			getData();
		}
	}

	// 获取数据
	public void getData() {
		progressUtil.showLoadData();
		new Thread() {
			public void run() {
				try {
					// Gives the worker thread a Looper, which Android requires before a Handler or
					// Toast is created on that thread.
					Looper.prepare();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("id", id));
					String data = Caller.doSoap(JobGuideDeatail.this, params,
							"Article.asmx", "JobGuideDetail");
					// The progress indicator is dismissed right after the call, before the
					// response is checked.
					progressUtil.dismiss();
					if (!Utils.checkData(JobGuideDeatail.this, data)) {
						return;
					}
					if (data == null || "".equals(data)) {
						// A null, empty or rejected response leaves all three views unchanged.
						return;
					}
					try {
						JSONObject jsonObject = new JSONObject(data);
						// Title and time are set only together with the content, so a response
						// without a Content key shows none of them.
						final String content = jsonObject.getString("Content");
						JobGuideDeatail.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ex_time.setText(time);
								ex_title.setText(title);
								// Content is HTML, and Html.fromHtml turns its markup into styled
								// text.
								ex_explain.setText(Html.fromHtml(content));
							}
						});
					} catch (Exception e) {
						Log.e(getClass().getName(), "加载数据：" + e.toString());
					}
				} catch (Exception e) {
					Log.e(getClass().getName(), e.toString());
				}
			};
		}.start();
	}

	/**
	 * Public with a View argument, as a layout onClick attribute requires.
	 */
	public void goBack(View view) {
		finish();
	}
}
