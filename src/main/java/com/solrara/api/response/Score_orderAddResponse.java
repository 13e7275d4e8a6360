/*
 * Converts a JSON reply into a Score_orderAddData under "data" and two strings, "result" and
 * "status", and rebuilds JSON from them. update merges the non-null fields of another instance,
 * and getInstance hands out one shared object created on first use.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_orderAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderAddResponse extends BaseEntity{
	public static Score_orderAddResponse instance;
	
	/**
	 * The first call stores a new instance; each later call returns that stored one.
	 */
	public static Score_orderAddResponse getInstance(){
		if(instance == null){
			instance = new Score_orderAddResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_orderAddData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_orderAddResponse(){
		
	}
	
	public Score_orderAddResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_orderAddResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_orderAddResponse fromJson(JSONObject jo) {
		// Null returns null untouched; any other object replaces data with a new
		// Score_orderAddData built from optJSONObject, which is null when "data" is absent.
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_orderAddData(jo.optJSONObject("data"));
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
				// Skipping nulls means a field never set is absent from the output rather than
				// written as null.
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

	public Score_orderAddResponse update(Score_orderAddResponse temp) {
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
