/*
 * Keeps the data, result and status of a JSON reply as strings, reading them in fromJson, writing
 * the non-null ones in toJson and copying non-null values across in update.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAddResponse extends BaseEntity {
	
	public static FeedbackAddResponse instance;
	public String data;
	public String result;
	public String status;

	public static FeedbackAddResponse getInstance() {
		if(instance == null) {
			instance = new FeedbackAddResponse();
		}
		return instance;
	}

	public FeedbackAddResponse() {
	};

	public FeedbackAddResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	/**
	 * The String overload of fromJson is not declared here, so it comes from the superclass chain;
	 * its return value is discarded like the JSONObject one.
	 */
	public FeedbackAddResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public FeedbackAddResponse fromJson(JSONObject json) {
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

	public FeedbackAddResponse update(FeedbackAddResponse newData) {

		// newData must not be null; its fields are read without a check, so a null argument throws
		// NullPointerException.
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
