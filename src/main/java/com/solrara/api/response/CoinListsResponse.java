/*
 * Converts a JSON reply with a nested CoinListsData under "data" and result and status strings
 * into fields and back, with update overlaying another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.CoinListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinListsResponse extends BaseEntity {
	
	public static CoinListsResponse instance;
	public CoinListsData data;
	public String result;
	public String status;

	public static CoinListsResponse getInstance() {
		if(instance == null) {
			instance = new CoinListsResponse();
		}
		return instance;
	}

	public CoinListsResponse() {
	};

	public CoinListsResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CoinListsResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public CoinListsResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// Built unconditionally: a reply without "data", or with "data" holding a string, still
		// yields a CoinListsData made from null.
		this.data = new CoinListsData(json.optJSONObject("data"));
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

			// Skipping null fields keeps a default-constructed reply from producing keys; with all
			// three null the result is {}.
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

	public CoinListsResponse update(CoinListsResponse newData) {

		if (newData.data != null) {
			this.data = newData.data;
		}
		// A null field in newData leaves the current value, so update cannot clear a field back to
		// null.
		if (newData.result != null) {
			this.result = newData.result;
		}
		if (newData.status != null) {
			this.status = newData.status;
		}

		return this;
	}

}
