/*
 * Holds an apply-list response: a User_applyListsData payload with result and status strings. It
 * converts to and from JSON, and update merges another response's non-null fields into this one. A
 * single shared lazily created instance is also available.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.User_applyListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_applyListsResponse extends BaseEntity {
	
	public static User_applyListsResponse instance;
	public User_applyListsData data;
	public String result;
	public String status;

	/**
	 * Created on first call and shared, so state written by one caller is visible to all others.
	 */
	public static User_applyListsResponse getInstance() {
		if(instance == null) {
			instance = new User_applyListsResponse();
		}
		return instance;
	}

	public User_applyListsResponse() {
	};

	public User_applyListsResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public User_applyListsResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public User_applyListsResponse fromJson(JSONObject json) {
		// Null JSON returns null without touching the fields, so constructing from null leaves all
		// three fields null.
		if (json == null) {
			return null;
		}

		// Replaced by a fresh payload on every parse, even if the reply lacks "data".
		this.data = new User_applyListsData(json.optJSONObject("data"));
		// For a missing key optString returns an empty string, so the null check passes and result
		// is reassigned.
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

			// A null field adds no key to the output, rather than a JSON null.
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
	public User_applyListsResponse update(User_applyListsResponse newData) {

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
