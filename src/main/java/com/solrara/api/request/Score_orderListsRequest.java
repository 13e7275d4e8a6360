/*
 * Carries search keywords, a status filter and paging parameters for a list request, mapping them
 * to and from org.json objects. fromJson fills all three fields, toJson emits only those that are
 * non-null, and update overlays non-null values from another request so a caller can change one
 * filter while keeping the rest.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderListsRequest extends BaseEntity
{
	public static Score_orderListsRequest instance;
	
	public String keywords;
	public PageParamsData pageParams;
	public String status;
	
	
	public static Score_orderListsRequest getInstance()
	{
		if(instance == null)
			instance = new Score_orderListsRequest();
		
		return instance;
	}
	
	public Score_orderListsRequest() {}

	public Score_orderListsRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public Score_orderListsRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public Score_orderListsRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		if(jsonObject.optString("keywords") != null)
			this.keywords = jsonObject.optString("keywords");
		
		// pageParams is rebuilt on every parse, replacing any earlier value even when the input
		// has no pageParams key.
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		if(jsonObject.optString("status") != null)
			this.status = jsonObject.optString("status");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.keywords != null)
				jsonObject.put("keywords", this.keywords);
			
			// pageParams is nested as its own JSON object produced by PageParamsData.toJson.
			if(this.pageParams != null)
				jsonObject.put("pageParams", this.pageParams.toJson());
			
			if(this.status != null)
				jsonObject.put("status", this.status);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public Score_orderListsRequest update(
			Score_orderListsRequest request
			)
	{
		if(request.keywords != null)
			this.keywords = request.keywords;
		if(request.pageParams != null)
			this.pageParams = request.pageParams;
		if(request.status != null)
			this.status = request.status;
		
		return this;
	}

}
