/*
 * Maps an API reply made of an Item_historyListsData object and result and status strings to and
 * from org.json objects. fromJson fills the public fields, toJson writes the non-null ones back,
 * and update overlays the non-null fields of another reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Item_historyListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class Item_historyListsResponse extends BaseEntity {
	public static Item_historyListsResponse instance = null;
	/**
	 * The first call creates the shared object with the empty constructor; every later call
	 * returns it.
	 */
	public static Item_historyListsResponse getInstance() {
		if(instance == null) {
			instance = new Item_historyListsResponse();
		}
		return instance;
	}

	public Item_historyListsData data; //object//data
	public String result; //string//result
	public String status; //string//status

	public Item_historyListsResponse() {}
	public Item_historyListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public Item_historyListsResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public Item_historyListsResponse fromJson(JSONObject jsonObject) {
		// A null input returns null and changes nothing, so the JSONObject constructor leaves all
		// fields null.
		if(jsonObject == null) {
			return null;
		}
		// Each parse replaces data with a fresh wrapper, dropping any earlier data object.
		this.data = new Item_historyListsData(jsonObject.optJSONObject("data"));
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
	 * Copies only non-null fields from source; a null source throws NullPointerException.
	 */
	public Item_historyListsResponse update(Item_historyListsResponse source) {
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
