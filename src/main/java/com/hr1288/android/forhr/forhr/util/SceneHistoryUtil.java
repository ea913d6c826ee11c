/*
 * Calls SceneService's GetSceneRecruitmentHistory method through Webservice.doSoap with the check
 * flag. When the reply is the string "0" it shows a no-data toast on the UI thread, then hands
 * flag and data unchanged to the caller's callback when that is not null.
 */
package com.hr1288.android.forhr.forhr.util;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class SceneHistoryUtil extends BaseModelUtil{

	@Override
	public void loadData(final FragmentActivity activity,
			final ArrayList<NameValuePair> params, final CallBack callBack) {
		String url=Constants.HOME_URL;
		String interfaceName=Constants.SceneService;
		String methodName=Constants.GetSceneRecruitmentHistoryMD;
		Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK, activity, params, url, interfaceName, methodName, new CallBack() {
			@Override
			public void callBack(String flag,Object data) {
			// Assumes the reply is a String or null; the "0" test handles null.
			String datas=(String)data;
				if ("0".equals(datas)) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							ToastUtil.showNotData(activity);
						}
					});

				
				}
				// The result is passed on even after the no-data toast, so callers handle the
				// empty reply themselves.
				if(callBack!=null){
					callBack.callBack(flag, data);
				}
			}
		});
	}

}
