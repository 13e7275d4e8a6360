/*
 * Holds one history record: four string fields plus a nested ItemTable for the item it refers to.
 * fromJson fills the strings from a JSONObject and always builds a fresh ItemTable from the "item"
 * sub-object. toJson writes the non-null fields, with item serialized by its own toJson. update
 * merges another record's non-null fields, including its item reference. getInstance lazily shares
 * one instance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_historyTable extends BaseEntity {
	
	public static Item_historyTable instance;
	public static Item_historyTable getInstance() {
		if(null == instance) {
			instance = new Item_historyTable();
		}
		return instance;
	}
	
	
	public String add_time;
	public String id;
	public ItemTable item;
	public String item_id;
	public String uid;
	
	public Item_historyTable() {
		
	}
	
	public Item_historyTable(JSONObject json) {
		fromJson(json);
	}
	
	public Item_historyTable(String json) {
		fromJson(json);
	}
	
	/**
	 * The string fields become "" when their keys are missing, because optString never returns
	 * null.
	 */
	public Item_historyTable fromJson(JSONObject json) {
		if(null == json)
			return null;
		if(null != json.optString("add_time")) {
			add_time = json.optString("add_time");
		}
		if(null != json.optString("id")) {
			id = json.optString("id");
		}
		// Runs on every call, so any earlier item object is discarded. optJSONObject yields null
		// when "item" is absent or not an object, and that null is what gets passed to ItemTable.
		item = new ItemTable(
				json.optJSONObject("item")
				);
		if(null != json.optString("item_id")) {
			item_id = json.optString("item_id");
		}
		if(null != json.optString("uid")) {
			uid = json.optString("uid");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			if(null != add_time){
				json.put("add_time", add_time);
			}
			if(null != id){
				json.put("id", id);
			}
			// After fromJson, item is a new object and so never null, which means the "item" key
			// is written.
			if(null != item){
				json.put("item", item.toJson());
			}
			if(null != item_id){
				json.put("item_id", item_id);
			}
			if(null != uid){
				json.put("uid", uid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Takes the argument's item object itself, not a copy, so the two records then share it. A
	 * null argument throws. Returns this.
	 */
	public Item_historyTable update(Item_historyTable item_historytable) {
		
		if(null != item_historytable.add_time) {
			add_time = item_historytable.add_time;
		}
		if(null != item_historytable.id) {
			id = item_historytable.id;
		}
		if(null != item_historytable.item) {
			item = item_historytable.item;
		}
		if(null != item_historytable.item_id) {
			item_id = item_historytable.item_id;
		}
		if(null != item_historytable.uid) {
			uid = item_historytable.uid;
		}
		
		return this;
		
	}
	
	public String getShortName() {
		return "item_history";
	}
}
