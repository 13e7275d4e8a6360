/*
 * Carries a single nested OrderTable under the order key; fromJson builds it, toJson writes it
 * when present, and update takes another instance's order if it is not null.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.OrderTable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUpdate_addressData extends BaseEntity{

	public static OrderUpdate_addressData instance = null;
	
	public OrderTable order;
	
	public static OrderUpdate_addressData getInstance() {
		if(instance == null) {
			instance = new OrderUpdate_addressData();
		}
		return instance;
	}
	public OrderUpdate_addressData() {
		super();
	}
	
	public OrderUpdate_addressData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderUpdate_addressData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderUpdate_addressData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// Assigned on every parse, even when order is absent, in which case the constructor
		// receives null.
		this.order = new OrderTable(obj.optJSONObject("order"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.order != null) {
				jsonObject.put("order", this.order.toJson());
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * The order object is shared with val, not copied.
	 */
	public OrderUpdate_addressData update(OrderUpdate_addressData val) {
		if(val.order != null) {
			this.order = val.order;
		}
		
		return this;
	}
}
