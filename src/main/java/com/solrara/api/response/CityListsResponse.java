/*
 * Turns a JSON reply into a CityListsData object taken from "data" plus result and status strings,
 * and back again; update merges another reply's non-null fields into this one.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.CityListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListsResponse extends BaseEntity {
	
	public static CityListsResponse instance;
	public CityListsData data;
	public String result;
	public String status;

	public static CityListsResponse getInstance() {
		if(instance == null) {
			instance = new CityListsResponse();
		}
		return instance;
	}

	public CityListsResponse() {
	};

	public CityListsResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public CityListsResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	/**
	 * Returns this so calls can be chained; a null argument returns null and leaves any previous
	 * values in place.
	 */
	public CityListsResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		this.data = new CityListsData(json.optJSONObject("data"));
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
				// The nested object serialises itself, so the "data" value written here is
				// whatever CityListsData.toJson returns.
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

	public CityListsResponse update(CityListsResponse newData) {

		if (newData.data != null) {
			this.data = newData.data;
		}
		if (newData.result != null) {
			this.result = newData.result;
		}
		if (newData.status != null) {
			// status, like result, is kept as text even when the reply holds a number, since
			// optString converts it, e.g. 200 becomes "200".
			this.status = newData.status;
		}

		return this;
	}

}
