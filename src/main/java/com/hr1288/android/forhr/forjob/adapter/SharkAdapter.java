/*
 * Feeds an ExpandableListView with companies as groups and comma-separated text rows as children.
 * Callers fill parentDatas with one map per company and childDatas with one list per company at
 * the same index. The list then asks for counts and views. Each group row shows name, address,
 * distance and phone, and it expands its own group as it is drawn, so every rendered group opens.
 * Each child row shows one field of its string and tags the view with that string plus company
 * details, for click handlers to read.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 摇一摇扩展列表适配器
 *
 */
public class SharkAdapter extends BaseExpandableListAdapter{
	Context context;
	LayoutInflater inflater;
	ExpandableListView expandableListView;
	public SharkAdapter(Context context,ExpandableListView expandableListView){
		this.context=context;
		this.expandableListView=expandableListView;
		this.inflater=LayoutInflater.from(context);
	}
	@SuppressWarnings("rawtypes")
	public ArrayList<HashMap<String, Object>> parentDatas=new ArrayList<HashMap<String, Object>>();
	/**
	 * Must hold one list per entry of parentDatas, in the same order, because getChildrenCount and
	 * getChildView index it by group position.
	 */
	public ArrayList<ArrayList<String>> childDatas=new ArrayList<ArrayList<String>>();
	public int getGroupCount() {
		return this.parentDatas.size();
	}
	public int getChildrenCount(int groupPosition) {
		return this.childDatas.get(groupPosition).size();
	}
	public Object getGroup(int groupPosition) {
		// Returns null for every group, so callers read company data from parentDatas or from the
		// row's tag instead.
		return null;
	}
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	public boolean hasStableIds() {
		return false;
	}
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		// Any failure, such as a missing map or view id, is printed, and the row is returned as
		// far as it was filled.
		try {
			HashMap<String, Object> map = this.parentDatas.get(groupPosition);
			
			if(null==convertView){
				convertView=this.inflater.inflate(R.layout.forjob_shark_detail_item, null);
			}
			TextView com_name=(TextView) convertView.findViewById(R.id.com_name);
			TextView com_address=(TextView) convertView.findViewById(R.id.com_address);
			TextView radius=(TextView) convertView.findViewById(R.id.radius);
			TextView tele=(TextView) convertView.findViewById(R.id.tele);
			com_name.setText(""+map.get("CompanyName"));
			com_address.setText("地址:\t"+map.get("CompanyAddress"));
			//距离的单位是米
			radius.setText("距离:\t"+map.get("Radius")+"米");
			tele.setText("电话:\t"+map.get("ContactNumber"));
			ImageView arrow=(ImageView) convertView.findViewById(R.id.arrow);
			 arrow.setImageResource(R.drawable.arrow_down);
			 // Expanding here means each group opens as soon as it is drawn, so its children show
			 // without a tap.
			 this.expandableListView.expandGroup(groupPosition);
			 // The row's tag is the company map itself, for listeners that need the tapped group's
			 // data.
			 convertView.setTag(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild,  View  convertView, ViewGroup parent) {
		try {
			  ArrayList<String> data= this.childDatas.get(groupPosition);
			 if(null==convertView){
				 convertView=this.inflater.inflate(R.layout.forjob_shark_detail_chrid, null);
			 }
			 String child=data.get(childPosition);
			 TextView childText=(TextView) convertView.findViewById(R.id.local_child_text);
			 // Shows the third comma field, so "a,b,Sales" displays "Sales". A string with fewer
			 // than three fields throws here and lands in the catch below.
			 childText.setText(child.split(",")[2]);
			 // Appends CompanyID, Latitude, Longitude and CompanyName to the child string. For
			 // example, "a,b,Sales" under company 12 becomes "a,b,Sales,12,<lat>,<lng>,<name>" as
			 // the view's tag.
			 child=child+","+this.parentDatas.get(groupPosition).get("CompanyID")+","+this.parentDatas.get(groupPosition).get("Latitude")+","+this.parentDatas.get(groupPosition).get("Longitude")+","+this.parentDatas.get(groupPosition).get("CompanyName");
			 convertView.setTag(child);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
