/*
 * Holds an order id, a reason and a type for an after-sale request, and converts them to and from
 * an org.json object. update merges non-null fields from another instance, and getInstance shares
 * one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAfter_saleRequest extends BaseEntity {

	public static OrderAfter_saleRequest instance;
	
	public static OrderAfter_saleRequest getInstance() {
		if(instance == null) {
			instance = new OrderAfter_saleRequest();
		}
		return instance;
	}
	
	
	public String order_id;
	public String reason;
	public String type;
	
	
	public OrderAfter_saleRequest () {}
	
	public OrderAfter_saleRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public OrderAfter_saleRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. Each absent key sets its field to an empty string, so
	 * {"order_id":"7"} leaves reason and type empty.
	 */
	@Override
	public OrderAfter_saleRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("order_id") != null) {
			this.order_id = jsonObject.optString("order_id");		
		}
		
		if (jsonObject.optString("reason") != null) {
			this.reason = jsonObject.optString("reason");		
		}
		
		if (jsonObject.optString("type") != null) {
			this.type = jsonObject.optString("type");		
		}
		
		return this;
		
	}
	
	/**
	 * Only non-null fields are written, so a default-constructed request gives {}. A JSONException
	 * is printed and the partly built object is returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(order_id != null) {
				jsonObject.put("order_id", order_id);
			}
			
			if(reason != null) {
				jsonObject.put("reason", reason);
			}
			
			if(type != null) {
				jsonObject.put("type", type);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * A null target throws NullPointerException. Null fields in target leave the current values.
	 */
	public OrderAfter_saleRequest update(OrderAfter_saleRequest target) {
		if (target.order_id != null) {
			this.order_id = target.order_id;
		}
		
		if (target.reason != null) {
			this.reason = target.reason;
		}
		
		if (target.type != null) {
			this.type = target.type;
		}
		
		return this;
	}
}
