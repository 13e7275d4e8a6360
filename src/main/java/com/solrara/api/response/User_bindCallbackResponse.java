/*
 * Parses and rebuilds a response made of result, status and a UserTable under "data". update
 * copies over only the fields that are non-null in the argument, and getInstance keeps one lazily
 * created shared instance.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same shape as UserLoginResponse: result, status and a UserTable payload.
 */
public class User_bindCallbackResponse extends BaseEntity{
	public static User_bindCallbackResponse instance = null; 
	public String result;
	public String status;
	public UserTable data;
	

	public static User_bindCallbackResponse getInstance(){
		if(instance == null){
			instance =new User_bindCallbackResponse();
		}
		return instance;
	}
	public User_bindCallbackResponse(){
		
	}
	
	public User_bindCallbackResponse(JSONObject json){
		fromJson(json);
	}
	
	public User_bindCallbackResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public User_bindCallbackResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// data is always replaced with a new UserTable, even when the "data" key is missing and
		// optJSONObject passes null.
		data = new UserTable(json.optJSONObject("data"));
		// optString returns "" for a missing key, so result and status are always assigned, and a
		// missing key gives "" rather than keeping an earlier value.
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
			// Fields left null are left out of the output rather than written as JSON null.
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
	
	public User_bindCallbackResponse update(User_bindCallbackResponse u){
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
