/*
 * Wraps a single id for a request, converting it to and from an org.json object and sharing one
 * lazily created instance through getInstance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderGetRequest extends BaseEntity
{
	public static Score_orderGetRequest instance;
	
	public String id;
	
	
	public static Score_orderGetRequest getInstance()
	{
		if(instance == null)
			instance = new Score_orderGetRequest();
		
		return instance;
	}
	
	public Score_orderGetRequest() {}

	public Score_orderGetRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public Score_orderGetRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	/**
	 * Returns null for null input without touching the field; the constructors ignore that result,
	 * leaving id null.
	 */
	@Override
	public Score_orderGetRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		if(jsonObject.optString("id") != null)
			this.id = jsonObject.optString("id");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.id != null)
				jsonObject.put("id", this.id);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public Score_orderGetRequest update(
			Score_orderGetRequest request
			)
	{
		// Leaves id unchanged when the other request has none; a null argument throws
		// NullPointerException.
		if(request.id != null)
			this.id = request.id;
		
		return this;
	}

}
