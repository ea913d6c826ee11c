/*
 * Picks one area level by level, with each level being a new instance of this activity. With no
 * "parent" extra it lists the top-level areas; otherwise it lists the parent itself as the first
 * row, followed by its children. Tapping a Sequence 1 area other than that first row opens the
 * next level for a result, and any other choice is returned as "codeInfo". onActivityResult passes
 * a lower level's choice upward, so the whole chain closes and the first caller gets the final
 * area.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.SimpleTextArrowAdapter;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 逐级选择地区: 有下级的地区(Sequence 1)打开下一级，其余地区和列表首行的上级地区本身
 * 以 "codeInfo" 带回
 */
public class SelectSingleJobArea extends UmengActivity {

	/** 上级地区，第一级为 null */
	CodeInfo parent;
	/**
	 * Runs in parallel with adapter.datas: index i in both lists describes the same row.
	 */
	ArrayList<CodeInfo> areas = new ArrayList<CodeInfo>();
	SimpleTextArrowAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_select_single_jobarea);
		parent = (CodeInfo) getIntent().getSerializableExtra("parent");
		// The title drops every pair of full-width spaces from the parent's name.
		Utils.setTitleBar(this, parent == null ? "选择地区" : parent.getCN().replace("　　", ""));

		ListView listView = (ListView) findViewById(R.id.list_view);
		adapter = new SimpleTextArrowAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				CodeInfo codeInfo = areas.get(position);
				// The first row is the very parent object, so this identity check returns the
				// parent as the choice instead of opening its level again.
				if (codeInfo != parent && codeInfo.getSequence() == 1) {
					Intent intent = new Intent(SelectSingleJobArea.this, SelectSingleJobArea.class);
					intent.putExtra("parent", codeInfo);
					startActivityForResult(intent, 0);
				} else {
					goResult(codeInfo);
				}
			}
		});
		getData();
	}

	public void goResult(CodeInfo codeInfo) {
		Intent intent = new Intent();
		intent.putExtra("codeInfo", codeInfo);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 下一级选好后，本级也带着它关闭
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Leaving a lower level with back delivers no data, so this level stays open for another
		// choice.
		if (data != null && data.getSerializableExtra("codeInfo") != null) {
			goResult((CodeInfo) data.getSerializableExtra("codeInfo"));
		}
	}

	void getData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (parent != null) {
			params.add(new BasicNameValuePair("strCode", parent.getCode()));
		}
		Utils.loadData(this, params, "Common.asmx", "GetLocationNew", new Utils.OnData() {
			@Override
			public void onData(String data) throws Exception {
				final ArrayList<CodeInfo> list = new ArrayList<CodeInfo>();
				if (parent != null) {
					// Putting the parent at index 0 lets the user pick the whole parent area
					// instead of one of its children.
					list.add(parent);
				}
				list.addAll(Arrays.asList(Hr1288Application.gson.fromJson(data, CodeInfo[].class)));
				final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
				for (CodeInfo codeInfo : list) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("text", codeInfo.getCN());
					rows.add(map);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						areas = list;
						adapter.datas = rows;
						adapter.notifyDataSetChanged();
					}
				});
			}
		});
	}
}
