/*
 * Stores the data, result and status strings of a JSON reply; fromJson reads all three, toJson
 * emits the non-null ones, and update replaces fields with another reply's non-null values.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CartUpdateResponse extends BaseEntity {
	
	public static CartUpdateResponse instance;
	public String data;
	public String result;
	public String status;

	public static CartUpdateResponse getInstance() {
		if(instance == null) {
			instance = new CartUpdateResponse();
		}
		return instance;
	}

	public CartUpdateResponse() {
	};

	public CartUpdateResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CartUpdateResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	/**
	 * A key absent from json becomes "" rather than null, so after this call the object no longer
	 * tells a missing key from an empty one.
	 */
	public CartUpdateResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		if (json.optString("data") != null) {
			this.data = json.optString("data");
		}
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
				json.put("data", data);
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

	public CartUpdateResponse update(CartUpdateResponse newData) {

		// An empty string counts as a value here, so a newData built from a reply lacking "data"
		// overwrites data with "".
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
