/*
 * Maps a JSON reply whose "data" key is parsed into IndexHot_item_listData, together with result
 * and status strings; fromJson fills the fields, toJson rebuilds the reply through the nested
 * object's own toJson, and update merges non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.IndexHot_item_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexHot_item_listResponse extends BaseEntity {
	
	public static IndexHot_item_listResponse instance;
	public IndexHot_item_listData data;
	public String result;
	public String status;

	public static IndexHot_item_listResponse getInstance() {
		if(instance == null) {
			instance = new IndexHot_item_listResponse();
		}
		return instance;
	}

	public IndexHot_item_listResponse() {
	};

	public IndexHot_item_listResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public IndexHot_item_listResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public IndexHot_item_listResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// Runs before the string fields and always assigns, so a repeated fromJson on the same
		// object drops the previous data object.
		this.data = new IndexHot_item_listData(json.optJSONObject("data"));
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
			// On a JSONException the partly filled object is still returned after the stack trace
			// is printed.
			e.printStackTrace();
		}

		return json;
	}

	public IndexHot_item_listResponse update(IndexHot_item_listResponse newData) {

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
