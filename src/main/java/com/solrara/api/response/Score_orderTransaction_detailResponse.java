/*
 * Maps a JSON reply onto a Score_orderTransaction_detailData for "data" and strings for "result"
 * and "status", and back. fromJson fills the fields, toJson writes each non-null one, and update
 * merges in another reply field by field. A single shared instance is kept through getInstance.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.Score_orderTransaction_detailData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderTransaction_detailResponse extends BaseEntity{
	public static Score_orderTransaction_detailResponse instance;
	
	public static Score_orderTransaction_detailResponse getInstance(){
		// Lazily creates the shared instance; later calls return the same object, so all callers
		// see one set of fields.
		if(instance == null){
			instance = new Score_orderTransaction_detailResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public Score_orderTransaction_detailData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Score_orderTransaction_detailResponse(){
		
	}
	
	/**
	 * Delegates to fromJson, whose return value is ignored; null input leaves every field null.
	 */
	public Score_orderTransaction_detailResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Score_orderTransaction_detailResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Score_orderTransaction_detailResponse fromJson(JSONObject jo) {
		if(jo == null){
			return null;
		}
		//data
		this.data = new Score_orderTransaction_detailData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			// optString returns "" for an absent key, so {"status":"1"} yields result "" and
			// status "1".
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
	 * temp must be non-null; its null fields leave these unchanged.
	 */
	public Score_orderTransaction_detailResponse update(Score_orderTransaction_detailResponse temp) {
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
