/*
 * Wraps a settings reply as result and status strings plus a UserSettingsData body. fromJson
 * parses all three keys from a JSONObject. toJson writes the set fields back with the body nested
 * under "data", and update merges the non-null fields of another reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserSettingsData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingsResponse extends BaseEntity{
	public static UserSettingsResponse instance = null; 
	public String result;
	public String status;
	public UserSettingsData data;
	
	/**
	 * Hands out one lazily created object, so code that fetches it twice gets the same fields.
	 */
	public static UserSettingsResponse getInstance(){
		if(instance == null){
			instance =new UserSettingsResponse();
		}
		return instance;
	}
	public UserSettingsResponse(){
		
	}
	
	public UserSettingsResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserSettingsResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserSettingsResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// Created on every non-null parse, with null passed when "data" is absent or not a JSON
		// object.
		data = new UserSettingsData(json.optJSONObject("data"));
		if(json.optString("result")!=null){
			result = json.optString("result");
		}
		if(json.optString("status")!=null){
			status = json.optString("status");
		}
		return this;
	}
	
	@Override
	public JSONObject toJson(){
		JSONObject jsonObject	=	new JSONObject();
		try{
			if(data!=null){
				jsonObject.put("data", data.toJson());
			}
			if(result!=null){
				jsonObject.put("result", result);
			}
			if(status!=null){
				jsonObject.put("status", status);
			}
		}catch(JSONException e){
			// The exception is printed and swallowed, so callers always receive a JSONObject.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public UserSettingsResponse update(UserSettingsResponse u){
		if(u.data!=null){
			data = u.data;
		}
		if(u.result!=null){
			result = u.result;
		}
		if(u.status!=null){
			status = u.status;
		}
		return this;
	}


}
