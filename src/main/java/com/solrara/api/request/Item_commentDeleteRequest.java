/*
 * Holds the single item_id of a comment-delete request and converts it to and from an org.json
 * object. getInstance returns one shared instance created lazily, and update copies a non-null
 * item_id from another instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentDeleteRequest extends BaseEntity {

	public static Item_commentDeleteRequest instance;
	
	public static Item_commentDeleteRequest getInstance() {
		if(instance == null) {
			instance = new Item_commentDeleteRequest();
		}
		return instance;
	}
	
	
	public String item_id;
	
	
	public Item_commentDeleteRequest () {}
	
	public Item_commentDeleteRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_commentDeleteRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Returns null for null input. Otherwise item_id becomes the key's text, or an empty string
	 * when the key is absent.
	 */
	@Override
	public Item_commentDeleteRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("item_id") != null) {
			this.item_id = jsonObject.optString("item_id");		
		}
		
		return this;
		
	}
	
	/**
	 * Gives {} when item_id is null, and {"item_id": value} otherwise.
	 */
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
	
	public Item_commentDeleteRequest update(Item_commentDeleteRequest target) {
		if (target.item_id != null) {
			this.item_id = target.item_id;
		}
		
		return this;
	}
}
