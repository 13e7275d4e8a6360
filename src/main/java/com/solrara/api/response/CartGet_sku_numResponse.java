/*
 * Parses a JSON reply whose "data" key is a nested object handed to CartGet_sku_numData, alongside
 * result and status strings; toJson rebuilds the reply by asking data for its own JSON, and update
 * merges non-null fields from another reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.CartGet_sku_numData;

import org.json.JSONException;
import org.json.JSONObject;

public class CartGet_sku_numResponse extends BaseEntity {
	
	public static CartGet_sku_numResponse instance;
	public CartGet_sku_numData data;
	public String result;
	public String status;

	public static CartGet_sku_numResponse getInstance() {
		if(instance == null) {
			instance = new CartGet_sku_numResponse();
		}
		return instance;
	}

	public CartGet_sku_numResponse() {
	};

	public CartGet_sku_numResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CartGet_sku_numResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public CartGet_sku_numResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// data is rebuilt on every fromJson call, even when "data" is missing or not an object,
		// since optJSONObject then passes null to the constructor.
		this.data = new CartGet_sku_numData(json.optJSONObject("data"));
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

	public CartGet_sku_numResponse update(CartGet_sku_numResponse newData) {

		// Takes the other reply's data object itself rather than copying its contents, so both
		// replies share it.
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
