/*
 * Lets the user pick several areas. onCreate clears the shared SelectMoreArea.selectedList and
 * fills it from the "selectedList" extra. getData then loads every top-level area and, on a worker
 * thread, the child areas of each one marked with Sequence 1, giving one flat list. On the UI
 * thread the adapter is set and every row whose code is already selected gets checked. Each click
 * adds or removes the matching code, and doSelect returns a copy of the selection.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 多选地区: 列出各城市及其下级地区；"selectedList" 带入已选的地区，确定时带回所选
 * (ArrayList&lt;CodeInfo&gt;)
 */
public class SelectMoreArea2 extends UmengActivity {

	ArrayList<CodeInfo> areas = new ArrayList<CodeInfo>();
	ListView listView;
	ProgressUtil progressUtil;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_select_more_area);
		Utils.setTitleBar(this, "选择地区");

		// The list is static and keeps the previous run's choices, so it must be cleared before
		// the new extra is added.
		SelectMoreArea.deleteRes();
		ArrayList<CodeInfo> selected = (ArrayList<CodeInfo>) getIntent().getSerializableExtra("selectedList");
		if (selected != null) {
			SelectMoreArea.selectedList.addAll(selected);
		}

		listView = (ListView) findViewById(R.id.list_view);
		// In multiple-choice mode the ListView flips a row's checked state before calling the
		// click listener, so isItemChecked below already gives the new state.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CodeInfo codeInfo = areas.get(position);
				// Matches by code, not by object, because selections passed in through the extra
				// are different objects from the loaded areas.
				int index = indexOf(codeInfo.getCode());
				if (listView.isItemChecked(position)) {
					// Checking only adds an area when its code is not already listed, which keeps
					// duplicates out.
					if (index < 0) {
						SelectMoreArea.selectedList.add(codeInfo);
					}
				} else if (index >= 0) {
					SelectMoreArea.selectedList.remove(index);
				}
			}
		});
		progressUtil = new ProgressUtil(this);
		getData();
	}

	/**
	 * 确定: 带回所选地区
	 */
	public void doSelect(View view) {
		Intent intent = new Intent();
		// Returns a copy, so the caller's list is not cleared when the static list is reset next
		// time.
		intent.putExtra("selectedList", new ArrayList<CodeInfo>(SelectMoreArea.selectedList));
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Linear search by code; returns -1 when nothing matches.
	 */
	int indexOf(String code) {
		for (int i = 0; i < SelectMoreArea.selectedList.size(); i++) {
			if (SelectMoreArea.selectedList.get(i).getCode().equals(code)) {
				return i;
			}
		}
		return -1;
	}

	CodeInfo[] getAreas(String parentCode) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// A null parentCode sends no strCode, which asks for the top level.
		if (parentCode != null) {
			params.add(new BasicNameValuePair("strCode", parentCode));
		}
		String data = Caller.doSoap(this, params, "Common.asmx", "GetLocationNew");
		// A failed check yields an empty array, so a city whose child request fails is listed with
		// no children.
		if (!Utils.checkData(this, data)) {
			return new CodeInfo[0];
		}
		return Hr1288Application.gson.fromJson(data, CodeInfo[].class);
	}

	void getData() {
		progressUtil.showLoadData();
		new Thread() {
			public void run() {
				try {
					Looper.prepare();
					// 城市后面紧跟它的下级地区
					final ArrayList<CodeInfo> list = new ArrayList<CodeInfo>();
					for (CodeInfo city : getAreas(null)) {
						list.add(city);
						// For example, a Sequence 1 city with two children gives [city, child1,
						// child2, nextCity, ...]. Each such city costs one more request, made one
						// after another on this thread.
						if (city.getSequence() == 1) {
							for (CodeInfo area : getAreas(city.getCode())) {
								list.add(area);
							}
						}
					}
					final String[] names = new String[list.size()];
					for (int i = 0; i < names.length; i++) {
						names[i] = list.get(i).getCN();
					}
					progressUtil.dismiss();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							areas = list;
							listView.setAdapter(new ArrayAdapter<String>(SelectMoreArea2.this,
									R.layout.forjob_simple_text_select, names));
							// Restores the checks after the adapter is set, since a new adapter
							// starts with nothing checked.
							for (int i = 0; i < names.length; i++) {
								listView.setItemChecked(i, indexOf(list.get(i).getCode()) >= 0);
							}
						}
					});
				} catch (Exception e) {
					// The progress view is closed on failure too, so it does not stay up; the list
					// stays empty.
					progressUtil.dismiss();
					Log.e(getClass().getName(), "加载地区:" + e.toString());
				}
			}
		}.start();
	}
}
