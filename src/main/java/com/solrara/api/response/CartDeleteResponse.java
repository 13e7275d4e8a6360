/*
 * Wraps a JSON reply with text fields data, result and status; fromJson reads them, toJson
 * serialises the non-null ones and update copies in the non-null fields of another reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CartDeleteResponse extends BaseEntity {
	
	public static CartDeleteResponse instance;
	public String data;
	public String result;
	public String status;

	/**
	 * Lazily builds one shared object on the first call and returns that same object afterwards;
	 * objects from the constructors are separate from it.
	 */
	public static CartDeleteResponse getInstance() {
		if(instance == null) {
			instance = new CartDeleteResponse();
		}
		return instance;
	}

	public CartDeleteResponse() {
	};

	public CartDeleteResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CartDeleteResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public CartDeleteResponse fromJson(JSONObject json) {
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
			// A JSONException from put is only printed, and the object built so far is still
			// returned, so the caller receives whatever keys were added before the failure.
			e.printStackTrace();
		}

		return json;
	}

	public CartDeleteResponse update(CartDeleteResponse newData) {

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
