/*
 * Holds an API reply whose data, result and status are plain strings and converts it between
 * public fields and org.json objects. fromJson reads all three keys, toJson writes out the
 * non-null ones, and update overlays a second reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_comment_imgAddResponse extends BaseEntity {
	public static Item_comment_imgAddResponse instance = null;
	/**
	 * Creates the shared object on first use and returns that same object on every later call.
	 */
	public static Item_comment_imgAddResponse getInstance() {
		if(instance == null) {
			instance = new Item_comment_imgAddResponse();
		}
		return instance;
	}

	public String data; //string//data
	public String result; //string//result
	public String status; //string//status

	public Item_comment_imgAddResponse() {}
	public Item_comment_imgAddResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_comment_imgAddResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_comment_imgAddResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// Because optString gives an empty string for an absent key, data becomes empty text
		// rather than null.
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
			// Fields still null, as after a null input to fromJson, are left out of the JSON.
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
	 * A null source throws NullPointerException; otherwise returns this for chaining.
	 */
	public Item_comment_imgAddResponse update(Item_comment_imgAddResponse source) {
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
