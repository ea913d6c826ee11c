/*
 * Shows a pull-to-refresh list of resumes and binds each ResumeInfo into a recycled row through
 * getItemView. Through its FromChild overrides it gives the base talents manager a request method
 * name and a fixed set of query parameters. onResume reloads when the list is empty or when the
 * shared search condition no longer matches the cached expectedJobFunction and keyword. Two header
 * buttons act on the resumes picked in the list, either to view contact details or to collect
 * them.
 */
package com.hr1288.android.forhr.forhr.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ComanyInfo;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.AsyncImageLoader;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Unemployment extends BaseTalentsMgr implements View.OnClickListener {

	/**
	 * Static handle to the instance whose view was created last, read through getUnemployment.
	 */
	public static Unemployment unemployment;
	private CustomButton cbCollect;// 收藏
	private CustomButton cbSee_link_way;// 查看联系方式
	private PopupMenu mClassifyPop;
	private ComanyInfo comanyInfo;

	public static Unemployment getUnemployment() {
		return unemployment;
	}

	/**
	 * Replaces the inherited loader that getItemView uses for head photos, so it must be set
	 * before rows with photos are bound.
	 */
	public void setimageLoader(AsyncImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set on every view creation, so getUnemployment returns the most recently created
		// instance, and null before any view exists.
		unemployment = this;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list always reloads, and this branch does not update the cached values.
		// Otherwise a reload happens only on a change. For example, cached keyword "" and
		// condition key "java" trigger one refresh and cache "java", so a later resume with the
		// same key does nothing.
		if (mAdapter.mList.size() == 0) {
			listview.startRefresh();
		} else {
			if (!expectedJobFunction.equals(searchConditionModel.expectedJobFunction)||
					!keyword.equals(searchConditionModel.key)) {
				listview.startRefresh();
				expectedJobFunction = searchConditionModel.expectedJobFunction;
				keyword = searchConditionModel.key;
			}
		}
	}

	@Override
	public void initView() {
		// The base setup runs first because the lookups below read the buttons out of
		// myContentView.
		super.initView();
		// 获取头部布局控件
		cbSee_link_way = (CustomButton) myContentView
				.findViewById(R.id.cbSee_link_way);
		cbCollect = (CustomButton) myContentView.findViewById(R.id.cbCollect);
		cbSee_link_way.setOnClickListener(this);
		cbCollect.setOnClickListener(this);
	}

	// 初始化ListView
	protected void initListView() {
		super.initListView();
		listview.setHeaderDividersEnabled(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
	}

	// 返回头部View重新布局
	public View getChildView() {
		// Inflated with no parent, so the root's layout params are not applied from a container.
		return mInflater.inflate(R.layout.hr_xd_talents_mgr, null);
	}

	// 获取item布局
	public View getItemView(int position, ResumeInfo item, View convertView) {
		ViewHolder holder;
		// A new row inflates the item layout and keeps each child view in a ViewHolder stored as
		// its tag. A recycled row reuses that holder and skips the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(getActivity()).inflate(
					R.layout.hr_et_talents_mgr_item, null);
			holder.head_image = (ImageView) convertView
					.findViewById(R.id.head_image);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.updatetime = (TextView) convertView
					.findViewById(R.id.update_time);
			holder.job_name = (TextView) convertView
					.findViewById(R.id.job_name);
			holder.age = (TextView) convertView.findViewById(R.id.age);
			holder.work_year = (TextView) convertView.findViewById(R.id.work_year);
			holder.degree = (TextView) convertView.findViewById(R.id.degree);
			holder.area = (TextView) convertView.findViewById(R.id.area);
			holder.origin = (TextView) convertView.findViewById(R.id.rm_origin);
			holder.classify = (TextView) convertView
					.findViewById(R.id.classify);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		boolean isSeeResumetype = item.isSeeResumetype();
		// Only the first character of the Chinese name is shown, followed by a title picked by
		// gender. Any gender value other than the male one gets the female title.
		if (isSeeResumetype) {
			if (item.getGender().equals("男")) {
				holder.name.setText(item.getCN_Name().substring(0, 1) + "先生");
			} else {
				holder.name.setText(item.getCN_Name().substring(0, 1) + "女士");
			}
		} else {
			if (item.getGender().equals("男")) {
				holder.name.setText(item.getCN_Name().substring(0, 1) + "先生");
			} else {
				holder.name.setText(item.getCN_Name().substring(0, 1) + "女士");
			}
		}
		// Keeps only the text before the first space, so a "day time" value shows just the day
		// part, and a value with no space is shown whole.
		holder.updatetime.setText(item.getUpdateTime().split(" ")[0]);
		// The three codes are joined with tabs even when some are empty. Selecting the view lets
		// it scroll if its layout uses marquee ellipsizing.
		holder.job_name.setText(item.getExpectdJobFunctionCode1() + "\t"
				+ item.getExpectdJobFunctionCode2() + "\t"
				+ item.getExpectdJobFunctionCode3());
		holder.job_name.setSelected(true);
		holder.age.setText(item.getAge() + "岁");
		holder.work_year.setText(item.getFirstJobTime()+"年以上");
		holder.area.setText(item.getCurrLocationName());
		// Cleared on every bind so a recycled row never keeps text from an earlier item.
		holder.classify.setText("");
		holder.origin.setText(item.getAvailabilityDay());
		String photoStatus = item.getPhotostatus();
		String pName = item.getPhotoName();
		// The default head image is set first so a recycled row drops its old photo. The loader is
		// called only when the photo status is "1" and the photo name is non-empty.
		setDefHeadImage(holder.head_image, item.getGender());
		if ("1".equals(photoStatus)&&!"".equals(pName)) {
            imageLoader.setImage(holder.head_image, position, pName, item.getPhotoPath(), item.getGender());
		}
		return convertView;
	}

	static class ViewHolder {
		public TextView name;
		public TextView updatetime;
		public TextView job_name;
		public TextView age;
		public TextView work_year;
		public TextView degree;
		public TextView area;
		public TextView origin;
		public TextView classify;
		public ImageView head_image;

	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless the selected resumes can be gathered. "0" asks for contact
		// details and "1" asks to collect.
		if (!getSelectedResumeGuidList()) {
			return;
		}
		switch (v.getId()) {
		case R.id.cbSee_link_way:// 查看联系方式
			seeLinkWayOrCollect(getActivity(), "0", v,null);
			break;
		case R.id.cbCollect:// 收藏
			seeLinkWayOrCollect(getActivity(), "1", v,null);
			break;
		}
	}

	@Override
	public ArrayList<NameValuePair> getDataParamsFromChild() {
		// Returns the same six pairs on every call, whatever the search condition.
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("FolderID", "0"));
		params.add(new BasicNameValuePair("JobPostGuID", ""));
		params.add(new BasicNameValuePair("SourceID", "-1"));
		params.add(new BasicNameValuePair("ClassificationID", "-1"));
		params.add(new BasicNameValuePair("Viewed", ""));
		params.add(new BasicNameValuePair("RecordCount", "-1"));
		return params;
	}

	@Override
	public String getDataMDFromChild() {
		return "GetBaResumeList ";
	}
}
