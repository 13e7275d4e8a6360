/*
 * Parses an application list page: "list" items become User_applyTable objects, "pageInfo" becomes
 * a PageInfoData and "total_comm" becomes a string. toJson serialises them back under the same
 * keys. Parsing appends to the current list, so a reused object such as the shared instance
 * accumulates entries across calls.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.User_applyTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请列表
 */
public class User_applyIndexData extends BaseEntity {
	    public static User_applyIndexData instance = null;
		/**申请列表*/
		public ArrayList<User_applyTable> list = new ArrayList<User_applyTable>();
		/**分页信息*/
		public PageInfoData pageInfo;
		/**
		 * Kept as the raw string from the "total_comm" key; no numeric parsing is done.
		 */
		public String total_comm;

		public static User_applyIndexData getInstance()
		{
			if(null == instance)
			{
				instance = new User_applyIndexData();
			}
			return instance;
		}
		public User_applyIndexData()
		{
		}
		public User_applyIndexData(JSONObject json)
		{
			fromJson(json);
		}
		public User_applyIndexData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public User_applyIndexData fromJson(JSONObject json)
		{
			if(null == json){
				return null;
			}
			try		{
				{
					JSONArray tmp = json.optJSONArray("list");
					if(tmp != null)
					{
						for(int i = 0;i < tmp.length();i++)
						{
							// getJSONObject throws when an element is not an object. The catch
							// below then ends the loop, leaving the items added before it.
							JSONObject data = tmp.getJSONObject(i);
							User_applyTable item = new User_applyTable();
							item.fromJson(data);
							list.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
			// A missing key gives an empty string from optString, so total_comm is overwritten on
			// each parse.
			if(json.optString("total_comm") != null) total_comm = json.optString("total_comm");
			return this;
		}
		@Override
		public JSONObject toJson()
		{
			JSONObject json = new JSONObject();
			try
			{
				{
					JSONArray tmp = new JSONArray();
					for(int i = 0;i < list.size();i++)
					{
						tmp.put(list.get(i).toJson());
					}
					json.put("list",tmp);
				}
				if(pageInfo != null)json.put("pageInfo",pageInfo.toJson());
				if(null != total_comm) json.put("total_comm",total_comm);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public User_applyIndexData update(User_applyIndexData another)
		{
			if(null != another.list) list = another.list;
			if(null != another.pageInfo) pageInfo = another.pageInfo;
			if(null != another.total_comm) total_comm = another.total_comm;
			return this;
		}
}
