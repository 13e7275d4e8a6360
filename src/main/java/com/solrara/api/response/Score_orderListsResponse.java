/*
 * Parses a JSON reply into a Score_orderListsData for "data" and two strings for "result" and
 * "status", and turns those fields back into JSON. update fills this object from the non-null
 * fields of another, and getInstance returns one shared object made on first call.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_orderListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderListsResponse extends BaseEntity{
	public static Score_orderListsResponse instance;
	
	/**
	 * Creates the shared instance only when none is stored yet.
	 */
	public static Score_orderListsResponse getInstance(){
		if(instance == null){
			instance = new Score_orderListsResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_orderListsData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_orderListsResponse(){
		
	}
	
	public Score_orderListsResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_orderListsResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_orderListsResponse fromJson(JSONObject jo) {
		// A null object returns null; otherwise data is always rebuilt from optJSONObject("data"),
		// which is null if the key is missing or holds no object.
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_orderListsData(jo.optJSONObject("data"));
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
			// The exception is printed and the partly filled object is still returned.
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * Only non-null fields of temp overwrite these.
	 */
	public Score_orderListsResponse update(Score_orderListsResponse temp) {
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
