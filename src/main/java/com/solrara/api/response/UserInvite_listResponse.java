/*
 * Models an invite-list reply as result and status strings plus a UserInvite_listData body.
 * Reading with fromJson always rebuilds the body, and writing with toJson omits null fields.
 * update overlays the non-null fields from another reply, and getInstance returns one shared
 * lazily made object.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserInvite_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_listResponse extends BaseEntity{
	public static UserInvite_listResponse instance = null; 
	public String result;
	public String status;
	public UserInvite_listData data;
	
	public static UserInvite_listResponse getInstance(){
		if(instance == null){
			instance =new UserInvite_listResponse();
		}
		return instance;
	}
	public UserInvite_listResponse(){
		
	}
	
	public UserInvite_listResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserInvite_listResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserInvite_listResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// Even a reply without "data" leaves data non-null, so toJson on a parsed object always
		// includes a "data" key.
		data = new UserInvite_listData(json.optJSONObject("data"));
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
			// Errors from put are only printed, and the method still returns an object.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public UserInvite_listResponse update(UserInvite_listResponse u){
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
