/*
 * Converts an API reply whose data, result and status are all plain strings to and from org.json
 * objects. fromJson reads each key with optString, toJson writes back the non-null fields, and
 * update merges another reply's non-null fields into this one.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_commentDeleteResponse extends BaseEntity {
	public static Item_commentDeleteResponse instance = null;
	/**
	 * First call creates the shared object with the empty constructor; later calls return that
	 * same object.
	 */
	public static Item_commentDeleteResponse getInstance() {
		if(instance == null) {
			instance = new Item_commentDeleteResponse();
		}
		return instance;
	}

	public String data; //string//data
	public String result; //string//result
	public String status; //string//status

	public Item_commentDeleteResponse() {}
	public Item_commentDeleteResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_commentDeleteResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_commentDeleteResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// optString turns a missing key into an empty string and any non-string value into its
		// text, so data is always a string after parsing.
		if(jsonObject.optString("data") != null) {
			this.data = jsonObject.optString("data");
		}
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
				// data is written as the stored string, not as a nested object.
				json.put("data", this.data);
			}
			if(this.result != null) {
				json.put("result", this.result);
			}
			if(this.status != null) {
				json.put("status", this.status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Each non-null field of source overwrites the matching field here; returns this.
	 */
	public Item_commentDeleteResponse update(Item_commentDeleteResponse source) {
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
