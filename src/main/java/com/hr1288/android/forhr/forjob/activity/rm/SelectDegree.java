/*
 * Shows the names from codes as a list. A tap returns a CodeInfo built from that row's code and
 * name under "CodableInfo" and finishes. Subclasses change titleText and codes in their
 * constructor, which runs before onCreate reads them.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;
import com.hr1288.android.forhr.forjob.util.Utils;

/**
 * 选择学历，所选的 CodeInfo 以 "CodableInfo" 带回
 */
public class SelectDegree extends UmengActivity {

	/**
	 * Field initialisers run before a subclass constructor body, so values a subclass assigns
	 * there replace these defaults.
	 */
	protected String titleText = "选择学历";

	/** Code 和名称 */
	protected String[][] codes = { { "0", "不限" }, { "10", "初中" }, { "20", "高中" }, { "30", "中技" },
			{ "40", "中专" }, { "50", "大专" }, { "60", "本科" }, { "70", "硕士" }, { "80", "博士" } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_imple_listview);
		Utils.setTitleBar(this, titleText);

		// Only the names are shown; the codes stay in codes at the same index for the click
		// handler.
		String[] names = new String[codes.length];
		for (int i = 0; i < codes.length; i++) {
			names[i] = codes[i][1];
		}
		ListView listView = (ListView) findViewById(R.id.job_area_list);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.forjob_simple_text, R.id.simple_text, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// For example, position 5 returns CodeInfo("50", "大专").
				intent.putExtra("CodableInfo", new CodeInfo(codes[position][0], codes[position][1]));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
