/*
 * Holds the data, result and status strings of a JSON reply: fromJson copies the three keys,
 * toJson writes back the non-null ones, and update overlays non-null fields from another instance.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAddResponse extends BaseEntity {
	
	public static CartAddResponse instance;
	public String data;
	public String result;
	public String status;

	public static CartAddResponse getInstance() {
		if(instance == null) {
			instance = new CartAddResponse();
		}
		return instance;
	}

	public CartAddResponse() {
	};

	public CartAddResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CartAddResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public CartAddResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// data is read as text, so a nested object under "data" is kept in string form, e.g.
		// {"data":{"n":1}} gives data equal to {"n":1} as a string.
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

			// After fromJson on a non-null object all three fields are strings, so all three keys
			// come out; only a default-constructed reply skips them.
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

	public CartAddResponse update(CartAddResponse newData) {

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
