/*
 * Carries no fields. It keeps the same fromJson, toJson and update methods as the other requests
 * but always serializes to an empty JSON object. getInstance shares one lazily created instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class OrderAfter_sale_infoRequest extends BaseEntity {

	public static OrderAfter_sale_infoRequest instance;
	
	public static OrderAfter_sale_infoRequest getInstance() {
		if(instance == null) {
			instance = new OrderAfter_sale_infoRequest();
		}
		return instance;
	}
	
	
	public OrderAfter_sale_infoRequest () {}
	
	public OrderAfter_sale_infoRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public OrderAfter_sale_infoRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Returns null for null input and this otherwise, reading nothing.
	 */
	@Override
	public OrderAfter_sale_infoRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		return new JSONObject();
	}
	
	/**
	 * Returns this and ignores target, so even a null target causes no error.
	 */
	public OrderAfter_sale_infoRequest update(OrderAfter_sale_infoRequest target) {
		return this;
	}
}
