/*
 * Represents a JSON reply with an ItemGetData object under "data" and result and status strings;
 * fromJson parses, toJson serialises the non-null fields and update overlays another reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.ItemGetData;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGetResponse extends BaseEntity {
	
	public static ItemGetResponse instance;
	public ItemGetData data;
	public String result;
	public String status;

	public static ItemGetResponse getInstance() {
		if(instance == null) {
			instance = new ItemGetResponse();
		}
		return instance;
	}

	public ItemGetResponse() {
	};

	/**
	 * The return value of fromJson is ignored, so passing null yields an object whose fields all
	 * stay null.
	 */
	public ItemGetResponse(JSONObject json) {
		super();
		fromJson(json);
	}

	public ItemGetResponse(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public ItemGetResponse fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// ItemGetData receives null when "data" is missing, since optJSONObject returns null then.
		this.data = new ItemGetData(json.optJSONObject("data"));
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

	public ItemGetResponse update(ItemGetResponse newData) {

		// Only non-null fields of newData are taken; the rest of this reply stays as it was.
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
