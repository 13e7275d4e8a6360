/*
 * Reads and writes an API reply whose data, result and status are plain strings. fromJson fills
 * the public fields from a JSONObject, toJson builds a JSONObject from the non-null fields, and
 * update overlays the non-null fields of another reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_favsDeleteResponse extends BaseEntity {
	public static Item_favsDeleteResponse instance = null;
	/**
	 * Lazily builds one shared object with the empty constructor and returns it on every call
	 * after that.
	 */
	public static Item_favsDeleteResponse getInstance() {
		if(instance == null) {
			instance = new Item_favsDeleteResponse();
		}
		return instance;
	}

	public String data; //string//data
	public String result; //string//result
	public String status; //string//status

	public Item_favsDeleteResponse() {}
	public Item_favsDeleteResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_favsDeleteResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_favsDeleteResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// After a parse with a non-null object, all three fields are non-null, because optString
		// never gives null here.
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
			// A JSONException is printed and swallowed; the partly filled object is still
			// returned.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Copies non-null fields from source; a null source throws NullPointerException.
	 */
	public Item_favsDeleteResponse update(Item_favsDeleteResponse source) {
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
