/*
 * Turns an API reply with an Item_brandListsData object and result and status strings into public
 * fields and back into a JSONObject. Parsing always rebuilds the data wrapper, serialising skips
 * null fields, and update copies across whichever of another reply's fields are non-null.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_brandListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_brandListsResponse extends BaseEntity {
	public static Item_brandListsResponse instance = null;
	/**
	 * The first call stores a new empty object in the static field; every later call returns it
	 * unchanged.
	 */
	public static Item_brandListsResponse getInstance() {
		if(instance == null) {
			instance = new Item_brandListsResponse();
		}
		return instance;
	}

	public Item_brandListsData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_brandListsResponse() {}
	public Item_brandListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_brandListsResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_brandListsResponse fromJson(JSONObject jsonObject) {
		// Returns null without touching any field; the constructors ignore that result, so the
		// fields stay null.
		if(jsonObject == null) {
			return null;
		}
		this.data = new Item_brandListsData(jsonObject.optJSONObject("data"));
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
			// A JSONException is only printed; the partly filled object built so far is still
			// returned.
			e.printStackTrace();
		}
		return json;
	}
	
	public Item_brandListsResponse update(Item_brandListsResponse source) {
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
