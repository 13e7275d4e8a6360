/*
 * Holds the ad part of the login info payload as an Ad_appTable built from the nested "ad" object,
 * with JSON output and a reference merge.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Ad_appTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录信息中的广告数据
 */
public class UserLogin_infoData extends BaseEntity {
	
	public static UserLogin_infoData instance;
	
	public static UserLogin_infoData getInstance() {
		if(instance == null) {
			instance = new UserLogin_infoData();
		}
		return instance;
	}
	
	public UserLogin_infoData() {
		
	}

	public Ad_appTable ad;

	public UserLogin_infoData(JSONObject json) {
		fromJson(json);
	}
	
	public UserLogin_infoData(String json) {
		fromJson(json);
	}

	@Override
	public UserLogin_infoData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// ad is reassigned to a new Ad_appTable on every call, also when "ad" is absent and null
		// reaches the constructor, so toJson afterwards always contains an "ad" key.
		this.ad = new Ad_appTable(json.optJSONObject("ad"));

		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(ad != null)
				json.put("ad", ad.toJson());

		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public UserLogin_infoData update(UserLogin_infoData target) {
		if(target.ad != null)
			this.ad = target.ad;

		return this;
	}
}
