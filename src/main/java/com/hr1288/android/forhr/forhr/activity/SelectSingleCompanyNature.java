/*
 * Shows a fixed one-row list in a ListActivity: onCreate fills myData from getData, then installs
 * a MyAdapter whose row count and row text both read that list. Rows are inflated from
 * hr_companynature and keep a ViewHolder as their view tag, so findViewById runs only when a new
 * row view is created.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSingleCompanyNature extends ListActivity {
	
	CodeInfo parent;
	TextView tab_title;
	
	ListView list_view;
	LayoutInflater inflater;
	ArrayList<CodeInfo> children = new ArrayList<CodeInfo>();
	
	private List<Map<String, Object>> myData;
	protected List<Map<String, Object>> comNatureDatas;
	protected BaseAdapter MyAdapter;
	protected ListView listView_show;
	@Override
	protected void onCreate(Bundle savedInstanceState)   
	{   			
						
		    super.onCreate(savedInstanceState);   
		    // myData has to be set before the adapter is attached, because getCount and getView
		    // read it directly and would hit a null list otherwise.
		    myData = getData();  
		    MyAdapter adapter = new MyAdapter(this);  
		    setListAdapter(adapter);   
	}
    
	// 将要在ListView内显示的信息
		
		private List<Map<String, Object>> getData() {   
		    // Each row is a map whose "text" value becomes the row label; with the single entry
		    // added here, getCount returns 1.
		    List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();   
		    Map<String, Object> map = new HashMap<String, Object>();   
		    map.put("text", "测试");  
		    myData.add(map);
		    return myData;   
		}


		class MyAdapter extends BaseAdapter   
		{   
		  private LayoutInflater myInflater;//得到一个LayoutInfalter对象用来导入布局  
		   /*构造函数*/  
		   public MyAdapter(Context context)   
		   {   
		        this.myInflater = LayoutInflater.from(context);   
		   }   
		   public int getCount()   
		   {   
		        return myData.size();   
		   }   
	       
		   public Object getItem(int position) {   
		        return position;   
		   }   
		
		   public long getItemId(int position) {   
		        return position;   
		   }   
		
		   
		   public View getView(int position, View convertView, ViewGroup parent)   
		   { 
			   ViewHolder handler; //声明自己创建的ViewHolder  
		      // Without a recycled view a new row is inflated and its holder saved as the tag; a
		      // recycled view already carries its holder, so only the text needs resetting.
		      if(convertView ==null)//判断界面对象是否为空如果为空，则判定为第一次执行
		      {   
		           /*重新new一个handler类*/
		    	   handler = new ViewHolder();
		    	   
		           convertView = myInflater.inflate(R.layout.hr_companynature, null);
		           /*找到布局文件中控件设置到handler*/
		           handler.tView = (TextView) convertView.findViewById(R.id.company_nature);
		           
		          //设置convertView的tag     
		           convertView.setTag(handler);  
		      }	else{
		            //如果convertView非空则取出其中的handler
		           handler = (ViewHolder)convertView.getTag();
		      }   
		      //将数据插入View
		     
		      handler.tView.setText(""+myData.get(position).get("text"));   
		     
		     return convertView;
      }
		}
		final class ViewHolder {			
		    public TextView tView;   
	  }
		
	}
