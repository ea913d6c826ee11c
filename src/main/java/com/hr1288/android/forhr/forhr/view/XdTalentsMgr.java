/*
 * Shows a pull-to-refresh list of resumes and binds each ResumeInfo into a recycled row. The
 * method name and an empty parameter list go to the base talents manager through the FromChild
 * overrides. On resume, if the shared search condition has no job function and no keyword, it
 * calls doSelectSearchCondition unless isToSearchCondition is set. Otherwise it refreshes when the
 * condition differs from the cached values and resets the selection state. Header buttons either
 * view contact details or collect the selected resumes.
 */
package com.hr1288.android.forhr.forhr.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.ResumeInfo;
import com.hr1288.android.forhr.forhr.util.AsyncImageLoader;
import com.hr1288.android.forhr.forhr.widget.CustomButton;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class XdTalentsMgr extends BaseTalentsMgr implements View.OnClickListener {
    /**
     * Static handle to the instance whose view was created last, read through getXdTalentsMgr.
     */
    static XdTalentsMgr xdTalentsMgr;
    private CustomButton cbCollect;// 收藏
    private CustomButton cbSee_link_way;// 查看联系方式
    /**
     * When true, onResume skips the automatic doSelectSearchCondition call even if both condition
     * fields are empty. onDestroy resets it to false.
     */
    public boolean isToSearchCondition = false;
    public static XdTalentsMgr getXdTalentsMgr() {
        return xdTalentsMgr;
    }

    public void setimageLoader(AsyncImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }


    /**
     * Returns myContentView and ignores the view returned by the base method. initView runs after
     * it so the buttons are looked up in the built content view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        xdTalentsMgr = this;
        initView();
        return myContentView;
    }

    public void initView() {
        super.initView();
        // 获取头部布局控件
        cbSee_link_way = (CustomButton) myContentView.findViewById(R.id.cbSee_link_way);
        cbCollect = (CustomButton) myContentView.findViewById(R.id.cbCollect);
        cbSee_link_way.setOnClickListener(this);
        cbCollect.setOnClickListener(this);
    }

    // 初始化ListView
    protected void initListView() {
        super.initListView();
        listview.setPullRefreshEnable(true);
        listview.setXListViewListener(this);
    }

    // 返回头部View重新布局
    public View getChildView() {
        return mInflater.inflate(R.layout.hr_xd_talents_mgr, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only both fields being "" together with the flag being false leads to
        // doSelectSearchCondition. Any other case refreshes when the cached job function or
        // keyword differs, and then caches the new values.
        if ("".equals(searchConditionModel.expectedJobFunction)&&"".equals(searchConditionModel.key)&&!isToSearchCondition) {
            doSelectSearchCondition();
        }else{
            if (!expectedJobFunction.equals(searchConditionModel.expectedJobFunction)||
                    !keyword.equals(searchConditionModel.key)) {
                listview.startRefresh();
                expectedJobFunction = searchConditionModel.expectedJobFunction;
                keyword = searchConditionModel.key;
            }
            // Cleared on every resume that takes this branch, whether or not a refresh happened.
            isScanRmMsg = false;
            selectRmids = "";
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the selected resumes can be gathered. "0" asks for contact
        // details and "1" asks to collect.
        if (!getSelectedResumeGuidList()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cbSee_link_way:// 查看联系方式
                seeLinkWayOrCollect(getActivity(),"0",v,null);
                break;
            case R.id.cbCollect:// 收藏
                seeLinkWayOrCollect(getActivity(),"1",v,null);
                break;
        }
    }

    public void onDestroy() {
        isToSearchCondition = false;
        super.onDestroy();
    }

    // 获取item布局
    public View getItemView(int position, ResumeInfo item, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hr_xd_talents_mgr_item, null);
            holder.head_image = (ImageView) convertView.findViewById(R.id.head_image);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.updatetime = (TextView) convertView.findViewById(R.id.update_time);
            holder.job_type = (TextView) convertView.findViewById(R.id.job_type);
            holder.age = (TextView) convertView.findViewById(R.id.age);
            holder.work_year = (TextView) convertView.findViewById(R.id.work_year);
            holder.rm_degree = (TextView) convertView.findViewById(R.id.rm_degree);
            holder.area = (TextView) convertView.findViewById(R.id.area);
            holder.worktime = (TextView) convertView.findViewById(R.id.worktime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // "True" shows the full name and "False" shows "ID:" plus the resume id. Any other value
        // sets nothing, so a recycled row keeps its previous name text.
        String viewed = item.getViewed();
        if ("True".equals(viewed)) {
            holder.name.setText(item.getCN_Name());
        } else if("False".equals(viewed)) {
            holder.name.setText("ID:"+item.getResumeID());
        }
        holder.updatetime.setText(item.getUpdateTime());
        String jobTypeStr1 = item.getExpectdJobFunctionCode1();
        String jobTypeStr2 = item.getExpectdJobFunctionCode2();
        String jobTypeStr3 = item.getExpectdJobFunctionCode3();
        // Codes are joined with "|", and each one is checked only if the one before it is
        // non-empty. So "A","B","" gives "A|B", and "A","","C" gives just "A".
        StringBuilder jobType = new StringBuilder();
        if (!"".equals(jobTypeStr1)) {
            jobType.append(jobTypeStr1);
            if (!"".equals(jobTypeStr2)) {
				jobType.append("|"+jobTypeStr2);
				if (!"".equals(jobTypeStr3)) {
					jobType.append("|"+jobTypeStr3);
				}
			}
        }
        holder.job_type.setText(jobType.toString());
        holder.job_type.setSelected(true);
        holder.age.setText(item.getAge() + "岁");
        holder.work_year.setText(item.getFirstJobTime() + "年以上");
        holder.area.setText(item.getLocationName());
        holder.worktime.setText(item.getAvailabilityDay());
        String photoStatus = item.getPhotostatus();
        // The default image is set before the photo check so a recycled row drops its old photo.
        // The loader runs only for status "1" with a non-empty name.
        setDefHeadImage(holder.head_image, item.getGender());
        String pName = item.getPhotoName();
        if ("1".equals(photoStatus)&&!"".equals(pName)) {
            imageLoader.setImage(holder.head_image, position, pName, item.getPhotoPath(), item.getGender());
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView name;
        public TextView updatetime;
        public TextView job_type;
        public TextView age;
        public TextView work_year;
        public TextView rm_degree;
        public TextView area;
        public TextView worktime;
        public ImageView head_image;

    }

    @Override
    public ArrayList<NameValuePair> getDataParamsFromChild() {
        // No extra parameters are sent for this list.
        return new ArrayList<NameValuePair>();
    }

    @Override
    public String getDataMDFromChild() {
        return "GetXdResumeList";
    }
}
