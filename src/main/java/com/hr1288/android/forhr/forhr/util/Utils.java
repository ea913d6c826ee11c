/*
 * Static helpers for the HR screens: input checks for e-mail and mobile numbers, date strings,
 * e-mail completion, a back-button hook and four server requests. Each request method shows a
 * ProgressUtil, builds name/value parameters on a new thread with the company ID from LoginInfo,
 * and calls Webservice.doSoap with a CallBack. That callback dismisses the progress and reads the
 * reply string: null or "-1" shows a network error, "0" shows a failure or empty message, and
 * other values go to the caller's CallBack. Toasts are always posted through runOnUiThread.
 */
package com.hr1288.android.forhr.forhr.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Utils {

	
	/**
	 * 输入邮件地址时自动填写
	 * @param domainText
	 */
	public static void setEmailComplete(AutoCompleteTextView domainText,Activity activity,String str) {
		final String[] DOMAINS=new String[] {str+"@qq.com",
                str+"@163.com",str+"@126.com",str+"@gmail.com",str+"@sina.com",
                str+"@sina.cn",str+"@hotmail.com", str+"@sohu.com",
                str+"@139.com", str+"@yahoo.com"};
        // The adapter draws each suggestion with the hr_simple_edit_complete layout, so that
        // layout must hold the text view ArrayAdapter expects.
        ArrayAdapter<String> domainAdapter = new ArrayAdapter<String>(activity, R.layout.hr_simple_edit_complete, DOMAINS);
        domainText.setAdapter(domainAdapter);
	}
    //验证邮箱
	public static boolean isEmail(String email) { 
	       String str="^([a-z0-9A-Z]+[-_+.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"; 
	       Pattern p=Pattern.compile(str);
	       Matcher m=p.matcher(email);
	       return m.matches(); 
	}
    
	/**
	 * 验证手机格式
	 */
	public static boolean isMobileNO(String mobiles) {
		 // An optional leading 0, then a three-digit prefix from the listed 13x, 15x, 18x and 14x
		 // ranges, then eight digits: "13812345678" matches, and so does "013812345678".
		 String tel = "^0?(13[0-9]|15[012356789]|18[0236789]|14[57])[0-9]{8}$";
		 Pattern p = Pattern.compile(tel);
		 Matcher m = p.matcher(mobiles);
		 return m.matches();
	}
	
	/**
	 * 判断字符串是否为数字
	 * @param pwd
	 * @return
	 */
	public static boolean isNumber(String pwd){
		// Delegates to TextUtils.isDigitsOnly, which checks every character, so signs and decimal
		// points make this false.
		return TextUtils.isDigitsOnly(pwd);
	}

	/**获得屏幕宽度(固定值)
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity){
		// Returns 480 whatever the activity is; callers get a fixed width, not the real screen
		// width.
		return 480;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getDate(String reg){
		// reg is placed between year, month and day as pattern text, so "-" gives the form
		// yyyy-MM-dd; letters in reg would be read as pattern letters.
		SimpleDateFormat format=new SimpleDateFormat("yyyy"+reg+"MM"+reg+"dd");
		return format.format(new Date());
	}
	
	
	
	
	
	
	
	
	
	
	
	
	@SuppressLint("SimpleDateFormat")
	public static String getJobUpdateDate(String reg){
		// Same as getDate but only month and day, for example MM/dd when reg is "/".
		SimpleDateFormat format=new SimpleDateFormat("MM"+reg+"dd");
		return format.format(new Date());
	}
	

	/**
	 * 查看简历或收藏简历
	 */
	public static void seeLinkWayOrCollect(final Activity activity,final int type,final String rmidStr,final String folderId,final CallBack callBack){
		// The progress dialog is created and shown on the calling thread before the request thread
		// starts, and is dismissed in the reply callback.
		final ProgressUtil progressUtil=new ProgressUtil(activity);
		progressUtil.show("正在提交请求...");
		new Thread(){
			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID()+""));
				params.add(new BasicNameValuePair("folderid", folderId));
				params.add(new BasicNameValuePair("resumeguid", rmidStr));
				// type picks the action: 0 views the resume and 2 collects it; a reply for any
				// other type only shows nothing beyond the dismissal.
				params.add(new BasicNameValuePair("seetype", type+""));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, activity, params,//
						"http://service.example/", "ResumeService.asmx", "SeeResume", new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								final String dataStr=(String)data;
								// "-1" and null both mean the call failed and lead to the network
								// error toast in the else branch.
								if(dataStr!=null && !dataStr.equals("-1")){
									if(dataStr.equals("0")){
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtil.showOpFail(activity);
											}
										});
									}else{
										if(type==0){//查看简历
											// A view reply is JSON for ReturnData; the resume IDs
											// are gathered off the UI thread so only the toast and
											// callback run on it.
											final ReturnData returnData=(ReturnData)Webservice.loadObjectByJsonString(dataStr, ReturnData.class);
											ArrayList<ResumeId> ResumeidList = returnData.getResumeidList();
											final ArrayList<Integer> rmids=new ArrayList<Integer>();
											for (ResumeId resumeId : ResumeidList) {
												rmids.add(resumeId.getResumeID());
											}
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													ToastUtil.show(activity,returnData.getSucceedCount()+"份简历查看成功,扣除简历数"+returnData.getPlanCount());
													if (callBack != null) {
														// The caller gets the viewed resume IDs as an
														// ArrayList<Integer>, with a null flag, on the UI
														// thread.
														callBack.callBack(null, rmids);
													}
												}
											});//end runOnUiThread run
										}
										if(type==2){//收藏成功
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													ToastUtil.show(activity,"收藏成功");
													
												}
											});//end runOnUiThread run
										}
										
									}
								}else {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showNetError(activity);
										}
									});
								}
							}
						});
			}
		}.start();
	}
	
	
	/**
	 * Checks whether the company has a usable plan of the given type; only type 0 and type 1 have
	 * a message when the reply is "0".
	 */
	public static void checkServicePlan(final Activity activity,final int type,final CallBack callBack){
		final ProgressUtil progressUtil=new ProgressUtil(activity);
		progressUtil.show("正在验证会籍...");
		new Thread(){
			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID()+""));
				params.add(new BasicNameValuePair("type", type+""));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, activity, params,//
						"http://service.example/", "AccountService.asmx", "CheckServicePlanIsExit", new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								final String dataStr=(String)data;
								if(dataStr!=null && !dataStr.equals("-1")){
									if(dataStr.equals("0")){
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												switch (type) {
												case 0:
													ToastUtil.show(activity,"对不起，请联系客服购买服务计划");
													break;
												case 1:
													ToastUtil.show(activity,"无可用会籍,请联系客服购买会籍,但可存为草稿");
													break;
												default:
													break;
												}
											}
										});
									}else{
										// Any reply other than null, "-1" or "0" is passed through
										// as a string; unlike the toasts, this callback is not
										// posted to the UI thread, so it runs on the thread that
										// delivers the reply.
										if(callBack != null){
											callBack.callBack(null, dataStr);
										}
									}
								} else {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showNetError(activity);
										}
									});
								}
								
								
							}


						});
			}
		}.start();
	}
	
	/**
	 * 当选择文件夹的时候验证这个文件夹是否已经存在,如果不存在,返回1
	 */
	public static void checkFolderName(final Activity activity,final String newFolder,final CallBack callBack){
		final ProgressUtil progressUtil=new ProgressUtil(activity);
		progressUtil.show("正在验证文件夹...");
		new Thread(){
			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID()+""));
				params.add(new BasicNameValuePair("foldername", newFolder));
				Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, activity, params,//
						"http://service.example/", "JobPostService.asmx", "CheckFolderNameIsExit", new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								final String dataStr=(String)data;
								if(dataStr!=null && !dataStr.equals("-1")){
									if(dataStr.equals("0")){
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtil.show(activity,"文件夹已存在,请重新输入");
											}
										});
									}else if (dataStr.equals("1")) {//1:不存在
										// Only "1" reaches the caller; any other non-error reply
										// is dropped without a message.
										if(callBack!=null){
											callBack.callBack(null, dataStr);
										}
									}
								} else {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showNetError(activity);
										}
									});
								}
								
								
							}


						});
			}
		}.start();
	}
	
	
   /**
    * 加载文件夹数据
    */
	public static void loadFolderDatas(final Activity activity,final boolean haveHead,final CallBack callBack){
		final ProgressUtil progressUtil=new ProgressUtil(activity);
		progressUtil.showLoadData();
		new Thread(){
          @Override
        public void run() {
        	  ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        	  params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID()+""));
  			Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, activity, params,//
					"http://service.example/", "JobPostService.asmx", "GetFolder", new CallBack() {
						@Override
						public void callBack(String flag, Object data) {
							progressUtil.dismiss();
							final String dataStr=(String)data;
							if(dataStr!=null && !dataStr.equals("-1")){
								if(dataStr.equals("0")){
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showNotData(activity);
										}
									});
								}else{
									// The reply is a JSON array of FolderInfo, read with a
									// TypeToken so the element type survives generic erasure.
									ArrayList<FolderInfo> folderInfos =(ArrayList<FolderInfo>)Webservice.loadObjectByJsonType(dataStr, new TypeToken<ArrayList<FolderInfo>>() {});
									ArrayList<CodeInfo> codeInfos=new ArrayList<CodeInfo>();
									// With haveHead the list starts with a placeholder entry of
									// code "0", so real folders begin at index 1.
									if (haveHead) {
										CodeInfo codeInfo = new CodeInfo("0", "文件夹");
										codeInfos.add(codeInfo);
									}
									for (FolderInfo folderInfo : folderInfos) {
										// Folder IDs become strings for CodeInfo by appending an
										// empty string.
										CodeInfo codeInfo = new CodeInfo(folderInfo.getFolderID()+"", folderInfo.getFolderName());
										codeInfos.add(codeInfo);
									}
							         if(callBack != null){
							        	 // Called on the reply thread, not through runOnUiThread,
							        	 // so the caller must post any UI change itself.
							        	 callBack.callBack(null, codeInfos);
							         }
								}
							}else {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ToastUtil.showNetError(activity);
									}
								});
							}
							
							
						}
					});
         	  
         }
		}.start();
		
	}
	
	

	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * view must contain a child with id goback; a click calls the callback with null flag and null
	 * data, leaving the back action to the caller.
	 */
	public static void goBack(View view,final CallBack callBack){
		View goback = view.findViewById(R.id.goback);
		goback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(callBack!=null){
					callBack.callBack(null, null);
				}
				
			}
		});
	}
	
	/**
	 * Returns true only for a reply that is not null, "", "-1" or "0", showing a toast on the UI
	 * thread for each rejected case.
	 */
	public static boolean checkdata(final Activity activity,String data) {
		// "0".equals is used rather than data.equals, so a null reply falls through to the next
		// branch instead of throwing.
		if ("0".equals(data)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showNotData(activity);
				}
			});
			return false;
		} else if ("-1".equals(data) || "".equals(data)
				|| data == null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showNetError(activity);
				}
			});
			return false;
		}
		return true;
		
	}
	
	
}
