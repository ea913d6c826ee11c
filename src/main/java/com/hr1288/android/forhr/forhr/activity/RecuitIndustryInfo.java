/*
 * Lets the user pick an industry code one level at a time from a list fetched over SOAP
 * ("GetIndustry"). A CodeInfo passed as "parent" is sent as strCode, so its children are loaded.
 * Without it, no code is sent. Tapping an item with sequence 1 opens another instance of this
 * activity for that item. Tapping an item with sequence 0, or the parent's own row, returns that
 * item with result code 4100. Each nested level forwards a child's returned CodeInfo to its own
 * caller through onActivityResult, so the choice travels back up the whole stack. The fetched list
 * is swapped into children on the UI thread and shown by SelectAdapter.
 */
package com.hr1288.android.forhr.forhr.activity;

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

public class RecuitIndustryInfo extends BaseActivity {

	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_recuit_industry_info);
		inflater = LayoutInflater.from(RecuitIndustryInfo.this);
		// selectAdapter is created with the instance, so it is ready here, but children stays
		// empty until getData finishes.
		initListView();

		tab_title = (TextView) findViewById(R.id.tab_title);
		LayoutInflater inflate = LayoutInflater.from(this);
		inflate.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(this.getWindow().getDecorView(), new CallBack() {

			@Override
			public void callBack(final String selectFlag, final Object data) {
				finish();
			}
		});

		progressUtil = new ProgressUtil(RecuitIndustryInfo.this);
		Intent intent = this.getIntent();
		parent = (CodeInfo) intent.getSerializableExtra("parent");
		String title = "选择所属行业";
		// A null parent or one whose code is "" gets the generic "choose industry" title.
		// Otherwise the title is the parent's CN name.
		if (parent != null) {
			if ("".equals(parent.getCode())) {
				tab_title.setText(title);
			} else {
				tab_title.setText(parent.getCN());
			}
		} else {
			tab_title.setText(title);
		}

		getData(parent);
	}

	ProgressUtil progressUtil;
	CodeInfo parent;

	public void initListView() {

		list_view = (ListView) findViewById(R.id.list_view);
		list_view.setAdapter(selectAdapter);

		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the row tag set in getView, because the adapter's getItem
				// always returns null.
				CodeInfo codeInfo = (CodeInfo) view.getTag();
				if (codeInfo != null) {
					// This matches only the parent row, which getData prepends when the parent's
					// code is "". Tapping it returns the parent itself instead of drilling down.
					if (RecuitIndustryInfo.this.parent != null
							&& (RecuitIndustryInfo.this.parent.getCode()).equals(codeInfo.getCode())) {
						goResult(codeInfo);
					} else if (codeInfo.getSequence() == 1) {
						Intent intent = new Intent(RecuitIndustryInfo.this, RecuitIndustryInfo.class);
						intent.putExtra("parent", codeInfo);
						startActivityForResult(intent, 0);
					} else if (codeInfo.getSequence() == 0) {
						goResult(codeInfo);
					}
				}
			}
		});
	}

	public void goResult(CodeInfo codeInfo) {
		Intent intent = new Intent();
		intent.putExtra("codeInfo", codeInfo);
		setResult(4100, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned intent is forwarded whatever its result code, and a missing codeInfo
		// becomes an empty CodeInfo. A null intent, such as when the child level is backed out of,
		// keeps this level open.
		if (data != null) {
			CodeInfo codeInfo = (CodeInfo) data.getSerializableExtra("codeInfo");
			if (codeInfo == null) {
				codeInfo = new CodeInfo();
			}
			goResult(codeInfo);
		}
	}

	TextView tab_title;
	ListView list_view;
	SelectAdapter selectAdapter = new SelectAdapter();

	public void getData(CodeInfo parentInfo) {

		new Thread() {
			@Override
			public void run() {

				final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				// With no parent, strCode is left out of the request entirely.
				if (parentInfo != null) {
					params.add(new BasicNameValuePair("strCode", parentInfo.getCode()));
				}

				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, RecuitIndustryInfo.this, params, "http://mobile.jobsite.example/", "Common.asmx",
						"GetIndustry", new CallBack() {

							@Override
							public void callBack(final String selectFlag, final Object data) {
								progressUtil.dismiss();
								String json = (String) data;
								// A null response leaves the list unchanged, though the progress
								// dialog is still dismissed first.
								if (json != null) {
									final ArrayList<CodeInfo> childInfos = (ArrayList<CodeInfo>) Webservice.loadObjectByJsonType(json,
											new TypeToken<ArrayList<CodeInfo>>() {
											});
									if (parent != null) {
										if ("".equals(parent.getCode())) {
											// Example: a parent with code "" puts itself at row 0,
											// so the user can choose that level as a whole.
											childInfos.add(0, parent);
										}
									}
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// children is replaced only on the UI thread, right
											// before notifyDataSetChanged, because getCount and
											// getView read it from there.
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

	ArrayList<CodeInfo> children = new ArrayList<CodeInfo>();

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
		public View getView(int position, View view, ViewGroup viewGroup) {

			CodeInfo codeInfo = children.get(position);

			if (view == null) {
				view = inflater.inflate(R.layout.hr_simple_text_arrow, null);
			}

			TextView simple_text = (TextView) view.findViewById(R.id.simple_text);
			simple_text.setText(codeInfo.getCN());
			simple_text.setSelected(true);
			ImageView image = (ImageView) view.findViewById(R.id.image);
			// The arrow marks only rows that open a deeper level. Sequence-0 items and the parent
			// row show no image.
			if (codeInfo.getSequence() == 0) {
				image.setImageBitmap(null);
			} else if (parent != null && parent.getCode().equals(codeInfo.getCode())) {
				image.setImageBitmap(null);
			} else {
				image.setImageResource(R.drawable.right_arrow);
			}
			view.setTag(codeInfo);

			return view;
		}
	}
}
