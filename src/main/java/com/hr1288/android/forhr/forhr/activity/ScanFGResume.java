/*
 * Shows a fresh-graduate resume in the inherited NavigateUrl page, using the layout shared with
 * the other resume screens. Its two buttons send the resume's GUID to the FreshGraduate instance
 * from the static getter. Mode "0" asks for contact details and "1" collects the resume.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.os.Bundle;
import android.view.View;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.view.FreshGraduate;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

/**
 * 新増毕业生简历详情
 */
public class ScanFGResume extends NavigateUrl implements View.OnClickListener{
	CustomButton cbSee_link_way;
	CustomButton cbCollect;
	ResumeInfo resumeInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No null check here; onClick checks resumeInfo on every click.
		resumeInfo = (ResumeInfo) getIntent().getSerializableExtra("ResumeInfo");
		cbSee_link_way = (CustomButton) findViewById(R.id.cbSee_link_way);
		cbCollect = (CustomButton) findViewById(R.id.cbCollect);
		cbSee_link_way.setOnClickListener(this);
		cbCollect.setOnClickListener(this);
	}

	@Override
	public void setContentView(int resourID) {
		// The requested id is ignored, and the shared resume-detail layout is always used.
		super.setContentView(R.layout.hr_scan_xd_resume);
	}

	@Override
	public void onClick(View v) {
		final FreshGraduate freshGraduate = FreshGraduate.getFreshGraduate();
		if (resumeInfo == null||freshGraduate==null) {
			ToastUtil.showException(this);
			return;
		}
		if(v==cbSee_link_way){
			String viewed = resumeInfo.getViewed();
			// The check is case-sensitive: only the exact string "True" blocks a second request.
			if("True".equals(viewed)){
				ToastUtil.show(this, "已查看过联系方式");
				return;
			}
			// Both fields are set on the shared manager right before each seeLinkWayOrCollect
			// call, and the callback is null.
			freshGraduate.isScanRmMsg = true;
			freshGraduate.selectRmids = resumeInfo.getResumeGuid();
			freshGraduate.seeLinkWayOrCollect(this, "0", v, null);
		}
		if(v==cbCollect){
			freshGraduate.isScanRmMsg = true;
			freshGraduate.selectRmids = resumeInfo.getResumeGuid();
			freshGraduate.seeLinkWayOrCollect(this, "1", v, null);
		}
	}
}
