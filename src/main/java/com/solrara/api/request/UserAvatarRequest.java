/*
 * Wraps a single file string for a request, converting it to and from an org.json object;
 * getInstance lazily creates one instance shared by later calls.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAvatarRequest extends BaseEntity
{
	public static UserAvatarRequest instance;
	
	public String file;
	
	
	public static UserAvatarRequest getInstance()
	{
		if(instance == null)
			instance = new UserAvatarRequest();
		
		return instance;
	}
	
	public UserAvatarRequest() {}

	public UserAvatarRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserAvatarRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public UserAvatarRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// A non-string JSON value is turned into its text by optString, so file always ends up a
		// string.
		if(jsonObject.optString("file") != null)
			this.file = jsonObject.optString("file");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.file != null)
				jsonObject.put("file", this.file);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public UserAvatarRequest update(
			UserAvatarRequest request
			)
	{
		// Keeps the current file when the argument's is null.
		if(request.file != null)
			this.file = request.file;
		
		return this;
	}

}
