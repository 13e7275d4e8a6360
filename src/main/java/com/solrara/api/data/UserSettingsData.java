/*
 * Holds a list of configuration items parsed from the "config_list" array of a JSON object, and
 * writes it back in the same shape. fromJson appends the parsed items, toJson rebuilds the array
 * from the list, and update takes over another object's list reference. A lazily created shared
 * instance is also offered.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心配置
 */
public class UserSettingsData extends BaseEntity {
	    public static UserSettingsData instance = null;
		/**配置列表*/
		public ArrayList<Ucenter_config_itemData> config_list = new ArrayList<Ucenter_config_itemData>();

		/**
		 * Creates the shared instance on the first call and returns that same object on every
		 * later call.
		 */
		public static UserSettingsData getInstance()
		{
			if(null == instance)
			{
				instance = new UserSettingsData();
			}
			return instance;
		}
		public UserSettingsData()
		{
		}
		public UserSettingsData(JSONObject json)
		{
			fromJson(json);
		}
		public UserSettingsData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public UserSettingsData fromJson(JSONObject json)
		{
			if(null == json){
				return null;
			}
			try		{
				{
					// Items are appended to the existing list, so parsing twice into one object
					// keeps the earlier entries as well.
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
				e.printStackTrace();
			}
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
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public UserSettingsData update(UserSettingsData another)
		{
			if(null != another.config_list) config_list = another.config_list;
			return this;
		}
}
