/*
 * Wraps a single id for a request and converts it to and from an org.json object, with getInstance
 * returning one lazily created shared instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicGetRequest extends BaseEntity
{
	public static TopicGetRequest instance;
	
	public String id;
	
	
	/**
	 * The first call creates the instance; later calls return the same object with whatever fields
	 * earlier callers left in it.
	 */
	public static TopicGetRequest getInstance()
	{
		if(instance == null)
			instance = new TopicGetRequest();
		
		return instance;
	}
	
	public TopicGetRequest() {}

	public TopicGetRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public TopicGetRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public TopicGetRequest fromJson(JSONObject jsonObject)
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
            // The exception is printed and the possibly empty object is still returned.
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public TopicGetRequest update(
			TopicGetRequest request
			)
	{
		if(request.id != null)
			this.id = request.id;
		
		return this;
	}

}
