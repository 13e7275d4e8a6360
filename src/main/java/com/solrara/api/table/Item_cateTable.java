/*
 * Holds one category record as thirteen public string fields and moves it between org.json objects
 * and Java. fromJson reads all fields from a JSONObject, toJson writes back only the non-null
 * ones, and update copies the non-null fields of another record over this one. The three methods
 * must list the same fields, so adding a column means editing all three. getInstance returns a
 * single shared object that is built on first use.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_cateTable extends BaseEntity {
	
	/**
	 * Built on the first getInstance call and then shared. Because the field is public and not
	 * final, callers may also overwrite it.
	 */
	public static Item_cateTable instance;
	public static Item_cateTable getInstance() {
		if(null == instance) {
			instance = new Item_cateTable();
		}
		return instance;
	}
	
	
	public String ad_img;
	public String ad_url;
	public String add_time;
	public String id;
	public String img;
	public String is_hots;
	public String name;
	public String ordid;
	public String pid;
	public String remark;
	public String spid;
	public String status;
	public String update_time;
	
	public Item_cateTable() {
		
	}
	
	/**
	 * A null argument leaves all fields null, since fromJson returns before touching them.
	 */
	public Item_cateTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Hands the text to the inherited String overload of fromJson.
	 */
	public Item_cateTable(String json) {
		fromJson(json);
	}
	
	/**
	 * Because optString yields "" for an absent key, no field is skipped. Parsing {"name":"Shoes"}
	 * sets name to "Shoes" and the other twelve fields to "". A numeric pid such as 3 is stored as
	 * "3".
	 */
	public Item_cateTable fromJson(JSONObject json) {
		if(null == json)
			return null;
		if(null != json.optString("ad_img")) {
			ad_img = json.optString("ad_img");
		}
		if(null != json.optString("ad_url")) {
			ad_url = json.optString("ad_url");
		}
		if(null != json.optString("add_time")) {
			add_time = json.optString("add_time");
		}
		if(null != json.optString("id")) {
			id = json.optString("id");
		}
		if(null != json.optString("img")) {
			img = json.optString("img");
		}
		if(null != json.optString("is_hots")) {
			is_hots = json.optString("is_hots");
		}
		if(null != json.optString("name")) {
			name = json.optString("name");
		}
		if(null != json.optString("ordid")) {
			ordid = json.optString("ordid");
		}
		if(null != json.optString("pid")) {
			pid = json.optString("pid");
		}
		if(null != json.optString("remark")) {
			remark = json.optString("remark");
		}
		if(null != json.optString("spid")) {
			spid = json.optString("spid");
		}
		if(null != json.optString("status")) {
			status = json.optString("status");
		}
		if(null != json.optString("update_time")) {
			update_time = json.optString("update_time");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Only null fields are omitted. After fromJson nothing is null, so all thirteen keys
		// appear, with "" for the absent ones.
		JSONObject json = new JSONObject();
		try {
			
			if(null != ad_img){
				json.put("ad_img", ad_img);
			}
			if(null != ad_url){
				json.put("ad_url", ad_url);
			}
			if(null != add_time){
				json.put("add_time", add_time);
			}
			if(null != id){
				json.put("id", id);
			}
			if(null != img){
				json.put("img", img);
			}
			if(null != is_hots){
				json.put("is_hots", is_hots);
			}
			if(null != name){
				json.put("name", name);
			}
			if(null != ordid){
				json.put("ordid", ordid);
			}
			if(null != pid){
				json.put("pid", pid);
			}
			if(null != remark){
				json.put("remark", remark);
			}
			if(null != spid){
				json.put("spid", spid);
			}
			if(null != status){
				json.put("status", status);
			}
			if(null != update_time){
				json.put("update_time", update_time);
			}
		} catch (JSONException e) {
			// On a JSONException the partly filled object is still returned rather than the error
			// being thrown.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Copies a field only when the argument's value is non-null, so "" does overwrite. For
	 * example, if the argument holds only name "Bags", only name changes. A null argument throws a
	 * NullPointerException. Returns this.
	 */
	public Item_cateTable update(Item_cateTable item_catetable) {
		
		if(null != item_catetable.ad_img) {
			ad_img = item_catetable.ad_img;
		}
		if(null != item_catetable.ad_url) {
			ad_url = item_catetable.ad_url;
		}
		if(null != item_catetable.add_time) {
			add_time = item_catetable.add_time;
		}
		if(null != item_catetable.id) {
			id = item_catetable.id;
		}
		if(null != item_catetable.img) {
			img = item_catetable.img;
		}
		if(null != item_catetable.is_hots) {
			is_hots = item_catetable.is_hots;
		}
		if(null != item_catetable.name) {
			name = item_catetable.name;
		}
		if(null != item_catetable.ordid) {
			ordid = item_catetable.ordid;
		}
		if(null != item_catetable.pid) {
			pid = item_catetable.pid;
		}
		if(null != item_catetable.remark) {
			remark = item_catetable.remark;
		}
		if(null != item_catetable.spid) {
			spid = item_catetable.spid;
		}
		if(null != item_catetable.status) {
			status = item_catetable.status;
		}
		if(null != item_catetable.update_time) {
			update_time = item_catetable.update_time;
		}
		
		return this;
		
	}
	
	/**
	 * The value does not depend on any field, so every instance returns the same string.
	 */
	public String getShortName() {
		return "item_cate";
	}
}
