/*
 * The job search form: a keyword, its type from a radio group, an area picked in
 * SelectSingleJobArea and a publish-date range picked from a dialog. Each search is saved first
 * through SearchRecordHelper and then opened in JobSearchResult for a result. The returned
 * jobcount is written back onto that saved record by recordId. The list of saved records is
 * rebuilt after every change, and tapping a record runs its search again from the stored codes and
 * names.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.dao.BaseHelper;
import com.hr1288.android.forhr.forjob.dao.SearchRecordHelper;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 职位搜索: 关键字及其类型、地区、发布日期；搜索记录(点击再搜，可清空)
 */
public class JobSearchActivity extends UmengActivity {

	/**
	 * Request codes that onActivityResult uses to tell the area picker's reply from the search
	 * result's.
	 */
	static final int search_req_code = 1;
	static final int area_req_code = 2;

	/** 发布日期的 Code，名称见 setDate */
	static final String[] date_codes = { "0", "3", "7", "15", "30" };

	EditText search_keyword;
	RadioGroup rg;
	TextView search_area_text, search_date_text;
	ListView search_record_list;
	View clearBtn, clearView;

	/** 关键字类型名称，下标即 Code */
	String[] keytypes;

	/**
	 * An empty CodeInfo means no filter; both fields stay empty until the user picks a value.
	 */
	CodeInfo location = new CodeInfo();
	CodeInfo pubdate = new CodeInfo();

