/*
 * Carries a category id, a title filter and paging parameters for a list request and maps them to
 * and from org.json objects. Parsing fills all three fields, serialising includes only non-null
 * ones, and update overlays another request's non-null fields onto this one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicListsRequest extends BaseEntity
{
	public static TopicListsRequest instance;
	
	public String cate_id;
	public PageParamsData pageParams;
	public String title;
	
	
	public static TopicListsRequest getInstance()
	{
		if(instance == null)
			instance = new TopicListsRequest();
		
		return instance;
	}
	
	public TopicListsRequest() {}

	public TopicListsRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public TopicListsRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public TopicListsRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// optString yields an empty string for an absent key, so cate_id and title become ""
		// rather than null when missing.
		if(jsonObject.optString("cate_id") != null)
			this.cate_id = jsonObject.optString("cate_id");
		
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		if(jsonObject.optString("title") != null)
			this.title = jsonObject.optString("title");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.cate_id != null)
				jsonObject.put("cate_id", this.cate_id);
			
			if(this.pageParams != null)
				jsonObject.put("pageParams", this.pageParams.toJson());
			
			if(this.title != null)
				jsonObject.put("title", this.title);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public TopicListsRequest update(
			TopicListsRequest request
			)
	{
		if(request.cate_id != null)
			this.cate_id = request.cate_id;
		// Assigns the other request's PageParamsData object itself, so both requests then share
		// it.
		if(request.pageParams != null)
			this.pageParams = request.pageParams;
		if(request.title != null)
			this.title = request.title;
		
		return this;
	}

}
