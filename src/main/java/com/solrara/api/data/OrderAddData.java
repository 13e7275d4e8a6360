/*
 * Carries one order_id string between a JSONObject and a public field. fromJson reads it, toJson
 * writes it back only when set, and update copies a non-null id from another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddData extends BaseEntity{

	public static OrderAddData instance = null;
	
	public String order_id;//订单id
	
	public static OrderAddData getInstance() {
		if(instance == null) {
			instance = new OrderAddData();
		}
		return instance;
	}
	public OrderAddData() {
		super();
	}
	
	public OrderAddData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderAddData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderAddData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// optString returns an empty string for an absent key, so after parsing order_id is set
		// even when the object has no such key.
		if(obj.optString("order_id") != null) {
			order_id = obj.optString("order_id");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(order_id != null) {
				jsonObject.put("order_id", order_id);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public OrderAddData update(OrderAddData val) {
		if(val.order_id != null) {
			this.order_id = val.order_id;
		}
		
		return this;
	}
}
