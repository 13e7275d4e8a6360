/*
 * Holds a JSON reply as a Score_orderGetData for "data" plus strings "result" and "status",
 * reading it in fromJson and writing it back in toJson. update copies each non-null field of
 * another reply onto this one, so callers can merge partial replies.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_orderGetData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderGetResponse extends BaseEntity{
	public static Score_orderGetResponse instance;
	
	public static Score_orderGetResponse getInstance(){
		if(instance == null){
			instance = new Score_orderGetResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_orderGetData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_orderGetResponse(){
		
	}
	
	/**
	 * fromJson does the filling; with null input it returns before assigning, so every field stays
	 * null.
	 */
	public Score_orderGetResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_orderGetResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_orderGetResponse fromJson(JSONObject jo) {
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_orderGetData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			// optString gives "" for a missing key, so result becomes "" rather than null when the
			// reply lacks it.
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
	 * A null temp throws NullPointerException; otherwise fields are assigned by reference.
	 */
	public Score_orderGetResponse update(Score_orderGetResponse temp) {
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
