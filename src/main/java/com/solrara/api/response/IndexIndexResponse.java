/*
 * Holds an IndexIndexData parsed from "data" along with result and status strings, converting to
 * and from JSON and merging replies field by field.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.IndexIndexData;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexIndexResponse extends BaseEntity {
	
	public static IndexIndexResponse instance;
	public IndexIndexData data;
	public String result;
	public String status;

	/**
	 * Lazily creates one shared reply on the first call and hands back that same object on every
	 * later call.
	 */
	public static IndexIndexResponse getInstance() {
		if(instance == null) {
			instance = new IndexIndexResponse();
		}
		return instance;
	}

	public IndexIndexResponse() {
	};

	public IndexIndexResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public IndexIndexResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public IndexIndexResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// Example: {"data":{},"result":"1"} builds data from an empty object, sets result to "1"
		// and sets status to "" since that key is absent.
		this.data = new IndexIndexData(json.optJSONObject("data"));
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

	public IndexIndexResponse update(IndexIndexResponse newData) {

		if (newData.data != null) {
			// Assigns the same IndexIndexData reference, so both replies then point at one nested
			// object.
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
