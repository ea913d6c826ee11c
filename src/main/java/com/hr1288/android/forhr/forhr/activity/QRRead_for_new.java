/*
 * Reuses NavigateUrl's screen but forces the scan-resume layout, hides the view-contact button,
 * and leaves only a collect action that sends the passed resume's GUID to XdTalentsMgr.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.view.XdTalentsMgr;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

public class QRRead_for_new extends NavigateUrl implements View.OnClickListener {

	ResumeInfo resumeInfo;
	CustomButton cbSee_link_way;
	CustomButton cbCollect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Intent intent = this.getIntent();
		resumeInfo = (ResumeInfo) intent.getSerializableExtra("ResumeInfo");

		cbSee_link_way = (CustomButton) findViewById(R.id.cbSee_link_way);
		// The button is hidden but keeps its listener, so the view-contact branch in onClick is
		// not reachable from this screen.
		cbSee_link_way.setVisibility(View.GONE);
		cbCollect = (CustomButton) findViewById(R.id.cbCollect);

		cbSee_link_way.setOnClickListener(this);
		cbCollect.setOnClickListener(this);

	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.hr_scan_xd_resume);
	}

	@Override
	public void onClick(View v) {

		// A fresh manager is created on each click rather than the shared one, so isScanRmMsg and
		// selectRmids are set only on this throwaway instance.
		XdTalentsMgr talentsMgr = new XdTalentsMgr();
		if (v == cbSee_link_way) {
			String viewed = resumeInfo.getViewed();
			if ("True".equals(viewed)) {
				ToastUtil.show(QRRead_for_new.this, "已查看过联系方式");
				return;
			}
			talentsMgr.isScanRmMsg = true;
			talentsMgr.selectRmids = resumeInfo.getResumeGuid();
			talentsMgr.seeLinkWayOrCollect(QRRead_for_new.this, "0", v, null);
		}
		if (v == cbCollect) {
			talentsMgr.isScanRmMsg = true;
			talentsMgr.selectRmids = resumeInfo.getResumeGuid();
			talentsMgr.seeLinkWayOrCollect(QRRead_for_new.this, "1", v, null);
		}
	}
}
