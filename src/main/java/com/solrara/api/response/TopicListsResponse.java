/*
 * Maps a JSON reply with "data", "result" and "status" keys onto public fields and back again.
 * fromJson fills the fields, and data always becomes a new TopicListsData. toJson writes back only
 * the non-null fields, and update merges another reply's non-null fields into this one.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.TopicListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicListsResponse extends BaseEntity{
	public static TopicListsResponse instance = null; 
	public String result;
	public String status;
	public TopicListsData data;
	
	/**
	 * Creates the shared object on the first call and returns that same object on every later
	 * call.
	 */
	public static TopicListsResponse getInstance(){
		if(instance == null){
			instance =new TopicListsResponse();
		}
		return instance;
	}
	public TopicListsResponse(){
		
	}
	
	public TopicListsResponse(JSONObject json){
		fromJson(json);
	}
	
	public TopicListsResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public TopicListsResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// Runs before any check, so a missing "data" key hands null to the TopicListsData
		// constructor.
		data = new TopicListsData(json.optJSONObject("data"));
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
			// A JSONException is only printed, so the caller gets whatever keys were put before it
			// was thrown.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public TopicListsResponse update(TopicListsResponse u){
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
