/*
 * Shows a list of CodeInfo entries as popup menu rows. Each row displays the entry's CN text, and
 * the row view is tagged with that CodeInfo. The entries live in the datas field, which either
 * constructor or setDatas fills. setDatas swaps in a new list and asks the attached list to
 * redraw.
 */
package com.hr1288.android.forhr.forhr.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;

import java.util.ArrayList;

public class PopAdapter extends BaseAdapter {

	ArrayList<CodeInfo> datas = new ArrayList<CodeInfo>();
	Activity mActivity;
	String flag = "";

	public PopAdapter(Activity mactivity) {
		mActivity = mactivity;
	}

	public PopAdapter(Activity mactivity, ArrayList<CodeInfo> data, String flag) {
		mActivity = mactivity;
		// The caller's list is kept by reference, not copied, so changes the caller makes to it
		// show up after the next notifyDataSetChanged.
		datas = data;
		this.flag = flag;
	}

	public ArrayList<CodeInfo> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<CodeInfo> datas) {
		this.datas = datas;
		// Without this call the attached list view would keep showing rows from the previous list
		// until it redraws for some other reason.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public CodeInfo getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it changes whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CodeInfo data = datas.get(position);

		// A new row is inflated on every call and convertView is not used, so each row is built
		// from the layout resource each time.
		LayoutInflater mInflater = LayoutInflater.from(mActivity);
		RelativeLayout layout = (RelativeLayout) mInflater.inflate(
				R.layout.hr_popup_menu_item, null);

		TextView textView = (TextView) layout.findViewById(R.id.popup_menu_title);
		textView.setText(data.getCN());
		textView.setSelected(true);
		// The tag carries the whole CodeInfo, so a click handler can read it back from the clicked
		// view with getTag() instead of indexing the list.
		layout.setTag(data);

		return layout;
	}
}
