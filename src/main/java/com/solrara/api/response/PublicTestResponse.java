/*
 * Holds a JSON reply as three strings, "data", "result" and "status", converting it from a
 * JSONObject in fromJson and back in toJson. update lets a later reply overwrite the fields it
 * actually carries while keeping the rest.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicTestResponse extends BaseEntity{
	public static PublicTestResponse instance;
	
	public static PublicTestResponse getInstance(){
		if(instance == null){
			instance = new PublicTestResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public String data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public PublicTestResponse(){
		
	}
	
	public PublicTestResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public PublicTestResponse(String str){
		fromJson(str);
	}
	
	@Override
	public PublicTestResponse fromJson(JSONObject jo) {
		if(jo == null){
			return null;
		}
		//data
		if(jo.optString("data") != null){
			// Because optString substitutes "" for an absent key, a reply of {"status":"1"} gives
			// data and result "" and status "1".
			this.data = jo.optString("data");
		}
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
		// Null fields are left out, so a default-constructed object yields {}.
		JSONObject jo = new JSONObject();
		try {
			//data
			if(data != null){
				jo.put("data", data);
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
	 * temp must be non-null; each field is assigned by reference, not copied.
	 */
	public PublicTestResponse update(PublicTestResponse temp) {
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
