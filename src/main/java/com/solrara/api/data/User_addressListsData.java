/*
 * Holds one page of address records: the "list" array becomes User_addressTable objects and
 * "pageInfo" becomes a PageInfoData. toJson writes both back, skipping pageInfo only when it is
 * null. update replaces the list and paging object with another instance's references when those
 * are non-null.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.User_addressTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址列表
 */
public class User_addressListsData extends BaseEntity {
	    public static User_addressListsData instance = null;
		/**地址列表*/
		public ArrayList<User_addressTable> list = new ArrayList<User_addressTable>();
		/**分页信息*/
		public PageInfoData pageInfo;

		/**
		 * Lazily creates a single shared instance and hands back the same object afterwards.
		 */
		public static User_addressListsData getInstance()
		{
			if(null == instance)
			{
				instance = new User_addressListsData();
			}
			return instance;
		}
		public User_addressListsData()
		{
		}
		public User_addressListsData(JSONObject json)
		{
			fromJson(json);
		}
		public User_addressListsData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public User_addressListsData fromJson(JSONObject json)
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
							JSONObject data = tmp.getJSONObject(i);
							User_addressTable item = new User_addressTable();
							item.fromJson(data);
							list.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// This runs after the try block, so paging is read even when an array element fails to
			// parse. A fresh object is assigned even if "pageInfo" is absent.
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
				if(pageInfo != null)json.put("pageInfo",pageInfo.toJson());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public User_addressListsData update(User_addressListsData another)
		{
			// Takes over the other list object itself rather than its items, so both instances
			// then share one list.
			if(null != another.list) list = another.list;
			if(null != another.pageInfo) pageInfo = another.pageInfo;
			return this;
		}
}
