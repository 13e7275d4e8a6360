/*
 * Maps a page of followed users: each "list" element becomes a UserTable parsed by that class, and
 * "pageInfo" becomes a PageInfoData. toJson rebuilds the same two keys, and update swaps in
 * another instance's non-null list and paging references.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注列表
 */
public class User_favsListsData extends BaseEntity {
	    public static User_favsListsData instance = null;
		/**用户列表*/
		public ArrayList<UserTable> list = new ArrayList<UserTable>();
		/**分页信息*/
		public PageInfoData pageInfo;

		/**
		 * Returns one lazily created shared object. Since fromJson appends, reusing it across
		 * responses grows the list unless the caller clears it.
		 */
		public static User_favsListsData getInstance()
		{
			if(null == instance)
			{
				instance = new User_favsListsData();
			}
			return instance;
		}
		public User_favsListsData()
		{
		}
		public User_favsListsData(JSONObject json)
		{
			fromJson(json);
		}
		public User_favsListsData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public User_favsListsData fromJson(JSONObject json)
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
							UserTable item = new UserTable();
							item.fromJson(data);
							list.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// This is read after the try block, so it is set even if list parsing stopped early.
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
					// Each user is serialised by its own toJson in list order, so an empty list
					// still produces an empty "list" array.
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
		public User_favsListsData update(User_favsListsData another)
		{
			if(null != another.list) list = another.list;
			if(null != another.pageInfo) pageInfo = another.pageInfo;
			return this;
		}
}
