/*
 * Shows an enterprise talent's resume in the inherited NavigateUrl page and always uses the
 * hr_scan_et_resume layout. The ResumeInfo extra decides which controls show. If contact details
 * are already available, the notify and call panel shows; if not, only the see-contact button
 * shows. Actions go through the EtTalentsMgr instance from its static getter. After a successful
 * see-contact call, the callback switches the controls, marks the resume viewed and reloads the
 * page.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.view.EtTalentsMgr;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

/**
 * 查看企业人才简历
 */
public class ScanEtResume extends NavigateUrl implements
		android.view.View.OnClickListener {
	CustomButton cbSee_link_way;
	CustomButton cbSend_view_notify;
	CustomButton cbCall;
	LinearLayout notify_oper;
	ResumeInfo resumeInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeInfo = (ResumeInfo) getIntent().getSerializableExtra(
				"ResumeInfo");
		// Returning here leaves the buttons without listeners.
		if (resumeInfo == null) {
			ToastUtil.showException(this);
			return;
		}
		cbSend_view_notify = (CustomButton) findViewById(R.id.cbSend_view_notify);
		cbSee_link_way = (CustomButton) findViewById(R.id.cbSee_link_way);
		cbCall = (CustomButton) findViewById(R.id.cbCall);
		notify_oper = (LinearLayout) findViewById(R.id.notify_oper);

		cbSend_view_notify.setOnClickListener(this);
		cbCall.setOnClickListener(this);
		cbSee_link_way.setOnClickListener(this);

		if(resumeInfo.isSeeResumetype()){
			notify_oper.setVisibility(View.VISIBLE);
			cbSee_link_way.setVisibility(View.GONE);
		}else{
			notify_oper.setVisibility(View.GONE);
			cbSee_link_way.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setContentView(int resourID) {
		// The passed id is ignored, so the inherited onCreate inflates this layout instead.
		super.setContentView(R.layout.hr_scan_et_resume);
	}

	@Override
	public void onClick(View v) {
		final EtTalentsMgr etTalentsMgr = EtTalentsMgr.getEtTalentsMgr();
		if(v==cbSee_link_way){
			// The target resume is put on the shared manager before the call. "0" is the mode that
			// the other resume screens also use for seeing contact details.
			etTalentsMgr.isScanRmMsg = true;
			etTalentsMgr.selectRmids = resumeInfo.getResumeGuid();
			etTalentsMgr.seeLinkWayOrCollect(this, "0", v,new CallBack(){
				@Override
				public void callBack(String flag, Object obj) {
					notify_oper.setVisibility(View.VISIBLE);
					cbSee_link_way.setVisibility(View.GONE);
					// Clears the manager's seeLinkWayBack and updates the local ResumeInfo, so
					// later clicks pass the isSee check. The title and page are then refreshed
					// from home_url.
					etTalentsMgr.seeLinkWayBack = null;
					resumeInfo.setViewed("True");
					resumeInfo.setSeeResumetype(true);
					tab_title.setText(resumeInfo.getCN_Name_());
					wv.loadUrl(home_url);
				}
			});
			return;
		}
		// Send-notify and call act only once contact details are available.
		boolean isSee = resumeInfo.isSeeResumetype();
		if(!isSee){
			ToastUtil.show(this, "暂无人才联系方式");
			return;
		}
		if(etTalentsMgr==null){
			ToastUtil.showException(this);
			return;
		}
		if (v == cbSend_view_notify) {
			etTalentsMgr.sendViewNotify(resumeInfo.getResumeGuid(), this);
		} else if (v == cbCall) {
			String mobile = resumeInfo.getMobile();
			// Only an empty number is rejected here.
			if("".equals(mobile)){
				ToastUtil.show(this, "改求职者电话号码为空");
				return;
			}
			Intent intent = new Intent();
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			intent.setAction(android.content.Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:"+mobile));
			startActivity(intent);
		}
	}
}
