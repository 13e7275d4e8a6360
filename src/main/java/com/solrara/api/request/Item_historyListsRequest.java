/*
 * Wraps only the paging parameters of a history list request and converts them to and from
 * org.json through PageParamsData. getInstance shares one lazily created object, and update takes
 * a non-null pageParams from another instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_historyListsRequest extends BaseEntity {

	public static Item_historyListsRequest instance;
	
	public static Item_historyListsRequest getInstance() {
		if(instance == null) {
			instance = new Item_historyListsRequest();
		}
		return instance;
	}
	
	
	public PageParamsData pageParams;
	
	
	public Item_historyListsRequest () {}
	
	public Item_historyListsRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_historyListsRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. Otherwise pageParams is replaced by a new PageParamsData built from
	 * the nested object, or from null when the key is missing.
	 */
	@Override
	public Item_historyListsRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
		
	}
	
	/**
	 * Gives {} only while pageParams is null, as on a default-constructed request.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(pageParams != null) {
				jsonObject.put("pageParams", pageParams.toJson());
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public Item_historyListsRequest update(Item_historyListsRequest target) {
		if(target.pageParams != null) {
			this.pageParams = target.pageParams;
		}
		
		return this;
	}
}
