/*
 * Wraps one id for a request and converts it to and from an org.json object, with one lazily
 * created instance shared through getInstance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGetRequest extends BaseEntity
{
	public static UserGetRequest instance;
	
	public String id;
	
	
	public static UserGetRequest getInstance()
	{
		if(instance == null)
			instance = new UserGetRequest();
		
		return instance;
	}
	
	public UserGetRequest() {}

	public UserGetRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	/**
	 * Delegates to the inherited fromJson(String) overload to parse the text.
	 */
	public UserGetRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public UserGetRequest fromJson(JSONObject jsonObject)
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
			// The id key appears in the output only when id is set.
			if(this.id != null)
				jsonObject.put("id", this.id);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public UserGetRequest update(
			UserGetRequest request
			)
	{
		// A null argument throws NullPointerException.
		if(request.id != null)
			this.id = request.id;
		
		return this;
	}

}
