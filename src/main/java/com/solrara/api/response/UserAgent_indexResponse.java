/*
 * Converts an index reply between a JSONObject and three public fields: result, status and a
 * UserAgent_indexData body. Parsing always replaces data, serialising skips null fields, and
 * update overlays non-null fields from another instance. getInstance gives callers one lazily
 * created shared object.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.UserAgent_indexData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAgent_indexResponse extends BaseEntity{
	public static UserAgent_indexResponse instance = null; 
	public String result;
	public String status;
	public UserAgent_indexData data;
	
	public static UserAgent_indexResponse getInstance(){
		if(instance == null){
			instance =new UserAgent_indexResponse();
		}
		return instance;
	}
	public UserAgent_indexResponse(){
		
	}
	
	public UserAgent_indexResponse(JSONObject json){
		fromJson(json);
	}
	
	public UserAgent_indexResponse(String jsonString){
		fromJson(jsonString);
	}
	
	@Override
	public UserAgent_indexResponse fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		// A fresh UserAgent_indexData is built on every parse, even when "data" is absent, so data
		// is non-null after any non-null input.
		data = new UserAgent_indexData(json.optJSONObject("data"));
		if(json.optString("result")!=null){
			result = json.optString("result");
		}
		if(json.optString("status")!=null){
			status = json.optString("status");
		}
		return this;
	}
	
	/**
	 * Each call builds a new JSONObject. For example, result "ok" with status and data both null
	 * gives only the "result" key.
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
	
	public UserAgent_indexResponse update(UserAgent_indexResponse u){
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
