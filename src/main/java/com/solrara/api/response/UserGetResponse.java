/*
 * Wraps a user-fetch reply: result and status strings plus a UserTable built from the "data"
 * object. fromJson fills the fields, toJson nests data.toJson() under "data" and adds the non-null
 * strings, and update merges the non-null fields of another UserGetResponse.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGetResponse extends BaseEntity{
	public static UserGetResponse instance = null; 
	public String result;
	public String status;
	public UserTable data;
	

	/**
	 * Lazily made and then reused, so every caller that uses getInstance sees and changes the same
	 * fields.
	 */
	public static UserGetResponse getInstance(){
		if(instance == null){
			instance =new UserGetResponse();
		}
		return instance;
	}
	public UserGetResponse(){
		
	}
	
	public UserGetResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserGetResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserGetResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// The UserTable is created whether or not "data" is present, with optJSONObject's null
		// passed through when it is missing.
		data = new UserTable(json.optJSONObject("data"));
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
			// On a JSONException the partly filled object is still returned.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public UserGetResponse update(UserGetResponse u){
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
