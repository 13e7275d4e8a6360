/*
 * Carries address, item and remark values for a request as strings and maps them to and from an
 * org.json object. Parsing sets each field, serialising skips null fields, and update merges
 * another instance's non-null fields into this one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderAddRequest extends BaseEntity
{
	public static Score_orderAddRequest instance;
	
	public String address_id;
	public String item_id;
	public String remark;
	
	
	public static Score_orderAddRequest getInstance()
	{
		if(instance == null)
			instance = new Score_orderAddRequest();
		
		return instance;
	}
	
	public Score_orderAddRequest() {}

	public Score_orderAddRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public Score_orderAddRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public Score_orderAddRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// optString returns an empty string for an absent key, so after parsing these fields hold
		// "" rather than null when the input lacks them.
		if(jsonObject.optString("address_id") != null)
			this.address_id = jsonObject.optString("address_id");
		if(jsonObject.optString("item_id") != null)
			this.item_id = jsonObject.optString("item_id");
		if(jsonObject.optString("remark") != null)
			this.remark = jsonObject.optString("remark");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.address_id != null)
				jsonObject.put("address_id", this.address_id);
			if(this.item_id != null)
				jsonObject.put("item_id", this.item_id);
			if(this.remark != null)
				jsonObject.put("remark", this.remark);
			
		}catch (JSONException e) {
            // A JSONException is only printed, so the caller gets whatever keys were added before
            // the failure.
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public Score_orderAddRequest update(
			Score_orderAddRequest request
			)
	{
		if(request.address_id != null)
			this.address_id = request.address_id;
		if(request.item_id != null)
			this.item_id = request.item_id;
		if(request.remark != null)
			this.remark = request.remark;
		
		return this;
	}

}
