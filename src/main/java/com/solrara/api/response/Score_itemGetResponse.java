/*
 * Parses a JSON reply whose "data" object goes to Score_itemGetData and whose "result" and
 * "status" are strings, and rebuilds that JSON from the fields. update overwrites fields with the
 * non-null ones of another reply, and getInstance offers one shared object.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_itemGetData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_itemGetResponse extends BaseEntity{
	public static Score_itemGetResponse instance;
	
	public static Score_itemGetResponse getInstance(){
		if(instance == null){
			instance = new Score_itemGetResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_itemGetData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_itemGetResponse(){
		
	}
	
	/**
	 * Fields are filled by fromJson; its return value is ignored, so a null object simply leaves
	 * them null.
	 */
	public Score_itemGetResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_itemGetResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_itemGetResponse fromJson(JSONObject jo) {
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_itemGetData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			// optString returns "" when "result" is absent, so this branch assigns whenever the
			// object is non-null.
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
	 * Passing null throws NullPointerException at the first field access.
	 */
	public Score_itemGetResponse update(Score_itemGetResponse temp) {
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
