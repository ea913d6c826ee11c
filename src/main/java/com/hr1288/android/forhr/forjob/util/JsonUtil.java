/*
 * Turns the resume list returned by the ResumeArgs service into one HashMap per resume, with JSON
 * sub-objects kept as they are.
 */
package com.hr1288.android.forhr.forjob.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据解析
 */
public class JsonUtil {

	/**
	 * 简历列表(ResumeArgs的返回)
	 * 
	 * @return 每份简历: ResumeName, ResumeGuid, ResumeID(Integer), AuditStatus, ResuemType(JSONObject);
	 *         解析不出时为空列表
	 */
	public static ArrayList<HashMap<String, Object>> getResumeData(String json) {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ResumeName", obj.getString("ResumeName"));
				map.put("ResumeGuid", obj.getString("ResumeGuid"));
				// getInt autoboxes here, so ResumeID is stored as an Integer.
				map.put("ResumeID", obj.getInt("ResumeID"));
				map.put("AuditStatus", obj.getJSONObject("AuditStatus"));
				map.put("ResuemType", obj.getJSONObject("ResuemType"));
				list.add(map);
			}
		} catch (JSONException e) {
			// A missing key or a wrong type stops the loop; resumes parsed before the bad element
			// stay in the returned list.
			Log.e(JsonUtil.class.getName(), "getResumeData:" + e.toString());
		}
		return list;
	}
}
