/*
 * Wraps a single tele string for a request, reading it from and writing it to an org.json object;
 * getInstance lazily creates one instance that every later call returns.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeRequest extends BaseEntity
{
	public static SmsSend_verify_codeRequest instance;
	
	public String tele;
	
	
	public static SmsSend_verify_codeRequest getInstance()
	{
		if(instance == null)
			instance = new SmsSend_verify_codeRequest();
		
		return instance;
	}
	
	public SmsSend_verify_codeRequest() {}

	public SmsSend_verify_codeRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public SmsSend_verify_codeRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public SmsSend_verify_codeRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		if(jsonObject.optString("tele") != null)
			this.tele = jsonObject.optString("tele");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			// Leaves the key out when tele is null, so an unset request serialises to an empty
			// object.
			if(this.tele != null)
				jsonObject.put("tele", this.tele);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public SmsSend_verify_codeRequest update(
			SmsSend_verify_codeRequest request
			)
	{
		// Keeps the current value when the incoming request's tele is null.
		if(request.tele != null)
			this.tele = request.tele;
		
		return this;
	}

}
