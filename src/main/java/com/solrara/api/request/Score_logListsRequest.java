/*
 * Carries only paging parameters as a request body and converts them to and from org.json objects;
 * getInstance lazily creates one shared instance that later calls reuse.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_logListsRequest extends BaseEntity
{
	public static Score_logListsRequest instance;
	
	public PageParamsData pageParams;
	
	
	public static Score_logListsRequest getInstance()
	{
		if(instance == null)
			instance = new Score_logListsRequest();
		
		return instance;
	}
	
	public Score_logListsRequest() {}

	public Score_logListsRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public Score_logListsRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public Score_logListsRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// Runs whenever the input is non-null, so pageParams is rebuilt from the nested object,
		// which optJSONObject gives as null if the key is missing.
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			// Omits the key entirely when pageParams is unset rather than writing a null.
			if(this.pageParams != null)
				jsonObject.put("pageParams", this.pageParams.toJson());
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public Score_logListsRequest update(
			Score_logListsRequest request
			)
	{
		if(request.pageParams != null)
			this.pageParams = request.pageParams;
		
		return this;
	}

}
