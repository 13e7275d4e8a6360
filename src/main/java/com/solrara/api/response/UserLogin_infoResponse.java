/*
 * Converts a login-info reply between JSON and three public fields: result, status and a
 * UserLogin_infoData body. fromJson reads the three keys and returns this, or returns null when
 * given null. toJson outputs non-null fields, and update merges another reply's non-null fields.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserLogin_infoData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogin_infoResponse extends BaseEntity{
	public static UserLogin_infoResponse instance = null; 
	public String result;
	public String status;
	public UserLogin_infoData data;
	
	public static UserLogin_infoResponse getInstance(){
		if(instance == null){
			instance =new UserLogin_infoResponse();
		}
		return instance;
	}
	public UserLogin_infoResponse(){
		
	}
	
	/**
	 * The constructor cannot signal a null argument. fromJson's null return is discarded and the
	 * fields remain null.
	 */
	public UserLogin_infoResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserLogin_infoResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserLogin_infoResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// The body is parsed first and replaced unconditionally. result and status then come from
		// optString.
		data = new UserLogin_infoData(json.optJSONObject("data"));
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
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Overwrites per field, so a reply with a null body keeps the current body.
	 */
	public UserLogin_infoResponse update(UserLogin_infoResponse u){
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
