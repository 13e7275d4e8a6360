/*
 * Holds an auth reply whose data, result and status are all plain strings. fromJson reads the
 * three keys, toJson writes out the non-null ones, and update merges another reply's non-null
 * values into this object.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAuthResponse extends BaseEntity{
	public static UserAuthResponse instance = null; 
	public String result;
	public String status;
	public String data;
	
	public static UserAuthResponse getInstance(){
		if(instance == null){
			instance =new UserAuthResponse();
		}
		return instance;
	}
	public UserAuthResponse(){
		
	}
	
	public UserAuthResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserAuthResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserAuthResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// optString yields an empty string for an absent key. After a parse, every field is
		// therefore non-null, and a later update from this object overwrites all three fields of
		// its target.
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
				// data is put as a plain string value, not a nested object.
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
	
	public UserAuthResponse update(UserAuthResponse u){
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
