/*
 * Holds a QR reply: result and status strings and a UserQrData body. The JSON constructor and
 * fromJson fill these fields, and toJson serialises whichever ones are non-null. update merges the
 * non-null fields of another UserQrResponse into this object.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserQrData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserQrResponse extends BaseEntity{
	public static UserQrResponse instance = null; 
	public String result;
	public String status;
	public UserQrData data;
	
	public static UserQrResponse getInstance(){
		if(instance == null){
			instance =new UserQrResponse();
		}
		return instance;
	}
	public UserQrResponse(){
		
	}
	
	public UserQrResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserQrResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserQrResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// optJSONObject gives null when "data" is missing or not an object, and that null goes to
		// UserQrData.
		data = new UserQrData(json.optJSONObject("data"));
		if(json.optString("result")!=null){
			result = json.optString("result");
		}
		if(json.optString("status")!=null){
			status = json.optString("status");
		}
		return this;
	}
	
	/**
	 * Key order in the output is not fixed by the order of these puts. Only the key set depends on
	 * which fields are non-null.
	 */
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
	 * u is dereferenced directly, so passing null throws.
	 */
	public UserQrResponse update(UserQrResponse u){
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
