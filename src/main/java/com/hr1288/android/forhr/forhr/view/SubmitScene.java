/*
 * Lists job entries for a scene submission and lets each entry's name and count be edited in a
 * side menu shown by SubmitSceneActivity. Tapping a row or its edit button calls doEditJobInfo,
 * which copies the entry into the menu's fields, stores its index as the name field's tag and
 * opens the menu. The menu's edit button checks the fields and writes them back into
 * sceneJobInfos, while its cancel button only returns to the content. setRightMenuView must run
 * before either path, because it binds those fields and buttons.
 */
package com.hr1288.android.forhr.forhr.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.SubmitSceneActivity;
import com.hr1288.android.forhr.forhr.model.JobInfoForScenePrint;
import com.hr1288.android.forhr.forhr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:选择我的委托岗位信息
 */
@SuppressLint("ValidFragment")
public class SubmitScene extends BaseListFragment implements View.OnClickListener{

	public ArrayList<JobInfoForScenePrint> sceneJobInfos = new ArrayList<JobInfoForScenePrint>();
	private MyAdapter mAdapter;
	public MainActivity mActivity;
	
	private Button cancel_job_btn,edit_job_btn;
	private EditText edit_job_name,edit_job_cnt;
	private View right_menu_view;
	/**
	 * Binds the menu's two fields and two buttons and routes both buttons to this fragment's
	 * onClick; until this runs, those fields are null.
	 */
	public void setRightMenuView(View right_menu_view){
		this.right_menu_view = right_menu_view;
		edit_job_name = (EditText) this.right_menu_view.findViewById(R.id.edit_job_name);
		edit_job_cnt = (EditText) this.right_menu_view.findViewById(R.id.edit_job_cnt);
		edit_job_btn = (Button) this.right_menu_view.findViewById(R.id.edit_btn);
		cancel_job_btn = (Button) this.right_menu_view.findViewById(R.id.cancel_btn);
		edit_job_btn.setOnClickListener(this);
		cancel_job_btn.setOnClickListener(this);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return myContentView;
	}

	@Override
	protected void initListView() {
		super.initListView();
		listview.setPullLoadEnable(false);
		// Both pull gestures are switched off here, which is why onRefresh and onLoadMore are left
		// empty.
		listview.setPullRefreshEnable(false);
		listview.setXListViewListener(this);
		mAdapter = new MyAdapter();
		listview.setAdapter(mAdapter);
		// The adapter takes the same entry objects, so edits made through sceneJobInfos change the
		// objects it shows.
		mAdapter.appendToList(sceneJobInfos);
		// The click position is reduced by one before it indexes sceneJobInfos, while a row's edit
		// button passes its adapter position unchanged; a click at position 3 edits entry 2.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				//进入编辑模式，相应内容显示在编辑区
				doEditJobInfo(position-1);
			}
		});
	}
	
	public void doEditJobInfo(int position){
		JobInfoForScenePrint item = sceneJobInfos.get(position);
		edit_job_name.setText(item.getJobName());
		// The index tag marks which entry the menu is editing; onClick treats a null tag as
		// nothing chosen.
		edit_job_name.setTag(position);
		edit_job_cnt.setText(item.getJobCont());
		((SubmitSceneActivity)getActivity()).showSecondaryMenu();
	}

	class MyAdapter extends BaseAdapter {
		List<JobInfoForScenePrint> mList = new ArrayList<JobInfoForScenePrint>();
		@SuppressLint("UseSparseArrays")
		HashMap<Integer, Boolean> selected = new HashMap<Integer, Boolean>();
		public void clearDatas() {
			mList.clear();
		}
		public void appendToList(List<JobInfoForScenePrint> lists) {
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			JobInfoForScenePrint item = mList.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hr_submit_jobinfo_item, null);
			}
			TextView jobName = (TextView) convertView.findViewById(R.id.job_name);
			jobName.setText(item.getJobName());
			Button editBtn = (Button) convertView.findViewById(R.id.edit_btn);
			// Rebound on every call, since a recycled row would otherwise keep the listener for an
			// earlier position.
			editBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doEditJobInfo(position);
				}
			});
			convertView.setMinimumWidth(Hr1288Application.screen_width);
			return convertView;
		}

	}

	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_btn:
			Object object = edit_job_name.getTag();
			if(object==null){
				ToastUtil.show(getActivity(), "请选择需要编辑的职位信息");
				break;	
			}
			String jobName = edit_job_name.getText().toString();
			// The name is checked before the count; each empty field shows its own prompt and
			// leaves the entry unchanged.
			if("".equals(jobName)){
				ToastUtil.show(getActivity(), R.string.please_input_jobname);
			}else{
				String jobCnt = edit_job_cnt.getText().toString();
				if("".equals(jobCnt)){
					ToastUtil.show(getActivity(), R.string.please_input_jobcnt);
				}else{
					Integer p = (Integer) object;
					// Writes into the entry chosen by the stored index, then closes the menu.
					JobInfoForScenePrint jobInfoForScenePrint = sceneJobInfos.get(p);
					jobInfoForScenePrint.setJobName(jobName);
					jobInfoForScenePrint.setJobCont(jobCnt);
					ToastUtil.show(getActivity(), R.string.update_success_text);
					((SubmitSceneActivity)getActivity()).showContent();
				}
			}
			break;
		case R.id.cancel_btn:
			((SubmitSceneActivity)getActivity()).showContent();
			break;
		}
	}
	
	@Override
	public View getChildView() {
		return mInflater.inflate(R.layout.xlistview, null);
	}
}
