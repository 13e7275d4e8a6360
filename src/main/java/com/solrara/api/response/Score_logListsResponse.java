/*
 * Maps a JSON reply onto a Score_logListsData under "data" and strings for "result" and "status",
 * and back again. fromJson fills the fields, toJson skips null ones, and update takes each
 * non-null field from another reply while leaving the rest.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_logListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_logListsResponse extends BaseEntity{
	public static Score_logListsResponse instance;
	
	public static Score_logListsResponse getInstance(){
		if(instance == null){
			instance = new Score_logListsResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_logListsData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_logListsResponse(){
		
	}
	
	/**
	 * Delegates to fromJson; a null object returns early and leaves every field null.
	 */
	public Score_logListsResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_logListsResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_logListsResponse fromJson(JSONObject jo) {
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_logListsData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			// With optString, {"result":"0"} and no "status" gives result "0" and status "", and
			// toJson then writes both keys.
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
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * Fields that are null in temp keep their current value here.
	 */
	public Score_logListsResponse update(Score_logListsResponse temp) {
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
