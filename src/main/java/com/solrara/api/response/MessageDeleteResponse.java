/*
 * Converts an API reply holding a MessageTable under data plus result and status strings between
 * public fields and org.json objects. fromJson parses all three keys, toJson serialises the fields
 * that are set, and update merges another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.MessageTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class MessageDeleteResponse extends BaseEntity {
	public static MessageDeleteResponse instance = null;
	/**
	 * Lazily creates one shared object; the public field lets other code replace or clear it.
	 */
	public static MessageDeleteResponse getInstance() {
		if(instance == null) {
			instance = new MessageDeleteResponse();
		}
		return instance;
	}

	public MessageTable data; //object//data
	public String result; //string//result
	public String status; //string//status

	public MessageDeleteResponse() {}
	public MessageDeleteResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public MessageDeleteResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public MessageDeleteResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// The MessageTable is always built, even from a missing data key, so data is non-null
		// after parsing and toJson always writes it.
		this.data = new MessageTable(jsonObject.optJSONObject("data"));
		if(jsonObject.optString("result") != null) {
			this.result = jsonObject.optString("result");
		}
		if(jsonObject.optString("status") != null) {
			this.status = jsonObject.optString("status");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(this.data != null) {
				json.put("data", this.data.toJson());
			}
			if(this.result != null) {
				json.put("result", this.result);
			}
			if(this.status != null) {
				json.put("status", this.status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Source values are assigned by reference, so both objects then share the same MessageTable.
	 */
	public MessageDeleteResponse update(MessageDeleteResponse source) {
		if(source.data != null) {
			this.data = source.data;
		}
		if(source.result != null) {
			this.result = source.result;
		}
		if(source.status != null) {
			this.status = source.status;
		}
		
		return this;
	}
}
