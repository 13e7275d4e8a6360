/*
 * Converts a JSON reply into a QuanListsData under "data" plus two string fields, "result" and
 * "status", and back into JSON. fromJson and the constructors fill the fields, toJson writes them,
 * and update merges non-null values from another instance.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.QuanListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanListsResponse extends BaseEntity{
	public static QuanListsResponse instance;
	
	/**
	 * Returns a single shared object, created on first use.
	 */
	public static QuanListsResponse getInstance(){
		if(instance == null){
			instance = new QuanListsResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public QuanListsData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public QuanListsResponse(){
		
	}
	
	public QuanListsResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public QuanListsResponse(String str){
		fromJson(str);
	}
	
	@Override
	public QuanListsResponse fromJson(JSONObject jo) {
		// Null input returns null before any field is set, so new QuanListsResponse((JSONObject)
		// null) keeps all fields null.
		if(jo == null){
			return null;
		}
		//data
		this.data = new QuanListsData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			// A missing "result" is stored as "", since optString with no default given falls back
			// to an empty string.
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

	public QuanListsResponse update(QuanListsResponse temp) {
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
