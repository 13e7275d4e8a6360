/*
 * Converts an API reply holding an Item_brandGetData object and result and status strings between
 * this class and org.json objects. fromJson reads all three keys, toJson writes back the fields
 * that are set, and update overlays another reply of the same type.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_brandGetData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_brandGetResponse extends BaseEntity {
	public static Item_brandGetResponse instance = null;
	/**
	 * Builds one shared object lazily; because the field is public, other code can replace or
	 * clear it between calls.
	 */
	public static Item_brandGetResponse getInstance() {
		if(instance == null) {
			instance = new Item_brandGetResponse();
		}
		return instance;
	}

	public Item_brandGetData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_brandGetResponse() {}
	public Item_brandGetResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_brandGetResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_brandGetResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		this.data = new Item_brandGetData(jsonObject.optJSONObject("data"));
		// optString yields an empty string for a missing key, so result becomes an empty string
		// rather than null, and toJson then writes it back.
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
	 * Only non-null fields of source overwrite this object's fields; returns this so calls can be
	 * chained.
	 */
	public Item_brandGetResponse update(Item_brandGetResponse source) {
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
