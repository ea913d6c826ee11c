package com.hr1288.android.forhr.forjob.dao;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 职位搜索记录信息
 * 
 */
public class SearchRecordHelper extends BaseHelper {
	public SearchRecordHelper(Context context) {
		super(context);
	}

	/**
	 * 添加
	 * @param datas 
	 * <ul>
	 * <li>datas[0] 关键字</li>
	 * <li>datas[1] 搜索地区名称</li>
	 * <li>datas[2] 行业名称</li>
	 * <li>datas[3] 职能名称</li>
	 * <li>datas[4] 发布时间</li>
	 * <li>datas[5] 上一次返回的职位总数量</li>
	 * <li>datas[6] 提醒方式</li>
	 * <li>datas[7] 关键字类型</li>
	 * <li>datas[8] 地区code</li>
	 * <li>datas[9] 行业code</li>
	 * <li>datas[10] 职能code</li>
	 * <li>datas[11] 时间code</li>
	 * </ul>
	 * @return
	 */
	public long insert(String[] datas){
		// datas is matched to columns by position, so datas[7] to datas[11] land in gap0 to gap4.
		// Fewer than 12 values leaves the later columns null. More than 12 runs past the column
		// array and throws.
		return super.insert(BaseHelper.search_record_tab_name,new String[]{BaseHelper.record_keyword,BaseHelper.record_area,
				BaseHelper.record_trade,BaseHelper.record_function,BaseHelper.record_pubdate,BaseHelper.record_count,
				BaseHelper.record_tip_type,BaseHelper.record_gap0,BaseHelper.record_gap1,BaseHelper.record_gap2,BaseHelper.record_gap3,BaseHelper.record_gap4}, datas);
	}
	/**
	 * 查询数据，全部
	 * @return ArrayList<HashMap<String, Object>>
	 * <ul>
	 * <li>record_id </li>
	 * <li>record_keyword</li>
	  * <li>record_area</li>
	 * <li>record_trade</li>
	 * <li>record_function</li>
	 * <li>record_pubdate</li>
	 * <li>record_count</li>
	 * <li>record_tip_type</li>
	 * <li>keytype</li>
	 * <li>area_code 地区code</li>
	 * <li>trade_code 行业code</li>
	 * <li>function_code 职能code</li>
	 * <li>time_code</li>
	 * </ul>
	 */
	public ArrayList<HashMap<String, Object>> findAll(){
		ArrayList<HashMap<String, Object>> datas=new ArrayList<HashMap<String,Object>>();
		// Newest first, since an autoincrement record_id only grows.
		String sql="select * from "+BaseHelper.search_record_tab_name+" order by record_id desc";
		Cursor cursor=this.getReadableDatabase().rawQuery(sql, null);
		while(cursor.moveToNext()){
			HashMap<String, Object> map=new HashMap<String, Object>();
			// These indexes follow the column order in createSearchRecordTab. gap0 to gap4 come
			// back under keytype, area_code, trade_code, function_code and time_code.
			map.put(BaseHelper.record_id, cursor.getInt(0));
			map.put(BaseHelper.record_keyword, cursor.getString(1));
			map.put(BaseHelper.record_area, cursor.getString(2));
			map.put(BaseHelper.record_trade, cursor.getString(3));
			map.put(BaseHelper.record_function, cursor.getString(4));
			map.put(BaseHelper.record_pubdate, cursor.getString(5));
			map.put(BaseHelper.record_count, cursor.getInt(6));
			map.put(BaseHelper.record_tip_type, cursor.getString(7));
			map.put("keytype", cursor.getString(8));
			map.put("area_code", cursor.getString(9));
			map.put("trade_code", cursor.getString(10));
			map.put("function_code", cursor.getString(11));
			map.put("time_code", cursor.getString(12));
			datas.add(map);
		}
		cursor.close();
		return datas;
	}
	/**
	 * 修改职位搜索记录的count
	 * @param reId 
	 * @param newCount
	 * @return
	 */
	public long updateCountById(int reId,int newCount){
		// The count is passed as text, and the integer column stores it as a number. Returns the
		// number of rows changed, which is 0 when reId does not exist.
		return super.update(BaseHelper.search_record_tab_name,
				new String[]{BaseHelper.record_count},
				new String[]{newCount+""},
				BaseHelper.record_id+"=?",
				new String[]{reId+""});
	}
	/**
	 * 删除全部数据，全部数据
	 * @return 删除的记录数
	 */
	public long deleteAll(){
		// A null where clause removes every record.
		return super.delete(BaseHelper.search_record_tab_name, null, null);
	}
}
