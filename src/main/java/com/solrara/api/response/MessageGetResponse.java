/*
 * Maps an API reply whose data is a MessageTable, alongside result and status strings, between
 * public fields and org.json objects. fromJson reads all three keys, toJson writes back the fields
 * that are set, and update overlays another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.MessageTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回体
 */
public class MessageGetResponse extends BaseEntity {
	public static MessageGetResponse instance = null;
	/**
	 * Returns the shared object, building it with the empty constructor on the first call only.
	 */
	public static MessageGetResponse getInstance() {
		if(instance == null) {
			instance = new MessageGetResponse();
		}
		return instance;
	}

	public MessageTable data; //object//data
	public String result; //string//result
	public String status; //string//status

	public MessageGetResponse() {}
	public MessageGetResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	public MessageGetResponse(String jsonString) {
		fromJson(jsonString);
	}

	@Override
	public MessageGetResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) {
			return null;
		}
		// optJSONObject gives null for an absent or non-object entry; the MessageTable is built
		// from that value either way.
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
			// Printed and swallowed; the partly built object is returned.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Only non-null source fields overwrite this object's; returns this for chaining.
	 */
	public MessageGetResponse update(MessageGetResponse source) {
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
