/*
 * Lists job rows with name, company, place and date, optional detail text, and one checkbox per
 * job. Check state is kept in checkedIds, keyed by JobGuid, so it survives view reuse. Each change
 * is also pushed to the hosting activity when that activity is a JobSearchResult or a
 * JobCollectActivity.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.JobCollectActivity;
import com.hr1288.android.forhr.forjob.activity.JobSearchResult;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 职位列表(搜索结果、我的收藏)：勾选的职位交给所在页面；
 * 最后一行的 "isListShow" 为 false 时显示职位详情
 */
public class SearchResultAdapter extends MapListAdapter<Object> {

	/** 已勾选的职位，复用的行据此显示勾选状态 */
	HashSet<String> checkedIds = new HashSet<String>();

	public SearchResultAdapter(Activity activity) {
		super(activity, R.layout.forjob_search_result_item);
	}

	void bind(View convertView, final HashMap<String, Object> map) {
		((TextView) convertView.findViewById(R.id.job_name)).setText(text(map, "JobName"));
		((TextView) convertView.findViewById(R.id.job_com)).setText(text(map, "CompanyName"));
		((TextView) convertView.findViewById(R.id.job_area)).setText(text(map, "Location"));
		((TextView) convertView.findViewById(R.id.job_pubdate)).setText(text(map, "UpdateTime"));

		// 详情模式
		Object listShow = datas.get(datas.size() - 1).get("isListShow");
		// The mode is read from the last row for every row bound, so one flag on the last map
		// switches the whole list; a missing or true value keeps the short form.
		if (Boolean.FALSE.equals(listShow)) {
			((TextView) convertView.findViewById(R.id.job_some_condition)).setText("招聘人数:" + text(map, "Qeople")
					+ "  经验:" + text(map, "Suffer") + "  学历:" + text(map, "Degree") + "  年龄:" + text(map, "Age")
					+ "  薪水:" + text(map, "Salary"));
			((TextView) convertView.findViewById(R.id.job_deitail)).setText(text(map, "Jobask"));
			convertView.findViewById(R.id.detail_layout).setVisibility(View.VISIBLE);
		} else {
			// Hidden explicitly because a recycled view may still show the detail block from an
			// earlier bind.
			convertView.findViewById(R.id.detail_layout).setVisibility(View.GONE);
		}

		final String jobid = (String) map.get("JobGuid");
		CheckBox job_selected = (CheckBox) convertView.findViewById(R.id.job_selected);
		// The listener is removed before the state is restored, so setChecked on a reused view
		// does not fire the previous row's listener and add or remove the wrong job.
		job_selected.setOnCheckedChangeListener(null);
		job_selected.setChecked(checkedIds.contains(jobid));
		job_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// With any other host activity, only checkedIds changes.
				if (isChecked) {
					checkedIds.add(jobid);
					if (activity instanceof JobSearchResult) {
						((JobSearchResult) activity).addJobId(jobid);
					} else if (activity instanceof JobCollectActivity) {
						((JobCollectActivity) activity).addJobId(jobid);
						((JobCollectActivity) activity).addFId(map);
					}
				} else {
					checkedIds.remove(jobid);
					if (activity instanceof JobSearchResult) {
						((JobSearchResult) activity).removeJobId(jobid);
					} else if (activity instanceof JobCollectActivity) {
						((JobCollectActivity) activity).removeJobId(jobid);
						((JobCollectActivity) activity).removeFId(map);
					}
				}
			}
		});
	}

	/** 缺少的字段显示为空 */
	static String text(HashMap<String, ?> map, String key) {
		Object value = map.get(key);
		// Any other value shows its toString, e.g. Integer 3 becomes "3".
		return value == null ? "" : value.toString();
	}
}