	SearchRecordHelper recordHelper;
	ArrayList<HashMap<String, Object>> records = new ArrayList<HashMap<String, Object>>();
	/** 正在搜索的记录，搜索结果的职位数记在它上面 */
	int recordId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_job_search_home);
		Utils.setTitleBar(this, getText(R.string.job_search));

		keytypes = new String[] { getString(R.string.keyword_type_all), getString(R.string.keyword_type_job),
				getString(R.string.keyword_type_com) };
		search_keyword = (EditText) findViewById(R.id.search_keyword);
		rg = (RadioGroup) findViewById(R.id.rg);
		search_area_text = (TextView) findViewById(R.id.search_area_text);
		search_date_text = (TextView) findViewById(R.id.search_date_text);

		search_record_list = (ListView) findViewById(R.id.search_record_list);
		View footer = LayoutInflater.from(this).inflate(R.layout.forjob_clear_search_record_view, null);
		// The footer holds both the clear button and the empty-list message; loadRecords shows
		// exactly one of them.
		search_record_list.addFooterView(footer, null, false);
		clearView = footer.findViewById(R.id.clearView);
		clearBtn = footer.findViewById(R.id.clearBtn);
		clearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearRecords();
			}
		});
		search_record_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer row sits at position records.size(), so this check keeps it from
				// being used as a record.
				if (position < records.size()) {
					searchAgain(records.get(position));
				}
			}
		});

		recordHelper = new SearchRecordHelper(this);
		loadRecords();
	}

	public void setArea(View view) {
		startActivityForResult(new Intent(this, SelectSingleJobArea.class), area_req_code);
	}

	public void setDate(View view) {
		final String[] names = { getString(R.string.all_date), "3天内", "7天内", "15天内", "30天内" };
		new AlertDialog.Builder(this).setTitle(R.string.select_date)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The first entry clears the filter; any other choice pairs the code and
						// name at the same index, so which = 2 gives code "7" with the name 7天内.
						pubdate = which == 0 ? new CodeInfo() : new CodeInfo(date_codes[which], names[which]);
						search_date_text.setText(names[which]);
					}
				}).show();
	}

	/**
	 * 搜索，并记入搜索记录
	 */
	public void doSearch(View view) {
		SearchParams params = new SearchParams();
		// The keyword type code is the position of the checked button in the group, so the second
		// button gives code "1" and the name keytypes[1].
		int index = rg.indexOfChild(findViewById(rg.getCheckedRadioButtonId()));
		params.keytype = new CodeInfo(index + "", keytypes[index]);
		params.keyword = search_keyword.getText().toString().trim();
		params.location = location;
		params.pubdate = pubdate;
		// The record is saved with a count of "0" before the search runs, and the new row id is
		// kept so the result's job count can be written onto it later.
		recordId = (int) recordHelper.insert(new String[] { params.keyword, params.location.CN, params.industry.CN,
				params.jobfunction.CN, params.pubdate.CN, "0", "", params.keytype.Code, params.location.Code,
				params.industry.Code, params.jobfunction.Code, params.pubdate.Code });
		search(params);
	}

	void searchAgain(HashMap<String, Object> record) {
		SearchParams params = new SearchParams();
		String keytype = (String) record.get("keytype");
		// The stored type code is parsed back into an index into keytypes, so a stored value
		// outside 0 to 2 throws here.
		params.keytype = new CodeInfo(keytype, keytypes[Integer.parseInt(keytype)]);
		params.keyword = (String) record.get(BaseHelper.record_keyword);
		params.location = new CodeInfo((String) record.get("area_code"), (String) record.get(BaseHelper.record_area));
		params.industry = new CodeInfo((String) record.get("trade_code"), (String) record.get(BaseHelper.record_trade));
		params.jobfunction = new CodeInfo((String) record.get("function_code"),
				(String) record.get(BaseHelper.record_function));
		params.pubdate = new CodeInfo((String) record.get("time_code"), (String) record.get(BaseHelper.record_pubdate));
		// Searching again updates the count of the existing record and does not add a new one.
		recordId = (Integer) record.get(BaseHelper.record_id);
		search(params);
	}

	void search(SearchParams params) {
		Intent intent = new Intent(this, JobSearchResult.class);
		intent.putExtra("SearchParams", params);
		startActivityForResult(intent, search_req_code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result, as when the picker or the result screen is left with back, leaves the
		// form and the records unchanged.
		if (data == null) {
			return;
		}
		if (requestCode == area_req_code) {
			CodeInfo codeInfo = (CodeInfo) data.getSerializableExtra("codeInfo");
			// The two full-width spaces are removed from the picked name before it is shown and
			// used in searches.
			location = new CodeInfo(codeInfo.Code, codeInfo.CN.replace("　　", ""));
			search_area_text.setText(location.CN);
		} else if (requestCode == search_req_code) {
			// The count goes to the record saved or reused by the last search; if none was
			// returned, it is set to 0.
			recordHelper.updateCountById(recordId, data.getIntExtra("jobcount", 0));
			loadRecords();
		}
	}

	/**
	 * 搜索记录，新的在前
	 */
	void loadRecords() {
		records = recordHelper.findAll();
		for (HashMap<String, Object> record : records) {
			ArrayList<String> parts = new ArrayList<String>();
			String keytype = (String) record.get("keytype");
			// Each record's text joins the type name with whichever of keyword, area and date are
			// not empty; for example, a type name, java and an area give typename+java+area.
			parts.add(keytypes[Integer.parseInt(keytype)]);
			for (String key : new String[] { BaseHelper.record_keyword, BaseHelper.record_area,
					BaseHelper.record_pubdate }) {
				if (!TextUtils.isEmpty((String) record.get(key))) {
					parts.add((String) record.get(key));
				}
			}
			record.put("text", TextUtils.join("+", parts));
			record.put("count_text", getString(R.string.search_count) + record.get(BaseHelper.record_count));
		}
		search_record_list.setAdapter(new SimpleAdapter(this, records, R.layout.forjob_search_record_list_item,
				new String[] { "text", "count_text" }, new int[] { R.id.title, R.id.count }));
		// When the list is empty, the clear button is hidden and the empty-record message is shown
		// instead.
		clearBtn.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
		clearView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
	}

	void clearRecords() {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.dlog_tip_title_text).setMessage(R.string.ask_clear_srd_text)
				.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Records are deleted only after the user confirms, and the list is then
						// rebuilt to show the empty state.
						recordHelper.deleteAll();
						loadRecords();
					}
				}).setNegativeButton(R.string.cancel_text, null).show();
	}
}
