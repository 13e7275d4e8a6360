/*
 * Carries one API reply, an Item_commentAddData object plus result and status strings, between
 * org.json form and public fields. fromJson parses, toJson serialises the fields that are set, and
 * update merges a second reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_commentAddData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_commentAddResponse extends BaseEntity {
	public static Item_commentAddResponse instance = null;
	/**
	 * Returns the one shared object, creating it with the empty constructor only when the static
	 * field is still null.
	 */
	public static Item_commentAddResponse getInstance() {
		if(instance == null) {
			instance = new Item_commentAddResponse();
		}
		return instance;
	}

	public Item_commentAddData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_commentAddResponse() {}
	public Item_commentAddResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_commentAddResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_commentAddResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// Replaces data with a fresh wrapper each time, so parsing twice discards the previous
		// data object.
		this.data = new Item_commentAddData(jsonObject.optJSONObject("data"));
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
			// JSONException is printed and swallowed; callers receive whatever entries were added
			// before it.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * A null source causes NullPointerException on the first field read.
	 */
	public Item_commentAddResponse update(Item_commentAddResponse source) {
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
