/*
 * Holds one item-image record as six public string fields and converts it to and from org.json
 * objects. fromJson reads every field, toJson writes the non-null ones, and update merges the
 * non-null fields of another record into this one. Every method uses the same six fields, so a new
 * field must be added in each. getInstance builds one shared instance on first use.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_imgTable extends BaseEntity {
	
	/**
	 * Created by the first getInstance call. It is public and not final, so callers may also
	 * reassign it.
	 */
	public static Item_imgTable instance;
	public static Item_imgTable getInstance() {
		if(null == instance) {
			instance = new Item_imgTable();
		}
		return instance;
	}
	
	
	public String add_time;
	public String id;
	public String img;
	public String item_id;
	public String status;
	public String type;
	
	public Item_imgTable() {
		
	}
	
	/**
	 * A null argument leaves all six fields null.
	 */
	public Item_imgTable(JSONObject json) {
		fromJson(json);
	}
	
	public Item_imgTable(String json) {
		fromJson(json);
	}
	
	/**
	 * Absent keys produce "" rather than null, so every field is overwritten. For example,
	 * {"img":"a.jpg"} sets img and leaves the other five fields as "". A numeric type 2 is stored
	 * as "2".
	 */
	public Item_imgTable fromJson(JSONObject json) {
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
		if(null != json.optString("item_id")) {
			item_id = json.optString("item_id");
		}
		if(null != json.optString("status")) {
			status = json.optString("status");
		}
		if(null != json.optString("type")) {
			type = json.optString("type");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Only null fields are omitted, so after fromJson all six keys appear.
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
			if(null != item_id){
				json.put("item_id", item_id);
			}
			if(null != status){
				json.put("status", status);
			}
			if(null != type){
				json.put("type", type);
			}
		} catch (JSONException e) {
			// A JSONException is printed and the object built so far is still returned.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Copies each field only when the argument's value is non-null, so "" overwrites. The argument
	 * must not be null. Returns this.
	 */
	public Item_imgTable update(Item_imgTable item_imgtable) {
		
		if(null != item_imgtable.add_time) {
			add_time = item_imgtable.add_time;
		}
		if(null != item_imgtable.id) {
			id = item_imgtable.id;
		}
		if(null != item_imgtable.img) {
			img = item_imgtable.img;
		}
		if(null != item_imgtable.item_id) {
			item_id = item_imgtable.item_id;
		}
		if(null != item_imgtable.status) {
			status = item_imgtable.status;
		}
		if(null != item_imgtable.type) {
			type = item_imgtable.type;
		}
		
		return this;
		
	}
	
	public String getShortName() {
		return "item_img";
	}
}
