/*
 * Converts an API reply of three plain strings, data, result and status, between public fields and
 * org.json objects. fromJson reads each key with optString, toJson emits only the fields that are
 * set, and update copies in another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_favsAddResponse extends BaseEntity {
	public static Item_favsAddResponse instance = null;
	/**
	 * The first call stores a new empty object in the public static field; later calls return it.
	 */
	public static Item_favsAddResponse getInstance() {
		if(instance == null) {
			instance = new Item_favsAddResponse();
		}
		return instance;
	}

	public String data; //string//data
	public String result; //string//result
	public String status; //string//status

	public Item_favsAddResponse() {}
	public Item_favsAddResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_favsAddResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_favsAddResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// Any value under data, including a number or nested object, is stored as text; a missing
		// key gives an empty string.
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
	 * Only fields that are non-null in source replace fields here.
	 */
	public Item_favsAddResponse update(Item_favsAddResponse source) {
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
