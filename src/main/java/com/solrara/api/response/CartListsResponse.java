/*
 * Maps a JSON reply to a CartListsData object under "data" plus result and status strings,
 * converting both ways through fromJson and toJson and merging replies through update.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.CartListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CartListsResponse extends BaseEntity {
	
	public static CartListsResponse instance;
	public CartListsData data;
	public String result;
	public String status;

	public static CartListsResponse getInstance() {
		if(instance == null) {
			instance = new CartListsResponse();
		}
		return instance;
	}

	public CartListsResponse() {
	};

	public CartListsResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CartListsResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	/**
	 * Example: {"result":"ok","status":"1"} gives result "ok" and status "1", with data built from
	 * null because "data" is absent.
	 */
	public CartListsResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		this.data = new CartListsData(json.optJSONObject("data"));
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
				// data is non-null after any fromJson on a non-null object, so the "data" key is
				// written whenever the reply came through fromJson.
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

	public CartListsResponse update(CartListsResponse newData) {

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
