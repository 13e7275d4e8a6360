/*
 * Reads a JSON reply into a Score_itemListsData for "data" and two strings for "result" and
 * "status", writes those fields back as JSON, and merges another reply in through update. Only
 * non-null fields are written by toJson or copied by update.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_itemListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_itemListsResponse extends BaseEntity{
	public static Score_itemListsResponse instance;
	
	public static Score_itemListsResponse getInstance(){
		// Creates the instance only while instance is null; since the field is public, assigning
		// it directly also changes what later calls return.
		if(instance == null){
			instance = new Score_itemListsResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_itemListsData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_itemListsResponse(){
		
	}
	
	public Score_itemListsResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_itemListsResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_itemListsResponse fromJson(JSONObject jo) {
		// Every non-null input replaces data with a fresh Score_itemListsData, discarding the old
		// one even if the reply has no "data" key.
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_itemListsData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			this.result = jo.optString("result");
		}
		//status
		if(jo.optString("status") != null){
			this.status = jo.optString("status");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jo = new JSONObject();
		try {
			//data
			if(data != null){
				jo.put("data", data.toJson());
			}
			//result
			if(result != null){
				jo.put("result", result);
			}
			//status
			if(status != null){
				jo.put("status", status);
			}
		} catch (JSONException e) {
			// Keys put before the failure stay in the returned object.
			e.printStackTrace();
		}
		return jo;
	}

	public Score_itemListsResponse update(Score_itemListsResponse temp) {
		//data
		if(temp.data != null){
			this.data = temp.data;
		}
		//result
		if(temp.result != null){
			this.result = temp.result;
		}
		//status
		if(temp.status != null){
			this.status = temp.status;
		}
		return this;
	}

}
