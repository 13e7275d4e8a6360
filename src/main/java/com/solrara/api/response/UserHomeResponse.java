/*
 * Carries a home-page reply, split into result, status and a UserHomeData body. A JSONObject flows
 * in through fromJson or the JSON constructor and back out through toJson. update merges a second
 * reply's non-null fields into this one and returns this for chaining.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserHomeData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHomeResponse extends BaseEntity{
	public static UserHomeResponse instance = null; 
	public String result;
	public String status;
	public UserHomeData data;
	
	public static UserHomeResponse getInstance(){
		if(instance == null){
			instance =new UserHomeResponse();
		}
		return instance;
	}
	public UserHomeResponse(){
		
	}
	
	public UserHomeResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserHomeResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserHomeResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// Replaces any earlier body on each parse rather than merging into it.
		data = new UserHomeData(json.optJSONObject("data"));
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
				// Relies on UserHomeData's own toJson to serialise the nested body.
				jsonObject.put("data", data.toJson());
			}
			if(result!=null){
				jsonObject.put("result", result);
			}
			if(status!=null){
				jsonObject.put("status", status);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Returns this, so calls such as a.update(b).toJson() can be chained. Passing null for u
	 * throws.
	 */
	public UserHomeResponse update(UserHomeResponse u){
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
