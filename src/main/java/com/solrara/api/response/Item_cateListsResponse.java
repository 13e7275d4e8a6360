/*
 * Reads and writes an API reply holding an Item_cateListsData object along with result and status
 * strings. fromJson fills the three public fields from a JSONObject, toJson produces a JSONObject
 * from the fields that are not null, and update merges in a second reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_cateListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_cateListsResponse extends BaseEntity {
	public static Item_cateListsResponse instance = null;
	/**
	 * Lazily created shared object, made with the empty constructor and kept in the public static
	 * field.
	 */
	public static Item_cateListsResponse getInstance() {
		if(instance == null) {
			instance = new Item_cateListsResponse();
		}
		return instance;
	}

	public Item_cateListsData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_cateListsResponse() {}
	public Item_cateListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_cateListsResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_cateListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// The data wrapper is built even when the key is absent, so data is never left null by a
		// successful parse.
		this.data = new Item_cateListsData(jsonObject.optJSONObject("data"));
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
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Copies each non-null field of source by reference; null fields in source leave this object's
	 * values as they were.
	 */
	public Item_cateListsResponse update(Item_cateListsResponse source) {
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
