/*
 * Carries only paging parameters for a list request and converts them to and from org.json
 * objects, with one lazily created shared instance from getInstance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAgent_fans_listRequest extends BaseEntity
{
	public static UserAgent_fans_listRequest instance;
	
	public PageParamsData pageParams;
	
	
	public static UserAgent_fans_listRequest getInstance()
	{
		if(instance == null)
			instance = new UserAgent_fans_listRequest();
		
		return instance;
	}
	
	public UserAgent_fans_listRequest() {}

	/**
	 * The result of fromJson is ignored, so a null object leaves pageParams null.
	 */
	public UserAgent_fans_listRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserAgent_fans_listRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public UserAgent_fans_listRequest fromJson(JSONObject jsonObject)
	{
		// Null input returns null and leaves pageParams as it was; any other input replaces it.
		if(jsonObject == null)
			return null;
		
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.pageParams != null)
				jsonObject.put("pageParams", this.pageParams.toJson());
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public UserAgent_fans_listRequest update(
			UserAgent_fans_listRequest request
			)
	{
		// A null pageParams in the argument leaves this one in place; a non-null one is shared,
		// not copied.
		if(request.pageParams != null)
			this.pageParams = request.pageParams;
		
		return this;
	}

}
