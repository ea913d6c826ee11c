/*
 * Lists resumes in a refreshable list and lets the user act on the checked ones: open the
 * interview-invitation screen, move them to a category, or delete them. The base class drives
 * loading and selection, while this subclass supplies the layout, the row views, and the request
 * method name and fixed parameters for fetching the list. Category moves and deletion share one
 * server call, classifyOrDelete, where class id "99" means delete; on success the in-memory list
 * is patched rather than reloaded. Company details are fetched on the first invitation and cached
 * for later ones. Network calls run on background threads, and toasts and list updates are posted
 * back with runOnUiThread.
 */
package com.hr1288.android.forhr.forhr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.InviteInterview;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.ComanyInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.AsyncImageLoader;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Webservice;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EtTalentsMgr extends BaseTalentsMgr  implements View.OnClickListener {
	/**
	 * Set in onCreateView to whichever instance last created its view, and null before that, so
	 * callers of getEtTalentsMgr must handle null.
	 */
	public static EtTalentsMgr etTalentsMgr;
	/**
	 * Cached GetComInfo result; it stays null until loadComanyInfo parses a reply, after which
	 * sendViewNotify skips the request.
	 */
	private ComanyInfo comanyInfo;//企业信息实体类
	/*UI Object*/
	private CustomButton cbSend_view_notify,cbClassify,cbDelete;
	/**
	 * Category menu built in initView; its callback hands the chosen CodeInfo straight to
	 * classifyOrDelete.
	 */
	private  PopupMenu mClassifyPop;//分类对话框
	/**
	 * 供其他对象引用当前实例
	 */
	public static EtTalentsMgr getEtTalentsMgr(){
		return etTalentsMgr;
	}	
	public void setimageLoader(AsyncImageLoader imageLoader)
	{
		this.imageLoader=imageLoader;
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
     {
		// Recorded before delegating to the base class, so the static reference is already in
		// place while the content view is built.
		etTalentsMgr=this;
    	return super.onCreateView(inflater, container, savedInstanceState);
     };
     @Override
	public void onResume()
	{
		super.onResume();
		// An empty list means nothing has been loaded, so a full refresh starts; otherwise a
		// refresh happens only when the shared search conditions differ from those last applied.
		if(mAdapter.mList.size()==0)
		{
			listview.startRefresh();
		}
		else
		{
			// Example: keyword holds "java" but searchConditionModel.key is now "android", so the
			// list refreshes and "android" is remembered. Both stored fields must be non-null for
			// these equals calls.
			if(!expectedJobFunction.equals(searchConditionModel.expectedJobFunction)||!keyword.equals(searchConditionModel.key))
			{
				listview.startRefresh();
				// Stored after the refresh starts, so the next onResume compares against the
				// conditions just applied.
				expectedJobFunction=searchConditionModel.expectedJobFunction;
				keyword=searchConditionModel.key;
			}
		}
	}
     
	@Override
	public void initView() {
		super.initView();
		cbSend_view_notify=(CustomButton)myContentView.findViewById(R.id.cbSend_view_notify);
		cbClassify=(CustomButton)myContentView.findViewById(R.id.cbClassify);
		cbDelete=(CustomButton)myContentView.findViewById(R.id.cbDelete);
		cbSend_view_notify.setOnClickListener(this);
		cbClassify.setOnClickListener(this);
		cbDelete.setOnClickListener(this);
		// The category menu is built after the three buttons are wired; it takes getActivity() as
		// its context.
		initPopWindow();
	}
	@Override
	protected void initListView() 
	{
		super.initListView();
		// Pull-to-refresh is enabled with this fragment as the XListView listener, so refresh
		// events come back to the base class handlers.
		listview.setHeaderDividersEnabled(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
	}
	@Override
	public View getChildView() {
		return mInflater.inflate(R.layout.hr_et_talents_mgr, null);
	}
    /**
     * 初始化分类弹出窗口
     */
	public void initPopWindow()
	{
		mClassifyPop=new PopupMenu(getActivity());
		mClassifyPop.setCallBack(new CallBack()
		{
			@Override
			public void callBack(String flag, Object data) 
			{
				CodeInfo codeInfo=(CodeInfo)data;
				classifyOrDelete(codeInfo);
			}
		});
		mClassifyPop.setCodeInfos(getClassifyPopMenuDatas());
	}
	/**
	 * 获取简历分类下拉菜单数据集
	 */
	public ArrayList<CodeInfo> getClassifyPopMenuDatas()
	{
		// Codes 1 to 7 are sent to MoveResume as "classid". After a successful move, the label
		// with its padding spaces removed becomes the row's shown classification. Code "99" is not
		// in this list; it is reserved for deletion.
		ArrayList<CodeInfo> codeInfos=new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("1","已录用"));
		codeInfos.add(new CodeInfo("2","优   秀"));
		codeInfos.add(new CodeInfo("3","一   般"));
		codeInfos.add(new CodeInfo("4","不合格"));
		codeInfos.add(new CodeInfo("5","面   试"));
		codeInfos.add(new CodeInfo("6","收   藏"));
		codeInfos.add(new CodeInfo("7","未分类"));
		return codeInfos;
	}
	@Override
	public void onClick(View v) 
	{   // 获取被选中的简历guid
		// Every button acts only when this returns true; otherwise the click does nothing.
		if(getSelectedResumeGuidList())
		{
			switch(v.getId())
			{	//查看通知
				case R.id.cbSend_view_notify:
					String rmids=getSelectedResumeGuids();
					// A null id string means there is nothing to send, so no screen opens.
					if(rmids!=null)
					{
						sendViewNotify(rmids,getActivity());
					}
					break;
				case R.id.cbClassify:
					mClassifyPop.showMenu(v, 150,0, 0, true);
					break;
				case R.id.cbDelete:
					// Deletion first asks for confirmation; only the positive button reaches the
					// server.
					checkDeleteResume();
					break;
			}
		}
	}
    /**
     * 发送面试通知
     * @param rmids
     * @param activity
     */
    public void sendViewNotify(String rmids,Activity activity)
    {
    	// The invitation screen gets the selected ids under "ResumeGudids" and the company details
    	// under "ComanyInfo". It starts only once both are available, either from the cache or
    	// after loadComanyInfo fills it.
    	Intent intent=new Intent(activity, InviteInterview.class);
    	intent.putExtra("ResumeGudids", rmids);
    	if(comanyInfo!=null)
    	{  intent.putExtra("ComanyInfo", comanyInfo);
    	   activity.startActivity(intent);
    	}
    	else
    	loadComanyInfo(intent, activity);
    }

    public void checkDeleteResume()
    {
    	new AlertDialog.Builder(getActivity())
        .setTitle(R.string.tip_text)
        .setMessage(R.string.ask_delete)
        .setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {                                           
            @Override
            public void onClick(DialogInterface dialog, int which) 
            {
            	// "99" marks deletion; it goes through the same MoveResume request as a category
            	// move.
            	classifyOrDelete(new CodeInfo("99", ""));
            }
        }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            
			@Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create().show();
    }
    
    public void classifyOrDelete(final CodeInfo codeInfo)
	{
    	// The id string is captured before the thread starts, while the success handlers below
    	// walk selectedResumeGuids again on the UI thread.
    	final String rmids=getSelectedResumeGuids();
		// Shown here and dismissed first thing in the callback, whatever the reply.
		progressUtil.showOping();
		final Activity activity=getActivity();
		new Thread()
		{
			public void run()
			{
				 ArrayList<NameValuePair> params=new ArrayList<NameValuePair>();
				 params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID()+""));
				 params.add(new BasicNameValuePair("resumeguid", rmids));
				 params.add(new BasicNameValuePair("classid", codeInfo.getCode()));
				 // Reply handling: null or "-1" gives a network-error toast, "0" a failure toast,
				 // and "1" success with a local list update. Any other string gives no feedback.
				 Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,activity,
						 params,"http://ipad.recruit.example/",
						 "ResumeService.asmx",
						 "MoveResume", new CallBack(){

						@Override
						public void callBack(String flag, Object data) 
						{
							progressUtil.dismiss();
							String dataStr=((String)data);
							if(dataStr!=null&&!"-1".equals(dataStr))
							{
								if ("0".equals(dataStr))//操作失败
								{
									activity.runOnUiThread(new Runnable(){
										@Override
										public void run() {
											ToastUtil.showOpFail(activity);
										}});
								}
								else if ("1".equals(dataStr))//操作成功
								{
									activity.runOnUiThread(new Runnable(){
										@Override
										public void run() {
											ToastUtil.showOpSuccess(activity);
										}});
									if("99".equals(codeInfo.getCode()))//删除
									{
										activity.runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ArrayList<ResumeInfo> resumeInfos=mAdapter.mList;
												List<ResumeInfo> delList=new ArrayList<ResumeInfo>();
												// Rows whose ResumeGuid matches a selected id are
												// dropped from the adapter's list instead of
												// reloading from the server, and then the selection
												// is cleared. Example: with A and C selected, the
												// list A, B, C becomes B.
												for(String rmid:selectedResumeGuids)
												{
													for(ResumeInfo resumeInfo:resumeInfos)
													{
														if(resumeInfo.getResumeGuid().equals(rmid))
														    delList.add(resumeInfo);
													}
													resumeInfos.removeAll(delList);
													mAdapter.clearSelected();
													mAdapter.notifyDataSetChanged();
												}
											}});
									}
									else
									{   // 分类
										activity.runOnUiThread(new Runnable(){
											@Override
											public void run() {
												ArrayList<ResumeInfo> resumeInfos=mAdapter.mList;
												// Each matching row takes the menu label without
												// spaces as its classification, so padded labels
												// display unpadded.
												for(String rmid:selectedResumeGuids)
												{
													for(ResumeInfo resumeInfo:resumeInfos)
													{
														if(resumeInfo.getResumeGuid().equals(rmid))
													    resumeInfo.setClassification(codeInfo.getCN().replace(" ",""));
													}
													mAdapter.notifyDataSetChanged();
												}
											}});
									}
								}
							}
							else//出现异常
							{
								activity.runOnUiThread(new Runnable(){
									@Override
									public void run() {
										ToastUtil.showNetError(activity);
									}});
							}
						}
				 });
			}
		}.start();
	}
    public void loadComanyInfo(final Intent intent,final Activity activity)
    {
    	// A separate ProgressUtil is bound to the given activity and dismissed as soon as the
    	// reply arrives.
    	final ProgressUtil myProgressUtil=new ProgressUtil(activity);
    	myProgressUtil.showLoadData();
    	new Thread(){
    		public void run()
    		{
    			ArrayList<NameValuePair> params=new ArrayList<NameValuePair>();
       		 	params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID()+""));
       		 	Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK,activity,params, "http://ipad.recruit.example/",
    			    "AccountService.asmx","GetComInfo", new CallBack(){

					@Override
					public void callBack(String flag, Object data) 
					{
						myProgressUtil.dismiss();
						String dataStr=((String)data);
						// Reply handling: null or "-1" gives a network-error toast, and "0" a
						// no-data toast with no screen opened. Any other string is parsed as JSON
						// into ComanyInfo.
						if(dataStr!=null&&!"-1".equals(dataStr))
						{
							if ("0".equals(dataStr))//无公司信息
							{
								activity.runOnUiThread(new Runnable(){
									@Override
									public void run() {
										ToastUtil.showNotData(activity);
									}});
							}
							else
							{
								// Assigned on the worker thread. If parsing yields null, nothing
								// opens and the next invitation repeats the request.
								comanyInfo=(ComanyInfo)Webservice.loadObjectByJsonString(dataStr, ComanyInfo.class);
								activity.runOnUiThread(new Runnable(){
									@Override
									public void run() 
									{
										if(comanyInfo!=null)
										{
											intent.putExtra("ComanyInfo", comanyInfo);
											activity.startActivity(intent);
										}
									}});
							}
						}
						else//出现异常
						{
							activity.runOnUiThread(new Runnable(){
								@Override
								public void run() {
									ToastUtil.showNetError(activity);
								}});
						}
					}});
    		}
    	}.start();
    }
    
	@Override
	public View getItemView(int position, ResumeInfo item, View convertView) {
		ViewHolder holder;
        // Rows are recycled: a new view is inflated only when none is passed in, and its child
        // views are cached in a ViewHolder tag.
        if (convertView == null) {
        	holder=new ViewHolder();
            convertView =LayoutInflater.from(getActivity()).inflate(R.layout.hr_et_talents_mgr_item, null);
            holder.head_image=(ImageView)convertView.findViewById(R.id.head_image);
            holder.name=(TextView)convertView.findViewById(R.id.name);
            holder.updatetime=(TextView)convertView.findViewById(R.id.update_time);
            holder.job_name=(TextView)convertView.findViewById(R.id.job_name);
            holder.age=(TextView)convertView.findViewById(R.id.age);
            holder.work_year=(TextView)convertView.findViewById(R.id.work_year);
            holder.degree=(TextView)convertView.findViewById(R.id.degree);
            holder.area=(TextView)convertView.findViewById(R.id.area);
            holder.origin=(TextView)convertView.findViewById(R.id.rm_origin);
            holder.classify=(TextView)convertView.findViewById(R.id.classify);
            convertView.setTag(holder); 
        }else{  
            holder = (ViewHolder) convertView.getTag();  
        }
        // The resume's view type decides which name getter is shown.
        boolean isSeeResumetype=item.isSeeResumetype();
        if(isSeeResumetype)
        {  //按简历查看类型显示姓名
           holder.name.setText(item.getCN_Name_());
        }
        else
        {
           holder.name.setText(item.getCN_Name());
        }
        holder.updatetime.setText(item.getReceiveDate());
        holder.job_name.setText(item.getJobname());
        holder.age.setText(item.getAge()+"岁");
        holder.work_year.setText(item.getFirstJobTime()+"年以上");
        holder.area.setText(item.getLocationName());
        String origin="搜索";
        String sourceid=item.getSourceID();
        // A source id of "0" is shown as delivered. Any other value, including null, keeps the
        // default "search" label.
        if("0".equals(sourceid))//来源于投递的简历
        {
        	origin="投递";
        }
        holder.origin.setText("来源:"+origin);
        holder.classify.setText("分类:"+item.getClassification());
        holder.classify.setSelected(true);
        String photoStatus=item.getPhotostatus();
        String pName=item.getPhotoName();
        // The gender default is set first so a recycled row never keeps the previous person's
        // photo. The loader replaces it only when the photo status is "1" and the photo name is
        // not empty.
        setDefHeadImage(holder.head_image,item.getGender());
        if("1".equals(photoStatus)&&!"".equals(pName))
        {//有头像最新头像请求网络获取
        	imageLoader.setImage(holder.head_image, position,pName , item.getPhotoPath(),item.getGender());
        }
        return convertView;
	}
	static class ViewHolder  
	{  
		public ImageView head_image;// 头像
        public TextView name;//姓名
        public TextView updatetime;//刷新时间
        public TextView job_name;//求职岗位名称
        public TextView age;//年龄
        public TextView work_year;//工作年限
        public TextView degree;//最高学历
        public TextView area;//所在地
        public TextView origin;//人才来源
        public TextView classify;//人才分类
	}  
	@Override
	public ArrayList<NameValuePair> getDataParamsFromChild() 
	{
		// Fixed filters returned to the base class for the list request: folder "0", an empty job
		// post and "Viewed" value, and "-1" for source, classification and record count.
		ArrayList<NameValuePair>datas=new ArrayList<NameValuePair>();
	    //文件夹ID号
		datas.add(new BasicNameValuePair("FolderID", "0"));
		//职位GUID 默认为空
		datas.add(new BasicNameValuePair("JobPostGuID",""));
		//来源
		datas.add(new BasicNameValuePair("SourceID", "-1"));
		//分类
		datas.add(new BasicNameValuePair("ClassificationID", "-1"));
		//浏览
		datas.add(new BasicNameValuePair("Viewed",""));
		//记录数
		datas.add(new BasicNameValuePair("RecordCount","-1"));
		return datas;
	}
	@Override
	public String getDataMDFromChild() 
	{
		// Web method name the base class uses to fetch this list.
		return "GetResumeList";
	}
}
