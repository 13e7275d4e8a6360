/*
 * Carries the order id returned when an order is created, read from and written to JSON; update
 * copies a non-null id from another instance, and getInstance keeps one shared copy.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增订单
 */
public class Score_orderAddData extends BaseEntity {

	public static Score_orderAddData instance;
	public static Score_orderAddData getInstance() {
		if (instance == null) {
			instance = new Score_orderAddData();
		}
		return instance;
	}
	
	/**
	 * 订单号
	 */
	public String order_id;
	
	public Score_orderAddData update(Score_orderAddData obj) {
		if (obj.order_id != null) this.order_id = obj.order_id;
			
		return this;
	}
	
	public Score_orderAddData() {
		
	}
	
	public Score_orderAddData(JSONObject json) {
		fromJson(json);
	}
	
	public Score_orderAddData(String json) {
		fromJson(json);
	}
	
	/**
	 * Returns null for a null json and leaves order_id unchanged; otherwise sets order_id from
	 * optString and returns this.
	 */
	@Override
	public Score_orderAddData fromJson(JSONObject json) {
		if (json == null)
			return null;

		if (json.optString("order_id") != null)
			this.order_id = json.optString("order_id");
		
		return this;
	}

	/**
	 * Writes order_id only when it is set, so a null id yields an empty object.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			if (this.order_id != null)
				json.put("order_id", this.order_id);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
