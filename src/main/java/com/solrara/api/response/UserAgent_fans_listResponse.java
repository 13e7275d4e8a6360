/*
 * Holds a fans-list reply as result and status strings plus a UserAgent_fans_listData body. The
 * JSON constructor and fromJson read all three keys, and toJson rebuilds a JSONObject from the
 * fields that are set. update copies another reply's non-null fields over this one's.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserAgent_fans_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAgent_fans_listResponse extends BaseEntity{
	public static UserAgent_fans_listResponse instance = null; 
	public String result;
	public String status;
	public UserAgent_fans_listData data;
	
	public static UserAgent_fans_listResponse getInstance(){
		if(instance == null){
			instance =new UserAgent_fans_listResponse();
		}
		return instance;
	}
	public UserAgent_fans_listResponse(){
		
	}
	
	/**
	 * For null json, fromJson returns early and its result is ignored here, so all three fields
	 * stay null.
	 */
	public UserAgent_fans_listResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserAgent_fans_listResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserAgent_fans_listResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		data = new UserAgent_fans_listData(json.optJSONObject("data"));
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
	 * u must not be null. Its non-null fields overwrite ours and its null ones leave ours
	 * unchanged. data is assigned by reference, so both objects then share one body.
	 */
	public UserAgent_fans_listResponse update(UserAgent_fans_listResponse u){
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
