/*
 * Represents an invite-detail reply with result and status strings and a UserInvite_detailData
 * body. fromJson parses a JSONObject into these fields. toJson emits each field that is set, and
 * update copies over the non-null fields of another instance.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserInvite_detailData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_detailResponse extends BaseEntity{
	public static UserInvite_detailResponse instance = null; 
	public String result;
	public String status;
	public UserInvite_detailData data;
	
	public static UserInvite_detailResponse getInstance(){
		if(instance == null){
			instance =new UserInvite_detailResponse();
		}
		return instance;
	}
	public UserInvite_detailResponse(){
		
	}
	
	/**
	 * With null input nothing is parsed, and the object keeps all three fields null.
	 */
	public UserInvite_detailResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserInvite_detailResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserInvite_detailResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// Parsed before result and status. The constructor of the body type receives null if
		// "data" is not a JSON object.
		data = new UserInvite_detailData(json.optJSONObject("data"));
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
	 * Fields of u are taken only when non-null. The body is shared, not copied, so changing it
	 * through one response is visible through the other.
	 */
	public UserInvite_detailResponse update(UserInvite_detailResponse u){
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
