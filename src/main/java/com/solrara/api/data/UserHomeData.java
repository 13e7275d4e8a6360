/*
 * Wraps the profile page payload, whose single field user is a UserTable built from the nested
 * "user" object and serialized back through that table.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页
 *
 * 用户信息
 */
public class UserHomeData extends BaseEntity {
	
	public static UserHomeData instance;
	
	public static UserHomeData getInstance() {
		if(instance == null) {
			instance = new UserHomeData();
		}
		return instance;
	}
	
	public UserHomeData() {
		
	}

	public UserTable user;

	public UserHomeData(JSONObject json) {
		fromJson(json);
	}
	
	public UserHomeData(String json) {
		fromJson(json);
	}

	@Override
	public UserHomeData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// user is always assigned a new UserTable, including when "user" is missing and null is
		// passed. toJson then always writes a "user" key.
		this.user = new UserTable(json.optJSONObject("user"));

		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(user != null)
				json.put("user", user.toJson());

		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public UserHomeData update(UserHomeData target) {
		if(target.user != null)
			this.user = target.user;

		return this;
	}
}
