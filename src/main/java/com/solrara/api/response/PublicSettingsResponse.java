/*
 * Maps a JSON reply onto three public fields and back: "data" is parsed into PublicSettingsData,
 * while "result" and "status" are held as strings. fromJson fills them, toJson writes out each
 * non-null one, and update merges another reply field by field.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PublicSettingsData;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicSettingsResponse extends BaseEntity{
	public static PublicSettingsResponse instance;
	
	/**
	 * Lazily builds one shared object and returns the same instance on every later call.
	 */
	public static PublicSettingsResponse getInstance(){
		if(instance == null){
			instance = new PublicSettingsResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public PublicSettingsData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public PublicSettingsResponse(){
		
	}
	
	public PublicSettingsResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public PublicSettingsResponse(String str){
		fromJson(str);
	}
	
	@Override
	public PublicSettingsResponse fromJson(JSONObject jo) {
		// For a non-null object, data is always reset to a new PublicSettingsData, so a reply
		// without "data" still leaves data non-null.
		if(jo == null){
			return null;
		}
		//data
		this.data = new PublicSettingsData(jo.optJSONObject("data"));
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
				jo.put("status", status);
			}
		} catch (JSONException e) {
			// A JSONException here is printed and the object built so far is returned.
			e.printStackTrace();
		}
		return jo;
	}

	public PublicSettingsResponse update(PublicSettingsResponse temp) {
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
