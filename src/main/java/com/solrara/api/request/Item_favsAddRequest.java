/*
 * Holds the item_id for adding an item to favourites and converts it to and from org.json.
 * getInstance returns one shared instance, created on first use.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_favsAddRequest extends BaseEntity {

	public static Item_favsAddRequest instance;
	
	public static Item_favsAddRequest getInstance() {
		if(instance == null) {
			instance = new Item_favsAddRequest();
		}
		return instance;
	}
	
	
	public String item_id;
	
	
	public Item_favsAddRequest () {}
	
	public Item_favsAddRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_favsAddRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. Otherwise item_id is set, to an empty string when the key is
	 * missing.
	 */
	@Override
	public Item_favsAddRequest fromJson(JSONObject jsonObject) {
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
	
	/**
	 * Keeps the current item_id when target's is null. A null target throws NullPointerException.
	 */
	public Item_favsAddRequest update(Item_favsAddRequest target) {
		if (target.item_id != null) {
			this.item_id = target.item_id;
		}
		
		return this;
	}
}
