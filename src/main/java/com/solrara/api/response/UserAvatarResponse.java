/*
 * Represents an avatar reply made of three strings: data, result and status. Parsing copies each
 * key's string value into its field. toJson emits the fields that are non-null, and update lets a
 * newer reply replace any field it has set.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAvatarResponse extends BaseEntity{
	public static UserAvatarResponse instance = null; 
	public String result;
	public String status;
	public String data;
	
	public static UserAvatarResponse getInstance(){
		if(instance == null){
			instance =new UserAvatarResponse();
		}
		return instance;
	}
	public UserAvatarResponse(){
		
	}
	
	/**
	 * fromJson's return value is dropped here. A null argument just leaves every field null.
	 */
	public UserAvatarResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserAvatarResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserAvatarResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// A non-string "data" value is converted to its string form by optString, not rejected.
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
	 * Null fields in u are skipped, so merging a reply that never parsed a key keeps our old value
	 * for it.
	 */
	public UserAvatarResponse update(UserAvatarResponse u){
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
