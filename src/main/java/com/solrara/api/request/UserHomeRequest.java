/*
 * Wraps one uid for a request and maps it to and from an org.json object; getInstance returns one
 * lazily created instance that keeps its uid between callers.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHomeRequest extends BaseEntity
{
	public static UserHomeRequest instance;
	
	public String uid;
	
	
	public static UserHomeRequest getInstance()
	{
		if(instance == null)
			instance = new UserHomeRequest();
		
		return instance;
	}
	
	public UserHomeRequest() {}

	public UserHomeRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserHomeRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public UserHomeRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// optString turns an absent uid into an empty string, so uid is non-null after any
		// non-null parse.
		if(jsonObject.optString("uid") != null)
			this.uid = jsonObject.optString("uid");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.uid != null)
				jsonObject.put("uid", this.uid);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public UserHomeRequest update(
			UserHomeRequest request
			)
	{
		// Skips a null uid so a blank request does not clear the current one.
		if(request.uid != null)
			this.uid = request.uid;
		
		return this;
	}

}
