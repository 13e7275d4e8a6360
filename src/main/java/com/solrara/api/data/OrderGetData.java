/*
 * Maps a nested OrderTable plus service_url and shop_title strings to and from JSON. fromJson
 * builds the order from the order sub-object and reads the strings, toJson writes back only the
 * non-null fields, and update overlays another instance's non-null fields by reference.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.OrderTable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGetData extends BaseEntity{

	public static OrderGetData instance = null;
	
	public OrderTable order;
	public String service_url;//客服链接
	public String shop_title;//商家名称
	
	public static OrderGetData getInstance() {
		if(instance == null) {
			instance = new OrderGetData();
		}
		return instance;
	}
	public OrderGetData() {
		super();
	}
	
	/**
	 * The text is handed to the inherited string overload of fromJson, and its return value is
	 * ignored.
	 */
	public OrderGetData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderGetData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderGetData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// An OrderTable is created even when order is missing, so after fromJson the order field
		// is not null.
		this.order = new OrderTable(obj.optJSONObject("order"));
		
		if(obj.optString("service_url") != null) {
			this.service_url = obj.optString("service_url");
		}
		
		if(obj.optString("shop_title") != null) {
			this.shop_title = obj.optString("shop_title");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.order != null) {
				jsonObject.put("order", this.order.toJson());
			}
			
			if(this.service_url != null) {
				jsonObject.put("service_url", this.service_url);
			}
			
			if(this.shop_title != null) {
				jsonObject.put("shop_title", this.shop_title);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Fields that are null in val keep their current values here; non-null ones replace them,
	 * sharing the same objects.
	 */
	public OrderGetData update(OrderGetData val) {
		if(val.order != null) {
			this.order = val.order;
		}
		
		if(val.service_url != null) {
			this.service_url = val.service_url;
		}
		
		if(val.shop_title != null) {
			this.shop_title = val.shop_title;
		}
		
		return this;
	}
}
