/*
 * Maps a JSON object with a "config_list" array, a nested "user" object and a "user_level_title"
 * string to fields, and back again. fromJson parses the array first, then the user and the title.
 * toJson writes the array every time but leaves out a null user or title. update copies over only
 * the non-null fields of another object.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心
 */
public class UserUcenterData extends BaseEntity {
	    public static UserUcenterData instance = null;
		/**配置列表*/
		public ArrayList<Ucenter_config_itemData> config_list = new ArrayList<Ucenter_config_itemData>();
		/**用户信息*/
		public UserTable user;
		/**等级名称*/
		public String user_level_title;

		public static UserUcenterData getInstance()
		{
			if(null == instance)
			{
				instance = new UserUcenterData();
			}
			return instance;
		}
		public UserUcenterData()
		{
		}
		public UserUcenterData(JSONObject json)
		{
			fromJson(json);
		}
		public UserUcenterData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public UserUcenterData fromJson(JSONObject json)
		{
			if(null == json){
				return null;
			}
			try		{
				{
					JSONArray tmp = json.optJSONArray("config_list");
					if(tmp != null)
					{
						for(int i = 0;i < tmp.length();i++)
						{
							JSONObject data = tmp.getJSONObject(i);
							Ucenter_config_itemData item = new Ucenter_config_itemData();
							item.fromJson(data);
							config_list.add(item);
						}
					}
				}
			} catch (JSONException e) {
				// A non-object array element stops the loop here. Items read before it stay in the
				// list, and the user and title below are still parsed.
				e.printStackTrace();
			}
			// A new UserTable is built even when the "user" key is missing, so user is non-null
			// after parsing.
			user = new UserTable(json.optJSONObject("user"));
			// optString yields an empty string for a missing key, so the title is set on every
			// parse.
			if(json.optString("user_level_title") != null) user_level_title = json.optString("user_level_title");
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
					for(int i = 0;i < config_list.size();i++)
					{
						tmp.put(config_list.get(i).toJson());
					}
					json.put("config_list",tmp);
				}
				if(user != null)json.put("user",user.toJson());
				if(null != user_level_title) json.put("user_level_title",user_level_title);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public UserUcenterData update(UserUcenterData another)
		{
			if(null != another.config_list) config_list = another.config_list;
			if(null != another.user) user = another.user;
			if(null != another.user_level_title) user_level_title = another.user_level_title;
			return this;
		}
}
