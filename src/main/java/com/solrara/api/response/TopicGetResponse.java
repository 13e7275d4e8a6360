/*
 * Reads a JSON reply into a TopicGetData under "data" and strings "result" and "status", writes
 * those fields back as JSON, and merges other replies through update, which keeps current values
 * wherever the other reply holds null.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.TopicGetData;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicGetResponse extends BaseEntity{
	public static TopicGetResponse instance;
	
	public static TopicGetResponse getInstance(){
		// Returns one shared object, created the first time this is called.
		if(instance == null){
			instance = new TopicGetResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public TopicGetData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public TopicGetResponse(){
		
	}
	
	public TopicGetResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public TopicGetResponse(String str){
		fromJson(str);
	}
	
	@Override
	public TopicGetResponse fromJson(JSONObject jo) {
		// Null returns null unchanged; any other object replaces data with a new TopicGetData from
		// optJSONObject, and missing string keys become "" through optString.
		if(jo == null){
			return null;
		}
		//data
		this.data = new TopicGetData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			this.result = jo.optString("result");
		}
		//status
		if(jo.optString("status") != null){
			this.status = jo.optString("status");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jo = new JSONObject();
		try {
			//data
			if(data != null){
				jo.put("data", data.toJson());
			}
			//result
			if(result != null){
				jo.put("result", result);
			}
			//status
			if(status != null){
				// Null fields are skipped, so a default-constructed object yields {}.
				jo.put("status", status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	public TopicGetResponse update(TopicGetResponse temp) {
		//data
		if(temp.data != null){
			this.data = temp.data;
		}
		//result
		if(temp.result != null){
			this.result = temp.result;
		}
		//status
		if(temp.status != null){
			this.status = temp.status;
		}
		return this;
	}

}
