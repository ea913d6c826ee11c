/*
 * Lets the user pick one location from a tree, one level per activity instance. onCreate reads the
 * optional "parent" CodeInfo from the intent and sets the title. initJobTypeChildData then fetches
 * that parent's children on a worker thread into the children list that SelectAdapter renders.
 * Tapping a row with sequence 1 opens another instance for that row, while a row with sequence 0,
 * or the row equal to the parent, ends with goResult. A chosen result travels back through every
 * open instance, since onActivityResult hands it on to goResult.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelectSingleJobArea extends BaseActivity {

	CodeInfo parent;
	TextView tab_title;
	ProgressUtil progressUtil;
	
	ListView list_view;
	LayoutInflater inflater;
	ArrayList<CodeInfo> children = new ArrayList<CodeInfo>();
	
	SelectAdapter selectAdapter = new SelectAdapter();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_select_single_jobarea);

		inflater = LayoutInflater.from(this);
		
		initListView();
		
		tab_title = (TextView)findViewById(R.id.tab_title);
		
		LayoutInflater.from(this).inflate(R.layout.back_view, (ViewGroup)findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				finish();
			}
		});
		progressUtil = new ProgressUtil(this);
		this.parent = (CodeInfo) this.getIntent().getSerializableExtra("parent");
		
		String jobAreaName = "选择地区";
		// With no parent, or a parent whose code is empty, the default title is used; otherwise
		// the parent's own name is shown.
		if (parent != null) {
			if ("".equals(parent.getCode())) {
				tab_title.setText(jobAreaName);
			}
			else {
				tab_title.setText(parent.getCN());
			}
		}
		else {
			tab_title.setText(jobAreaName);
		}
		initJobTypeChildData(parent);
	}
	
	public void initListView() {
		list_view = (ListView) findViewById(R.id.list_view);
		list_view.setAdapter(selectAdapter);
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's CodeInfo comes from the view tag set in getView, not from the adapter,
				// whose getItem returns null.
				CodeInfo codeInfo = (CodeInfo) view.getTag();
				if (codeInfo != null) {
					if (SelectSingleJobArea.this.parent != null && SelectSingleJobArea.this.parent.getCode().equals(codeInfo.getCode())) {
						goResult(codeInfo);
					}
					else {
						// Rows with any sequence value other than 1 or 0 do nothing when tapped.
						if (codeInfo.getSequence() == 1) {
							Intent intent = new Intent(SelectSingleJobArea.this, SelectSingleJobArea.class);
							intent.putExtra("parent", codeInfo);
							startActivityForResult(intent, 0);
						}
						else if (codeInfo.getSequence() == 0) {
							goResult(codeInfo);
						}
					}
				}
			}
		});
	}
	
	public void goResult(CodeInfo codeInfo) {
		Intent intent = new Intent();
		intent.putExtra("codeInfo", codeInfo);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent, as when a child instance closes through the back view without
		// goResult, leaves this screen open; otherwise a missing codeInfo is replaced by an empty
		// CodeInfo before being passed up.
		if (data != null) {
			CodeInfo codeInfo = (CodeInfo) data.getSerializableExtra("codeInfo");
			if (codeInfo == null) {
				codeInfo = new CodeInfo();
			}
			
			goResult(codeInfo);
		}
	}
	
	public void initJobTypeChildData(final CodeInfo parentInfo) {
		progressUtil.showLoadData();
		
		new Thread() {
			public void run() {
				
				ArrayList<NameValuePair> arrayList = null;
				// No parent means a null parameter list, so the first screen requests locations
				// without any strCode.
				if (parentInfo != null) {
					arrayList = new ArrayList<NameValuePair>();
					arrayList.add(new BasicNameValuePair("strCode", parentInfo.getCode()));
				}
				
				Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK, SelectSingleJobArea.this, arrayList, "http://mobile.jobsite.example/", "Common.asmx", "GetLocationNew", new CallBack() {
					@Override
					public void callBack(String flag, Object data) {
						progressUtil.dismiss();
						String jsonString = (String) data;
						if (jsonString != null) {
							final ArrayList<CodeInfo> childInfos = (ArrayList<CodeInfo>) Webservice.loadObjectByJsonType(jsonString, new TypeToken<ArrayList<CodeInfo>>() {
							});
							// When the parent's code is empty, the parent itself is put at index
							// 0, so tapping it matches the parent check in the click listener and
							// returns it directly.
							if (parent != null && "".equals(parent.getCode())) {
								childInfos.add(0, parent);
							}
							
							// The list swap and notifyDataSetChanged are posted to the UI thread
							// so the adapter's data only changes there; a null response keeps the
							// old list and only closes the progress dialog.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									children = childInfos;
									selectAdapter.notifyDataSetChanged();
								}
							});
						}
					}
				});
			}
		}.start();
	}
	
	public class SelectAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return children.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CodeInfo codeInfo = children.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.hr_simple_text_arrow, null);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.simple_text);
			textView.setText(codeInfo.getCN());
			textView.setSelected(true);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
			
			CodeInfo currentParent = SelectSingleJobArea.this.parent;
			// Rows that end the selection, sequence 0 or the parent row, get no arrow; other rows
			// show right_arrow.
			if (codeInfo.getSequence() == 0 || (currentParent != null && currentParent.getCode().equals(codeInfo.getCode()))) {
				imageView.setImageBitmap(null);
			}
			else {
				imageView.setImageResource(R.drawable.right_arrow);
			}
			convertView.setTag(codeInfo);
			return convertView;
		}
	}
}
