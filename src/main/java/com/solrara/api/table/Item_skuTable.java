/*
 * Holds one SKU record as nine public string fields, prices and stock counts included, and
 * converts it to and from org.json objects. fromJson reads all fields from a JSONObject, toJson
 * writes the non-null ones back, and update overlays the non-null fields of another record. The
 * three methods share one field list that must stay in step. getInstance lazily creates and shares
 * a single instance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_skuTable extends BaseEntity {
	
	/**
	 * Built on the first getInstance call and shared after that. The field is public and not
	 * final, so it can also be set directly.
	 */
	public static Item_skuTable instance;
	public static Item_skuTable getInstance() {
		if(null == instance) {
			instance = new Item_skuTable();
		}
		return instance;
	}
	
	
	public String id;
	public String img;
	public String item_id;
	public String name;
	public String price;
	public String safe_stock;
	public String sn;
	public String stock;
	public String val;
	
	public Item_skuTable() {
		
	}
	
	/**
	 * With a null JSONObject every field stays null, because fromJson returns early.
	 */
	public Item_skuTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Passes the text to the inherited String overload of fromJson.
	 */
	public Item_skuTable(String json) {
		fromJson(json);
	}
	
	/**
	 * optString returns "" for a missing key, so every field is overwritten. Numbers become their
	 * text: price 9.5 becomes "9.5" and stock 0 becomes "0". Parsing {"sn":"A1"} leaves the other
	 * eight fields as "".
	 */
	public Item_skuTable fromJson(JSONObject json) {
		if(null == json)
			return null;
		if(null != json.optString("id")) {
			id = json.optString("id");
		}
		if(null != json.optString("img")) {
			img = json.optString("img");
		}
		if(null != json.optString("item_id")) {
			item_id = json.optString("item_id");
		}
		if(null != json.optString("name")) {
			name = json.optString("name");
		}
		if(null != json.optString("price")) {
			price = json.optString("price");
		}
		if(null != json.optString("safe_stock")) {
			safe_stock = json.optString("safe_stock");
		}
		if(null != json.optString("sn")) {
			sn = json.optString("sn");
		}
		if(null != json.optString("stock")) {
			stock = json.optString("stock");
		}
		if(null != json.optString("val")) {
			val = json.optString("val");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Fields are written back as strings, so a price read in as 9.5 comes out as "9.5". Null
		// fields are left out.
		JSONObject json = new JSONObject();
		try {
			
			if(null != id){
				json.put("id", id);
			}
			if(null != img){
				json.put("img", img);
			}
			if(null != item_id){
				json.put("item_id", item_id);
			}
			if(null != name){
				json.put("name", name);
			}
			if(null != price){
				json.put("price", price);
			}
			if(null != safe_stock){
				json.put("safe_stock", safe_stock);
			}
			if(null != sn){
				json.put("sn", sn);
			}
			if(null != stock){
				json.put("stock", stock);
			}
			if(null != val){
				json.put("val", val);
			}
		} catch (JSONException e) {
			// On a JSONException the error is printed and the partial object is returned.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * A null field in the argument keeps our value, while "" replaces it. For example, if the
	 * argument has stock "0" and price null, our stock becomes "0" and our price is unchanged. A
	 * null argument throws. Returns this.
	 */
	public Item_skuTable update(Item_skuTable item_skutable) {
		
		if(null != item_skutable.id) {
			id = item_skutable.id;
		}
		if(null != item_skutable.img) {
			img = item_skutable.img;
		}
		if(null != item_skutable.item_id) {
			item_id = item_skutable.item_id;
		}
		if(null != item_skutable.name) {
			name = item_skutable.name;
		}
		if(null != item_skutable.price) {
			price = item_skutable.price;
		}
		if(null != item_skutable.safe_stock) {
			safe_stock = item_skutable.safe_stock;
		}
		if(null != item_skutable.sn) {
			sn = item_skutable.sn;
		}
		if(null != item_skutable.stock) {
			stock = item_skutable.stock;
		}
		if(null != item_skutable.val) {
			val = item_skutable.val;
		}
		
		return this;
		
	}
	
	/**
	 * The value is the same for every instance, whatever its fields hold.
	 */
	public String getShortName() {
		return "item_sku";
	}
}
