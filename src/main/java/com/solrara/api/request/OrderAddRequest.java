/*
 * Holds the data for placing an order: a list of cart ids, a nested CartTable, and text fields for
 * quan_id, remark and user_address_id, all converted to and from org.json. fromJson appends ids
 * and hands cart_item to CartTable. toJson writes the list plus the non-null fields, and update
 * merges in another instance's non-null fields. getInstance shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CartTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddRequest extends BaseEntity {

	public static OrderAddRequest instance;
	
	public static OrderAddRequest getInstance() {
		if(instance == null) {
			instance = new OrderAddRequest();
		}
		return instance;
	}
	
	
	/**List<String>**/
	public ArrayList<String> cart_id_list = new ArrayList<String>();
	
	public CartTable cart_item;
	public String quan_id;
	public String remark;
	public String user_address_id;
	
	
	public OrderAddRequest () {}
	
	public OrderAddRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public OrderAddRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	@Override
	public OrderAddRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		// Ids are appended to the existing list rather than replacing it, so calling fromJson
		// twice, as on the shared getInstance object, piles up ids. If reading an element throws
		// JSONException, the ids read before it stay and the remaining fields are still parsed.
		JSONArray list_obj_2 = jsonObject.optJSONArray("cart_id_list");
		try {
			if(list_obj_2 != null) {
				for (int k_2 = 0; k_2 < list_obj_2.length(); k_2++) {
					this.cart_id_list.add(list_obj_2.getString(k_2));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Built even when the key is absent, so cart_item is non-null afterwards.
		this.cart_item = new CartTable(jsonObject.optJSONObject("cart_item"));
		
		if (jsonObject.optString("quan_id") != null) {
			this.quan_id = jsonObject.optString("quan_id");		
		}
		
		if (jsonObject.optString("remark") != null) {
			this.remark = jsonObject.optString("remark");		
		}
		
		if (jsonObject.optString("user_address_id") != null) {
			this.user_address_id = jsonObject.optString("user_address_id");		
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			// The list is written every time, as [] when empty, unlike the other fields.
			JSONArray list_2 = new JSONArray();
			for (int k_2 = 0; k_2 < cart_id_list.size(); k_2++) {
				list_2.put(cart_id_list.get(k_2));
			}
			jsonObject.put("cart_id_list", list_2);
			
			if(cart_item != null) {
				jsonObject.put("cart_item", cart_item.toJson());
			}
			
			if(quan_id != null) {
				jsonObject.put("quan_id", quan_id);
			}
			
			if(remark != null) {
				jsonObject.put("remark", remark);
			}
			
			if(user_address_id != null) {
				jsonObject.put("user_address_id", user_address_id);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Takes target's list and CartTable by reference, not as copies, so both requests then share
	 * them.
	 */
	public OrderAddRequest update(OrderAddRequest target) {
		if (target.cart_id_list != null) {
			this.cart_id_list = target.cart_id_list;
		}
		
		if(target.cart_item != null) {
			this.cart_item = target.cart_item;
		}
		
		if (target.quan_id != null) {
			this.quan_id = target.quan_id;
		}
		
		if (target.remark != null) {
			this.remark = target.remark;
		}
		
		if (target.user_address_id != null) {
			this.user_address_id = target.user_address_id;
		}
		
		return this;
	}
}
