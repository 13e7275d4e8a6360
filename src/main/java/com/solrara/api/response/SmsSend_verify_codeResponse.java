/*
 * Turns a JSON reply into a SmsSend_verify_codeData under "data" plus "result" and "status"
 * strings, and rebuilds JSON from those fields. fromJson reads, toJson writes only non-null
 * fields, and update copies non-null fields from another reply onto this one, keeping the rest.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.SmsSend_verify_codeData;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeResponse extends BaseEntity{
	public static SmsSend_verify_codeResponse instance;
	
	/**
	 * Creates the shared instance on first call and returns it on each later call.
	 */
	public static SmsSend_verify_codeResponse getInstance(){
		if(instance == null){
			instance = new SmsSend_verify_codeResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public SmsSend_verify_codeData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public SmsSend_verify_codeResponse(){
		
	}
	
	public SmsSend_verify_codeResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public SmsSend_verify_codeResponse(String str){
		fromJson(str);
	}
	
	@Override
	public SmsSend_verify_codeResponse fromJson(JSONObject jo) {
		// Null input returns null before any assignment; otherwise data is always replaced, even
		// when the reply has no "data" key.
		if(jo == null){
			return null;
		}
		//data
		this.data = new SmsSend_verify_codeData(jo.optJSONObject("data"));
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
				// After fromJson, result is "" rather than null for a reply without it, so this
				// key is still written.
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
	 * A null temp throws NullPointerException.
	 */
	public SmsSend_verify_codeResponse update(SmsSend_verify_codeResponse temp) {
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
