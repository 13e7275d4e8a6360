/*
 * Holds one comment image as four string fields and converts it to and from org.json objects.
 * Item_commentTable builds these from its image array and serializes them back through toJson.
 * update merges the non-null fields of another image into this one. getInstance lazily shares one
 * instance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_comment_imgTable extends BaseEntity {
	
	public static Item_comment_imgTable instance;
	public static Item_comment_imgTable getInstance() {
		if(null == instance) {
			instance = new Item_comment_imgTable();
		}
		return instance;
	}
	
	
	public String add_time;
	public String id;
	public String img;
	public String item_comment_id;
	
	public Item_comment_imgTable() {
		
	}
	
	public Item_comment_imgTable(JSONObject json) {
		fromJson(json);
	}
	
	public Item_comment_imgTable(String json) {
		fromJson(json);
	}
	
	/**
	 * All four fields are overwritten, with "" when a key is missing, because optString never
	 * returns null. A null argument returns null and changes nothing.
	 */
	public Item_comment_imgTable fromJson(JSONObject json) {
		if(null == json)
			return null;
		if(null != json.optString("add_time")) {
			add_time = json.optString("add_time");
		}
		if(null != json.optString("id")) {
			id = json.optString("id");
		}
		if(null != json.optString("img")) {
			img = json.optString("img");
		}
		if(null != json.optString("item_comment_id")) {
			item_comment_id = json.optString("item_comment_id");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Only null fields are left out, so an image filled by fromJson always yields four keys.
		JSONObject json = new JSONObject();
		try {
			
			if(null != add_time){
				json.put("add_time", add_time);
			}
			if(null != id){
				json.put("id", id);
			}
			if(null != img){
				json.put("img", img);
			}
			if(null != item_comment_id){
				json.put("item_comment_id", item_comment_id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Replaces a field only when the argument's value is non-null, so "" still overwrites. The
	 * argument must not be null. Returns this.
	 */
	public Item_comment_imgTable update(Item_comment_imgTable item_comment_imgtable) {
		
		if(null != item_comment_imgtable.add_time) {
			add_time = item_comment_imgtable.add_time;
		}
		if(null != item_comment_imgtable.id) {
			id = item_comment_imgtable.id;
		}
		if(null != item_comment_imgtable.img) {
			img = item_comment_imgtable.img;
		}
		if(null != item_comment_imgtable.item_comment_id) {
			item_comment_id = item_comment_imgtable.item_comment_id;
		}
		
		return this;
		
	}
	
	public String getShortName() {
		return "item_comment_img";
	}
}
