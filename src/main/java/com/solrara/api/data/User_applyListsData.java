/*
 * Converts a JSON page of application records into a list of User_applyTable objects plus a
 * PageInfoData, and back. fromJson appends list items and then always assigns a new paging object.
 * toJson writes the list even when it is empty, and the paging object when it is set.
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
public class User_applyListsData extends BaseEntity {
	    public static User_applyListsData instance = null;
		/**申请列表*/
		public ArrayList<User_applyTable> list = new ArrayList<User_applyTable>();
		/**分页信息*/
		public PageInfoData pageInfo;

		public static User_applyListsData getInstance()
		{
			if(null == instance)
			{
				instance = new User_applyListsData();
			}
			return instance;
		}
		public User_applyListsData()
		{
		}
		public User_applyListsData(JSONObject json)
		{
			fromJson(json);
		}
		public User_applyListsData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public User_applyListsData fromJson(JSONObject json)
		{
			// A null source returns null here, but the constructors ignore that result, so new
			// User_applyListsData((JSONObject) null) yields an empty object.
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
				// Without this check a never-parsed object would throw on pageInfo.toJson(). After
				// fromJson with a non-null source, pageInfo is always set.
				if(pageInfo != null)json.put("pageInfo",pageInfo.toJson());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public User_applyListsData update(User_applyListsData another)
		{
			if(null != another.list) list = another.list;
			if(null != another.pageInfo) pageInfo = another.pageInfo;
			return this;
		}
}
