/*
 * Holds one tab item's code and title, with JSON parsing, JSON output of the non-null fields, and
 * a field-by-field merge from another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签页项数据
 */
public class Tab_itemData extends BaseEntity {
	
	public static Tab_itemData instance;
	public static Tab_itemData getInstance() {
		if(instance == null) {
			instance = new Tab_itemData();
		}
		return instance;
	}
	
	public Tab_itemData() {
		
	}
	
	public String code;
	
	public String title;
	
	public Tab_itemData(JSONObject json) {
		fromJson(json);
	}
	
	public Tab_itemData(String json) {
		fromJson(json);
	}

	@Override
	public Tab_itemData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// A missing key comes back from optString as an empty string, so code and title are
		// overwritten on every call and never stay null.
		if( json.optString("code") != null)
			this.code = json.optString("code");
		if( json.optString("title") != null)
			this.title = json.optString("title");
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(code != null)
				json.put("code", code);
			if(title != null)
				json.put("title", title);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Copies each non-null field of target over this one, so a null in target never erases a value
	 * here.
	 */
	public Tab_itemData update(Tab_itemData target) {
		if(target.code != null)
			this.code = target.code;
		if(target.title != null)
			this.title = target.title;
		return this;
	}
}
