/*
 * Holds paging parameters and a uid for listing favourites, and converts both to and from
 * org.json, handing the paging part to PageParamsData. update merges non-null fields, and
 * getInstance shares one object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_favsListsRequest extends BaseEntity {

	public static Item_favsListsRequest instance;
	
	public static Item_favsListsRequest getInstance() {
		if(instance == null) {
			instance = new Item_favsListsRequest();
		}
		return instance;
	}
	
	
	public PageParamsData pageParams;
	
	public String uid;
	
	
	public Item_favsListsRequest () {}
	
	public Item_favsListsRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_favsListsRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	@Override
	public Item_favsListsRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		// A PageParamsData is built even when the key is absent, so pageParams is never null after
		// fromJson and the null check in toJson always passes.
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		if (jsonObject.optString("uid") != null) {
			this.uid = jsonObject.optString("uid");		
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(pageParams != null) {
				jsonObject.put("pageParams", pageParams.toJson());
			}
			
			if(uid != null) {
				jsonObject.put("uid", uid);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Shares target's PageParamsData reference instead of copying it. A null uid in target keeps
	 * the current one.
	 */
	public Item_favsListsRequest update(Item_favsListsRequest target) {
		if(target.pageParams != null) {
			this.pageParams = target.pageParams;
		}
		
		if (target.uid != null) {
			this.uid = target.uid;
		}
		
		return this;
	}
}
