/*
 * Parses a JSON reply whose "data" key becomes an ItemGet_addressData, with result and status kept
 * as strings; toJson writes the non-null fields back, the nested one through its own toJson, and
 * update merges in another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.ItemGet_addressData;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGet_addressResponse extends BaseEntity {
	
	public static ItemGet_addressResponse instance;
	public ItemGet_addressData data;
	public String result;
	public String status;

	public static ItemGet_addressResponse getInstance() {
		if(instance == null) {
			instance = new ItemGet_addressResponse();
		}
		return instance;
	}

	public ItemGet_addressResponse() {
	};

	public ItemGet_addressResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public ItemGet_addressResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public ItemGet_addressResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// Always assigned, so after fromJson on a non-null object data is never null and an update
		// from such a reply always replaces this data.
		this.data = new ItemGet_addressData(json.optJSONObject("data"));
		// result and status are stringified by optString, e.g. a numeric 0 becomes "0".
		if (json.optString("result") != null) {
			this.result = json.optString("result");
		}
		if (json.optString("status") != null) {
			this.status = json.optString("status");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();

		try {

			if (data != null) {
				json.put("data", data.toJson());
			}
			if (result != null) {
				json.put("result", result);
			}
			if (status != null) {
				json.put("status", status);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public ItemGet_addressResponse update(ItemGet_addressResponse newData) {

		if (newData.data != null) {
			this.data = newData.data;
		}
		if (newData.result != null) {
			this.result = newData.result;
		}
		if (newData.status != null) {
			this.status = newData.status;
		}

		return this;
	}

}
