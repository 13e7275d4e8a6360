/*
 * Holds the image reference and the comment id for adding an image to a comment, and maps them to
 * and from an org.json object. update copies over non-null fields from another instance, and
 * getInstance shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_comment_imgAddRequest extends BaseEntity {

	public static Item_comment_imgAddRequest instance;
	
	public static Item_comment_imgAddRequest getInstance() {
		if(instance == null) {
			instance = new Item_comment_imgAddRequest();
		}
		return instance;
	}
	
	
	public String img;
	public String item_comment_id;
	
	
	public Item_comment_imgAddRequest () {}
	
	public Item_comment_imgAddRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_comment_imgAddRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Returns null without changes for null input. Each absent key leaves its field as an empty
	 * string, so {"img":"a.png"} gives an empty item_comment_id.
	 */
	@Override
	public Item_comment_imgAddRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("img") != null) {
			this.img = jsonObject.optString("img");		
		}
		
		if (jsonObject.optString("item_comment_id") != null) {
			this.item_comment_id = jsonObject.optString("item_comment_id");		
		}
		
		return this;
		
	}
	
	/**
	 * Writes only non-null fields, so a default-constructed request serializes to {}. A
	 * JSONException is printed and the partly built object is returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(img != null) {
				jsonObject.put("img", img);
			}
			
			if(item_comment_id != null) {
				jsonObject.put("item_comment_id", item_comment_id);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public Item_comment_imgAddRequest update(Item_comment_imgAddRequest target) {
		if (target.img != null) {
			this.img = target.img;
		}
		
		if (target.item_comment_id != null) {
			this.item_comment_id = target.item_comment_id;
		}
		
		return this;
	}
}
