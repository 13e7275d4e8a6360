/*
 * Holds the item_id for removing an item from favourites, converts it to and from org.json, and
 * merges a non-null item_id from another instance. getInstance shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_favsDeleteRequest extends BaseEntity {

	public static Item_favsDeleteRequest instance;
	
	/**
	 * Returns the same object on every call after the first.
	 */
	public static Item_favsDeleteRequest getInstance() {
		if(instance == null) {
			instance = new Item_favsDeleteRequest();
		}
		return instance;
	}
	
	
	public String item_id;
	
	
	public Item_favsDeleteRequest () {}
	
	public Item_favsDeleteRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_favsDeleteRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. An absent key sets item_id to an empty string, which toJson will
	 * then write out unchanged.
	 */
	@Override
	public Item_favsDeleteRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("item_id") != null) {
			this.item_id = jsonObject.optString("item_id");		
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(item_id != null) {
				jsonObject.put("item_id", item_id);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public Item_favsDeleteRequest update(Item_favsDeleteRequest target) {
		if (target.item_id != null) {
			this.item_id = target.item_id;
		}
		
		return this;
	}
}
