/*
 * Stores a password-reset reply whose data, result and status are all strings. fromJson copies the
 * string value of each key, and toJson puts back the fields that are non-null. update copies
 * non-null fields from another reply onto this one.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordResponse extends BaseEntity{
	public static UserResetPasswordResponse instance = null; 
	public String result;
	public String status;
	public String data;
	
	public static UserResetPasswordResponse getInstance(){
		if(instance == null){
			instance =new UserResetPasswordResponse();
		}
		return instance;
	}
	public UserResetPasswordResponse(){
		
	}
	
	public UserResetPasswordResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserResetPasswordResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserResetPasswordResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// optString returns a string for any key, giving an empty string when the key is absent.
		// After parsing, data is set even when the reply had no "data".
		if(json.optString("data")!=null){
			data = json.optString("data");
		}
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
				// Written as a string, so a reply whose "data" was an object comes back as its
				// text form.
				jsonObject.put("data", data);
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
	 * Each non-null field of u replaces ours. Since parsed fields are never null, updating from a
	 * parsed reply replaces all three.
	 */
	public UserResetPasswordResponse update(UserResetPasswordResponse u){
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
