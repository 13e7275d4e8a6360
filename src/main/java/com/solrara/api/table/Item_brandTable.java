/*
 * Holds one brand record as fourteen public string fields and converts it to and from org.json
 * objects. fromJson fills every field from a JSONObject, toJson writes the non-null fields back
 * out, and update merges the non-null fields of another record into this one. All three walk the
 * same field list, so a new field must be added to each of them. getInstance hands out one shared
 * instance that is created lazily.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_brandTable extends BaseEntity {
	
	/**
	 * Created on the first getInstance call and reused after that. The field is public and not
	 * final, so other code can also replace or clear it directly.
	 */
	public static Item_brandTable instance;
	public static Item_brandTable getInstance() {
		if(null == instance) {
			instance = new Item_brandTable();
		}
		return instance;
	}
	
	public String abst;
	public String add_time;
	public String address;
	public String hits;
	public String id;
	public String img;
	public String img_bg;
	public String info;
	public String is_hots;
	public String ordid;
	public String pinyin;
	public String status;
	public String tele;
	public String title;
	
	
	public Item_brandTable() {
		
	}
	
	/**
	 * With a null JSONObject every field stays null, because fromJson returns early and this
	 * constructor ignores its result.
	 */
	public Item_brandTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Passes the raw text to the inherited String overload of fromJson.
	 */
	public Item_brandTable(String json) {
		fromJson(json);
	}
	
	/**
	 * optString returns "" for a missing key, never null, so each check passes and every field is
	 * overwritten. For example, an object holding only title sets title and leaves the other
	 * thirteen fields as empty strings. A non-string value arrives as its text, so hits 12 becomes
	 * "12".
	 */
	public Item_brandTable fromJson(JSONObject json) {
		if(null == json)
			return null;
		if(null != json.optString("abst")) {
			abst = json.optString("abst");
		}
		if(null != json.optString("add_time")) {
			add_time = json.optString("add_time");
		}
		if(null != json.optString("address")) {
			address = json.optString("address");
		}
		if(null != json.optString("hits")) {
			hits = json.optString("hits");
		}
		if(null != json.optString("id")) {
			id = json.optString("id");
		}
		if(null != json.optString("img")) {
			img = json.optString("img");
		}
		if(null != json.optString("img_bg")) {
			img_bg = json.optString("img_bg");
		}
		if(null != json.optString("info")) {
			info = json.optString("info");
		}
		if(null != json.optString("is_hots")) {
			is_hots = json.optString("is_hots");
		}
		if(null != json.optString("ordid")) {
			ordid = json.optString("ordid");
		}
		if(null != json.optString("pinyin")) {
			pinyin = json.optString("pinyin");
		}
		if(null != json.optString("status")) {
			status = json.optString("status");
		}
		if(null != json.optString("tele")) {
			tele = json.optString("tele");
		}
		if(null != json.optString("title")) {
			title = json.optString("title");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Null fields are left out but empty strings are written, so a record filled by fromJson
		// always produces all fourteen keys.
		JSONObject json = new JSONObject();
		try {
			
			if(null != abst){
				json.put("abst", abst);
			}
			if(null != add_time){
				json.put("add_time", add_time);
			}
			if(null != address){
				json.put("address", address);
			}
			if(null != hits){
				json.put("hits", hits);
			}
			if(null != id){
				json.put("id", id);
			}
			if(null != img){
				json.put("img", img);
			}
			if(null != img_bg){
				json.put("img_bg", img_bg);
			}
			if(null != info){
				json.put("info", info);
			}
			if(null != is_hots){
				json.put("is_hots", is_hots);
			}
			if(null != ordid){
				json.put("ordid", ordid);
			}
			if(null != pinyin){
				json.put("pinyin", pinyin);
			}
			if(null != status){
				json.put("status", status);
			}
			if(null != tele){
				json.put("tele", tele);
			}
			if(null != title){
				json.put("title", title);
			}
		} catch (JSONException e) {
			// The JSONException is printed and the object built so far is returned, so the caller
			// never sees the error.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Only non-null values from the argument replace ours: a null keeps our value, while an empty
	 * string overwrites it. For example, if ours has title "A" and tele null, and the argument has
	 * title null and tele "123", then title stays "A" and tele becomes "123". The argument must
	 * not be null, and the method returns this so calls can be chained.
	 */
	public Item_brandTable update(Item_brandTable item_brandtable) {
		
		if(null != item_brandtable.abst) {
			abst = item_brandtable.abst;
		}
		if(null != item_brandtable.add_time) {
			add_time = item_brandtable.add_time;
		}
		if(null != item_brandtable.address) {
			address = item_brandtable.address;
		}
		if(null != item_brandtable.hits) {
			hits = item_brandtable.hits;
		}
		if(null != item_brandtable.id) {
			id = item_brandtable.id;
		}
		if(null != item_brandtable.img) {
			img = item_brandtable.img;
		}
		if(null != item_brandtable.img_bg) {
			img_bg = item_brandtable.img_bg;
		}
		if(null != item_brandtable.info) {
			info = item_brandtable.info;
		}
		if(null != item_brandtable.is_hots) {
			is_hots = item_brandtable.is_hots;
		}
		if(null != item_brandtable.ordid) {
			ordid = item_brandtable.ordid;
		}
		if(null != item_brandtable.pinyin) {
			pinyin = item_brandtable.pinyin;
		}
		if(null != item_brandtable.status) {
			status = item_brandtable.status;
		}
		if(null != item_brandtable.tele) {
			tele = item_brandtable.tele;
		}
		if(null != item_brandtable.title) {
			title = item_brandtable.title;
		}
		
		return this;
		
	}
	
	/**
	 * The value is the same for every instance of the class, the shared one included, whatever its
	 * fields hold.
	 */
	public String getShortName() {
		return "item_brand";
	}
}
