/*
 * Feeds the job-seeker home grid with ten fixed cells. Each cell takes an icon and a label by
 * position from two parallel arrays, plus a view tag that names a main-screen tab for four of the
 * cells.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

/**
 * 求职首页九宫格；0、1、2、8 项的 tag 是求职主页(MainActivity)对应选项卡的 tag
 */
public class HomeAdapter extends BaseAdapter {

	static final String[] texts = { "职位搜索", "我的", "求职指导", "摇一摇", "找兼职", "名企", "求职攻略", "侦测", "高校",
			"简历管理" };
	/**
	 * Must keep the same length and order as texts, since getView indexes both arrays by position
	 * and getCount uses only texts.length.
	 */
	static final int[] images = { R.drawable.icon_job_search, R.drawable.icon_my_xingda, R.drawable.icon_info,
			R.drawable.home_shake, R.drawable.home_audition, R.drawable.zdfwqy, R.drawable.tutorial_title,
			R.drawable.icon_search_tips, R.drawable.icon_scene_recruit, R.drawable.icon_my_resume };

	Activity activity;
	String[] tags;

	public HomeAdapter(Activity activity) {
		this.activity = activity;
		// Sized like texts; cells 3 to 7 and 9 are left null, so their views carry a null tag.
		tags = new String[texts.length];
		tags[0] = activity.getString(R.string.job_search);
		tags[1] = activity.getString(R.string.main_tab3);
		tags[2] = activity.getString(R.string.main_tab4);
		tags[8] = activity.getString(R.string.main_tab1);
	}

	public int getCount() {
		return texts.length;
	}

	public Object getItem(int position) {
		return texts[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.forjob_home_grid_item, null);
		}
		((ImageView) convertView.findViewById(R.id.grid_image)).setImageResource(images[position]);
		((TextView) convertView.findViewById(R.id.grid_text)).setText(texts[position]);
		// The tag is reset on every bind, so a recycled view never keeps the tag of its previous
		// cell; e.g. position 8 shows "高校" and gets the main_tab1 string.
		convertView.setTag(tags[position]);
		return convertView;
	}
}
