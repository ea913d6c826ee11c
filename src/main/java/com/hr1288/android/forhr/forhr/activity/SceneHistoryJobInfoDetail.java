/*
 * Shows the job posts of one scene-recruitment history record that arrives as an intent extra.
 * onCreate reads the SceneLocationHistory extra and builds a title from its date, its
 * morning/afternoon marker and its order status. It then hands the record's job list to the list
 * adapter. Without the extra, the screen shows a toast and closes.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.JobInfoForScenePrint;
import com.hr1288.android.forhr.forhr.model.SceneLocationHistory;
import com.hr1288.android.forhr.forhr.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SceneHistoryJobInfoDetail extends BaseActivity {
	
	TextView tab_title;
	ListView listView;
	JobInfoDetailAdapter jobInfoDetailAdapter;
	SceneLocationHistory sceneLocationHistory;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_scene_history_jobinfodetail);
		tab_title = (TextView) findViewById(R.id.tab_title);
		listView = (ListView) findViewById(R.id.list_view);
		jobInfoDetailAdapter = new JobInfoDetailAdapter();
		listView.setAdapter(jobInfoDetailAdapter);
		// A missing extra yields null and takes the else branch, so the adapter stays empty.
		sceneLocationHistory= (SceneLocationHistory) getIntent().getSerializableExtra("SceneLocationHistory");
		if(sceneLocationHistory!=null){
			tab_title.setText("招聘时间:"+sceneLocationHistory.getPositionDate()+"   "+sceneLocationHistory.getAmOrPm()+"|"+sceneLocationHistory.getOrderStatusName());
			// Selecting the TextView lets a marquee scroll run if the layout sets marquee
			// ellipsizing for it.
			tab_title.setSelected(true);
			jobInfoDetailAdapter.appendToList(sceneLocationHistory.getJobPostContList());
		}else{
			ToastUtil.show(SceneHistoryJobInfoDetail.this,"请选择要查看的条目");
			finish();
		}
	}
	
	public class JobInfoDetailAdapter extends BaseAdapter{

		
		List<JobInfoForScenePrint> mList = new ArrayList<JobInfoForScenePrint>();
		

		/**
		 * Appends rather than replaces; a null list is ignored and no redraw is requested.
		 */
		public void appendToList(List<JobInfoForScenePrint> lists){
			if (lists != null) {
				mList.addAll(lists);
				notifyDataSetChanged();
			}
		}
		
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// The built-in simple_list_item_1 layout's root is a single TextView, which is why
				// convertView can be cast directly below.
				convertView = LayoutInflater.from(SceneHistoryJobInfoDetail.this).inflate(android.R.layout.simple_list_item_1,null);
			}
			JobInfoForScenePrint job = mList.get(position);
			TextView textView = (TextView) convertView;
			// Only the job name is wrapped in a black font tag, so the bar and the content after
			// it take the gray color set next.
			textView.setText(Html.fromHtml("<font color = 'black'>" + job.getJobName() + "</font>|"
							+ job.getJobCont()));
			textView.setTextColor(Color.GRAY);
			// Converts 11sp to pixels with the current display metrics and sets it in px; for
			// example a scaled density of 2.0 gives 22px.
			float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// 10dp becomes 20px at density 2.0; the int cast drops any fractional pixel.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
			textView.setPadding(padding, padding, padding, padding);
			return convertView;
		}

	}
}
