/*
 * Shows a resume's details through the inherited NavigateUrl page, always using the shared
 * resume-detail layout. The see-contact (mode "0") and collect (mode "1") buttons hand the
 * resume's GUID to the XdTalentsMgr instance from its static getter.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.os.Bundle;
import android.view.View;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.view.XdTalentsMgr;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

/**
 * 简历详情 查看
 */
public class ScanXdResume extends NavigateUrl implements View.OnClickListener{
	CustomButton cbSee_link_way;
	CustomButton cbCollect;
	ResumeInfo resumeInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored unchecked; a null resume or manager is reported only when a button is clicked.
		resumeInfo = (ResumeInfo) getIntent().getSerializableExtra("ResumeInfo");
		cbSee_link_way = (CustomButton) findViewById(R.id.cbSee_link_way);
		cbCollect = (CustomButton) findViewById(R.id.cbCollect);
		cbSee_link_way.setOnClickListener(this);
		cbCollect.setOnClickListener(this);
	}

	@Override
	public void setContentView(int resourID) {
		// The passed id is ignored, and this resume-detail layout is always inflated.
		super.setContentView(R.layout.hr_scan_xd_resume);
	}

	@Override
	public void onClick(View v) {
		final XdTalentsMgr xdTalentsMgr = XdTalentsMgr.getXdTalentsMgr();
		if (resumeInfo == null||xdTalentsMgr==null) {
			ToastUtil.showException(this);
			return;
		}
		if(v==cbSee_link_way){
			String viewed = resumeInfo.getViewed();
			// Stops a second contact request when viewed is exactly "True"; other values, null
			// included, go on.
			if("True".equals(viewed)){
				ToastUtil.show(this, "已查看过联系方式");
				return;
			}
			// The target resume goes onto the shared manager before each call, and no callback is
			// passed.
			xdTalentsMgr.isScanRmMsg = true;
			xdTalentsMgr.selectRmids = resumeInfo.getResumeGuid();
			xdTalentsMgr.seeLinkWayOrCollect(this, "0", v, null);
		}
		if(v==cbCollect){
			xdTalentsMgr.isScanRmMsg = true;
			xdTalentsMgr.selectRmids = resumeInfo.getResumeGuid();
			xdTalentsMgr.seeLinkWayOrCollect(this, "1", v, null);
		}
	}
}
