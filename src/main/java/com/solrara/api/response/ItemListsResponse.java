/*
 * Maps one API reply, made of a nested ItemListsData object plus result and status strings, to and
 * from org.json objects. Parsing fills the public fields, toJson writes back only the fields that
 * are set, and update merges another reply's non-null fields into this one.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.ItemListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class ItemListsResponse extends BaseEntity {
	public static ItemListsResponse instance = null;
	/**
	 * Creates the shared object with the empty constructor on the first call only; later calls
	 * return that same object.
	 */
	public static ItemListsResponse getInstance() {
		if(instance == null) {
			instance = new ItemListsResponse();
		}
		return instance;
	}

	public ItemListsData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public ItemListsResponse() {}
	public ItemListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public ItemListsResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public ItemListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// A new wrapper is always assigned here, so data is non-null after parsing and toJson will
		// always include it.
		this.data = new ItemListsData(jsonObject.optJSONObject("data"));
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
	 * Fields are copied by reference, not cloned; a null source throws NullPointerException.
	 */
	public ItemListsResponse update(ItemListsResponse source) {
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
