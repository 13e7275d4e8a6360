/*
 * Holds the payment breakdown of an order: delivery address, cart lines, total score, total
 * quantity and total price, with the totals kept as strings. fromJson builds a User_addressTable,
 * one CartTable for each cart_list element, and reads the three strings. toJson writes them back,
 * update merges another instance, and getInstance returns a lazily created shared copy.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.User_addressTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单支付明细
 */
public class Score_orderTransaction_detailData extends BaseEntity {

	public static Score_orderTransaction_detailData instance;
	public static Score_orderTransaction_detailData getInstance() {
		if (instance == null) {
			instance = new Score_orderTransaction_detailData();
		}
		return instance;
	}
	
	/**
	 * 收货人地址
	 */
	public User_addressTable address;
	
	/**
	 * 订单商品
	 */
	public ArrayList<CartTable> cart_list = new ArrayList<CartTable>();
	
	/**
	 * 订单总积分
	 */
	public String score;
	
	/**
	 * 订单总数量
	 */
	public String total_num;
	
	/**
	 * 总金额
	 */
	public String total_price;
	
	/**
	 * Each non-null field of obj replaces this one; address and cart_list are then shared with
	 * obj, and cart_list is replaced even when obj's list is empty.
	 */
	public Score_orderTransaction_detailData update(Score_orderTransaction_detailData obj) {
		if (obj.address != null) this.address = obj.address;
		
		if (obj.cart_list != null) this.cart_list = obj.cart_list;
		
		if (obj.score != null) this.score = obj.score;
		
		if (obj.total_num != null) this.total_num = obj.total_num;
		
		if (obj.total_price != null) this.total_price = obj.total_price;
			
		return this;
	}
	
	public Score_orderTransaction_detailData() {
		
	}
	
	public Score_orderTransaction_detailData(String json) {
		fromJson(json);
	}
	
	public Score_orderTransaction_detailData(JSONObject json) {
		fromJson(json);
	}
	
	@Override
	public Score_orderTransaction_detailData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// Created with new even when address is absent and null is passed, so address is non-null
		// afterwards, and toJson always includes it.
		this.address = new User_addressTable(json.optJSONObject("address"));
		
		// Cart lines are appended, so a second parse into the same object adds to the earlier
		// ones; a JSONException stops only this loop, and score, total_num and total_price are
		// still read.
		try {
			JSONArray array = json.optJSONArray("cart_list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					CartTable tmp = new CartTable();
					tmp.fromJson(jsonObject);
					this.cart_list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The totals are stored as the strings given; nothing here sums cart_list, so they are not
		// checked against the cart lines.
		if (json.optString("score") != null)
			this.score = json.optString("score");
		
		if (json.optString("total_num") != null)
			this.total_num = json.optString("total_num");
		
		if (json.optString("total_price") != null)
			this.total_price = json.optString("total_price");
		
		return this;
	}

	/**
	 * cart_list is always written as an array, possibly empty; the other fields only when
	 * non-null. A JSONException is printed and the partial object returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			if (this.address != null)
				json.put("address", this.address.toJson());
			
			JSONArray array = new JSONArray();
			for (int i = 0; i < this.cart_list.size(); i++) {
				CartTable tmp = this.cart_list.get(i);
				array.put(tmp.toJson());
			}
			json.put("cart_list", array);
			
			if (this.score != null)
				json.put("score", this.score);
			
			if (this.total_num != null)
				json.put("total_num", this.total_num);
			
			if (this.total_price != null)
				json.put("total_price", this.total_price);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
