/*
 * Holds the text fields of a comment-add request and maps them to and from org.json objects.
 * fromJson fills the public fields, toJson writes the non-null ones back, and update merges in
 * another instance's non-null fields. getInstance hands callers one shared object that it creates
 * lazily.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentAddRequest extends BaseEntity {

	public static Item_commentAddRequest instance;
	
	/**
	 * Creates the shared object on the first call and returns that same object afterwards, so
	 * values set by one caller are still there for the next.
	 */
	public static Item_commentAddRequest getInstance() {
		if(instance == null) {
			instance = new Item_commentAddRequest();
		}
		return instance;
	}
	
	
	public String content;
	public String item_id;
	public String order_item_id;
	public String pid;
	public String rate;
	
	
	public Item_commentAddRequest () {}
	
	public Item_commentAddRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_commentAddRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * A null input returns null and changes nothing. optString gives an empty string for an absent
	 * key, so {"rate":"5"} sets rate to "5" and content to an empty string.
	 */
	@Override
	public Item_commentAddRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("content") != null) {
			this.content = jsonObject.optString("content");		
		}
		
		if (jsonObject.optString("item_id") != null) {
			this.item_id = jsonObject.optString("item_id");		
		}
		
		if (jsonObject.optString("order_item_id") != null) {
			this.order_item_id = jsonObject.optString("order_item_id");		
		}
		
		if (jsonObject.optString("pid") != null) {
			this.pid = jsonObject.optString("pid");		
		}
		
		if (jsonObject.optString("rate") != null) {
			this.rate = jsonObject.optString("rate");		
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(content != null) {
				jsonObject.put("content", content);
			}
			
			if(item_id != null) {
				jsonObject.put("item_id", item_id);
			}
			
			if(order_item_id != null) {
				jsonObject.put("order_item_id", order_item_id);
			}
			
			if(pid != null) {
				jsonObject.put("pid", pid);
			}
			
			if(rate != null) {
				jsonObject.put("rate", rate);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Non-null fields of target overwrite this object's fields, and null ones keep the current
	 * values. A null target throws NullPointerException.
	 */
	public Item_commentAddRequest update(Item_commentAddRequest target) {
		if (target.content != null) {
			this.content = target.content;
		}
		
		if (target.item_id != null) {
			this.item_id = target.item_id;
		}
		
		if (target.order_item_id != null) {
			this.order_item_id = target.order_item_id;
		}
		
		if (target.pid != null) {
			this.pid = target.pid;
		}
		
		if (target.rate != null) {
			this.rate = target.rate;
		}
		
		return this;
	}
}
