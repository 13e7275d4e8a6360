/*
 * Maps an API reply made of an Item_commentListsData object and result and status strings between
 * org.json objects and public fields. fromJson fills all three, toJson writes back the ones that
 * are set, and update overlays another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_commentListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_commentListsResponse extends BaseEntity {
	public static Item_commentListsResponse instance = null;
	/**
	 * One lazily created shared object; since the field is public and unguarded, any code can swap
	 * it out.
	 */
	public static Item_commentListsResponse getInstance() {
		if(instance == null) {
			instance = new Item_commentListsResponse();
		}
		return instance;
	}

	public Item_commentListsData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_commentListsResponse() {}
	public Item_commentListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_commentListsResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_commentListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// optJSONObject gives null when data is absent or not an object; the wrapper is built from
		// that value in either case, so data itself is non-null afterwards.
		this.data = new Item_commentListsData(jsonObject.optJSONObject("data"));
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
			// Nested data is serialised through its own toJson.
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
	 * Copies non-null fields only, keeping the existing value wherever source holds null.
	 */
	public Item_commentListsResponse update(Item_commentListsResponse source) {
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
