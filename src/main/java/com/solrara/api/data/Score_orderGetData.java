/*
 * Wraps a single Score_orderTable for an order detail response. fromJson builds it from the
 * score_order object, toJson nests its JSON back under the same key, and update takes obj's order
 * when it is non-null.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Score_orderTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单详情
 */
public class Score_orderGetData extends BaseEntity {

	public static Score_orderGetData instance;
	public static Score_orderGetData getInstance() {
		if (instance == null) {
			instance = new Score_orderGetData();
		}
		return instance;
	}
	
	/**
	 * 订单
	 */
	public Score_orderTable score_order;
	
	public Score_orderGetData update(Score_orderGetData obj) {
		if (obj.score_order != null) this.score_order = obj.score_order;
			
		return this;
	}
	
	public Score_orderGetData() {
		
	}
	
	public Score_orderGetData(JSONObject json) {
		fromJson(json);
	}
	
	public Score_orderGetData(String json) {
		fromJson(json);
	}
	
	@Override
	public Score_orderGetData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// Built with new even when the key is missing and null is passed, so score_order is
		// non-null after any parse, and toJson will always include it.
		this.score_order = new Score_orderTable(json.optJSONObject("score_order"));
		
		return this;
	}

	/**
	 * A JSONException is printed and the object built so far is still returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			if (this.score_order != null)
				json.put("score_order", this.score_order.toJson());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
