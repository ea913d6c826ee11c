/*
 * Lists resumes through the same base list machinery as the talent-pool screen, with two actions
 * on checked rows: view contact details and collect. Both actions go to the base class's
 * seeLinkWayOrCollect with "0" or "1". Rows show a surname plus a courtesy title, the update date,
 * three expected job functions and availability. The list request uses the same fixed filters as
 * the talent-pool screen but a different method name.
 */
package com.hr1288.android.forhr.forhr.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ComanyInfo;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.AsyncImageLoader;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FreshGraduate extends BaseTalentsMgr  implements View.OnClickListener {
	/**
	 * Set to the newest instance in onCreateView. getFreshGraduate() returns null until a view has
	 * been created.
	 */
	public static FreshGraduate freshGraduate;
	private ComanyInfo comanyInfo;//企业信息实体类
	/*UI Object*/
	private CustomButton cbSee_link_way,cbCollect;
	private  PopupMenu mClassifyPop;//分类对话框
	/**
	 * 供其他对象引用当前实例
	 */
	public static FreshGraduate getFreshGraduate(){
		return freshGraduate;
	}	
	public void setimageLoader(AsyncImageLoader imageLoader)
	{
		this.imageLoader=imageLoader;
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
     {
		freshGraduate=this;
    	return super.onCreateView(inflater, container, savedInstanceState);
     };
     @Override
	public void onResume()
	{
		super.onResume();
		// The same refresh rule applies: an empty list always refreshes, and a loaded list
		// refreshes only when the shared search conditions changed since the last load.
		if(mAdapter.mList.size()==0)
		{
			listview.startRefresh();
		}
		else
		{
			if(!expectedJobFunction.equals(searchConditionModel.expectedJobFunction)||!keyword.equals(searchConditionModel.key))
			{
				listview.startRefresh();
				expectedJobFunction=searchConditionModel.expectedJobFunction;
				keyword=searchConditionModel.key;
			}
		}
	}
     
	@Override
	public void initView() {
		super.initView();
		cbSee_link_way=(CustomButton)myContentView.findViewById(R.id.cbSee_link_way);
		cbCollect=(CustomButton)myContentView.findViewById(R.id.cbCollect);
		cbSee_link_way.setOnClickListener(this);
		cbCollect.setOnClickListener(this);
	}
	@Override
	protected void initListView() 
	{
		super.initListView();
		listview.setHeaderDividersEnabled(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
	}
	@Override
	public View getChildView() {
		return mInflater.inflate(R.layout.hr_xd_talents_mgr, null);
	}
	@Override
	public void onClick(View v) 
	{   // 获取被选中的简历guid
		// Both buttons act only when a selection is found.
		if(getSelectedResumeGuidList())
		{
			switch(v.getId())
			{	//查看联系方式
				case R.id.cbSee_link_way:
					// "0" requests contact details and "1" collects; the clicked view is passed
					// along with a null last argument.
					seeLinkWayOrCollect(getActivity(),"0",v,null);
					break;
				case R.id.cbCollect:
					seeLinkWayOrCollect(getActivity(),"1",v,null);
					break;
			}
		}
	}
	@Override
	public View getItemView(int position, ResumeInfo item, View convertView) {
		ViewHolder holder;
        if (convertView == null) {
        	holder=new ViewHolder();
            // Reuses the talent-pool row layout; the classify label is blanked below, and the
            // degree view is looked up but never filled.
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
        // Both branches build the same text: the first character of the name plus "先生" when gender
        // equals "男", otherwise "女士". Gender must be non-null and the name non-empty.
        boolean isSeeResumetype=item.isSeeResumetype();
        if(isSeeResumetype)
        {  //姓名只显示姓加称呼
        	if(item.getGender().equals("男"))
        	   holder.name.setText(item.getCN_Name().substring(0,1)+"先生");
        	else
        	   holder.name.setText(item.getCN_Name().substring(0,1)+"女士");
        }
        else
        {
        	if(item.getGender().equals("男"))
         	   holder.name.setText(item.getCN_Name().substring(0,1)+"先生");
         	else
         	   holder.name.setText(item.getCN_Name().substring(0,1)+"女士");
        }
        // Keeps only what precedes the first space, such as the date part of a date-time value; a
        // value with no space is shown whole.
        holder.updatetime.setText(item.getUpdateTime().split(" ")[0]);
        // The three expected job function codes are joined with tabs on one line.
        holder.job_name.setText(item.getExpectdJobFunctionCode1()+"\t"+item.getExpectdJobFunctionCode2()+"\t"+item.getExpectdJobFunctionCode3());
        holder.job_name.setSelected(true);
        holder.age.setText(item.getAge()+"岁");
        holder.work_year.setText(item.getFirstJobTime()+"年以上");
        holder.area.setText(item.getCurrLocationName());
        holder.classify.setText("");
        // The origin view is reused here to show availability instead of the resume source.
        holder.origin.setText(item.getAvailabilityDay());
        String photoStatus=item.getPhotostatus();
        String pName=item.getPhotoName();
        // The gender default is set before any network photo, so recycled rows start clean.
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
		return "GetBaResumeList ";
	}
}
