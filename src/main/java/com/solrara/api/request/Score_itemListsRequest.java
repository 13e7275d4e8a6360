/*
 * Carries a keyword and paging parameters as a request body and converts them to and from org.json
 * objects. fromJson reads the fields in, toJson writes only the fields that are set, and update
 * overlays non-null fields from another instance; getInstance hands out one shared object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_itemListsRequest extends BaseEntity
{
	public static Score_itemListsRequest instance;
	
	public String keyword;
	public PageParamsData pageParams;
	
	
	public static Score_itemListsRequest getInstance()
	{
		if(instance == null)
			instance = new Score_itemListsRequest();
		
		return instance;
	}
	
	public Score_itemListsRequest() {}

	public Score_itemListsRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public Score_itemListsRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public Score_itemListsRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		if(jsonObject.optString("keyword") != null)
			this.keyword = jsonObject.optString("keyword");
		
		// Always replaces pageParams with a new object, even when the key is absent and
		// optJSONObject returns null.
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.keyword != null)
				jsonObject.put("keyword", this.keyword);
			
			if(this.pageParams != null)
				jsonObject.put("pageParams", this.pageParams.toJson());
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public Score_itemListsRequest update(
			Score_itemListsRequest request
			)
	{
		// Copies only non-null fields, so a partial request keeps this object's other values;
		// pageParams is shared by reference, not copied.
		if(request.keyword != null)
			this.keyword = request.keyword;
		if(request.pageParams != null)
			this.pageParams = request.pageParams;
		
		return this;
	}

}
