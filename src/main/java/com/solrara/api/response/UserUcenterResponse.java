/*
 * Holds a user-center response as a UserUcenterData payload plus result and status strings. It
 * converts to and from JSON, and update merges in another response's non-null fields. A single
 * shared lazily created instance is also available.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserUcenterData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUcenterResponse extends BaseEntity {
	
	public static UserUcenterResponse instance;
	public UserUcenterData data;
	public String result;
	public String status;

	/**
	 * Created on first call and shared, so state written by one caller is visible to all others.
	 */
	public static UserUcenterResponse getInstance() {
		if(instance == null) {
			instance = new UserUcenterResponse();
		}
		return instance;
	}

	public UserUcenterResponse() {
	};

	public UserUcenterResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public UserUcenterResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public UserUcenterResponse fromJson(JSONObject json) {
		// Null input returns null and leaves the fields as they were, so the JSONObject
		// constructor with null leaves them all null.
		if (json == null) {
			return null;
		}

		// Rebuilt on every parse, even when the reply has no "data" object.
		this.data = new UserUcenterData(json.optJSONObject("data"));
		// optString gives an empty string for a missing key, so this check passes and result is
		// overwritten rather than kept.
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

			// Null fields are left out of the output entirely rather than written as JSON null.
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

	/**
	 * A null newData throws NullPointerException. Null fields in it keep the current values.
	 */
	public UserUcenterResponse update(UserUcenterResponse newData) {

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
