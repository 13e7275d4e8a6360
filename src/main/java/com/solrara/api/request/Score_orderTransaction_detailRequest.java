/*
 * Carries an item id and a quantity, both as strings, for a request and converts them to and from
 * an org.json object; getInstance gives one shared instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderTransaction_detailRequest extends BaseEntity
{
	public static Score_orderTransaction_detailRequest instance;
	
	public String item_id;
	/**
	 * Held as a string, so a number in the JSON is stored in its text form by optString, e.g. 3
	 * becomes "3".
	 */
	public String nums;
	
	
	public static Score_orderTransaction_detailRequest getInstance()
	{
		if(instance == null)
			instance = new Score_orderTransaction_detailRequest();
		
		return instance;
	}
	
	public Score_orderTransaction_detailRequest() {}

	public Score_orderTransaction_detailRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public Score_orderTransaction_detailRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public Score_orderTransaction_detailRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		if(jsonObject.optString("item_id") != null)
			this.item_id = jsonObject.optString("item_id");
		if(jsonObject.optString("nums") != null)
			this.nums = jsonObject.optString("nums");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.item_id != null)
				jsonObject.put("item_id", this.item_id);
			if(this.nums != null)
				jsonObject.put("nums", this.nums);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Merges field by field: a request with only nums set changes the quantity and keeps the
	 * current item_id, and the same object is returned for chaining.
	 */
	public Score_orderTransaction_detailRequest update(
			Score_orderTransaction_detailRequest request
			)
	{
		if(request.item_id != null)
			this.item_id = request.item_id;
		if(request.nums != null)
			this.nums = request.nums;
		
		return this;
	}

}
