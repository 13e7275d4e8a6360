/*
 * Carries an API reply, an Item_favsListsData object plus result and status strings, between
 * org.json objects and public fields. fromJson parses all three keys, toJson serialises those that
 * are set, and update merges in another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_favsListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_favsListsResponse extends BaseEntity {
	public static Item_favsListsResponse instance = null;
	/**
	 * Returns the single shared object, creating it only while the static field is still null.
	 */
	public static Item_favsListsResponse getInstance() {
		if(instance == null) {
			instance = new Item_favsListsResponse();
		}
		return instance;
	}

	public Item_favsListsData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_favsListsResponse() {}
	public Item_favsListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_favsListsResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_favsListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// A new wrapper is always built from the data entry, whether that entry is an object or
		// absent, so data is non-null afterwards.
		this.data = new Item_favsListsData(jsonObject.optJSONObject("data"));
		if(jsonObject.optString("result") != null) {
			this.result = jsonObject.optString("result");
		}
		if(jsonObject.optString("status") != null) {
			this.status = jsonObject.optString("status");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(this.data != null) {
				json.put("data", this.data.toJson());
			}
			if(this.result != null) {
				json.put("result", this.result);
			}
			if(this.status != null) {
				json.put("status", this.status);
			}
		} catch (JSONException e) {
			// The exception is only printed; callers cannot tell that the returned JSON may be
			// incomplete.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Non-null source fields replace the current ones by reference; returns this.
	 */
	public Item_favsListsResponse update(Item_favsListsResponse source) {
		if(source.data != null) {
			this.data = source.data;
		}
		if(source.result != null) {
			this.result = source.result;
		}
		if(source.status != null) {
			this.status = source.status;
		}
		
		return this;
	}
}
