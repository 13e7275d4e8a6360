/*
 * A request with no fields: toJson always yields an empty org.json object, fromJson and update
 * return this instance unchanged, and getInstance shares one lazily created instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class UserAgent_indexRequest extends BaseEntity
{
	public static UserAgent_indexRequest instance;
	
	public static UserAgent_indexRequest getInstance()
	{
		if(instance == null)
			instance = new UserAgent_indexRequest();
		
		return instance;
	}
	
	public UserAgent_indexRequest() {}

	public UserAgent_indexRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserAgent_indexRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	@Override
	public JSONObject toJson()
	{
		return new JSONObject();
	}
	
	@Override
	public UserAgent_indexRequest fromJson(JSONObject jsonObject)
	{
		// Returns null only for null input; any other object is accepted without being read.
		if(jsonObject == null)
			return null;
		
		return this;
	}
	
	public UserAgent_indexRequest update(UserAgent_indexRequest request)
	{
		return this;
	}

}
