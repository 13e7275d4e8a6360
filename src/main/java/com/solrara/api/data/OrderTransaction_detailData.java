/*
 * Maps a checkout summary to and from JSON: a nested User_addressTable, a list of CartTable rows
 * and six string amounts or counts. fromJson reads address, then the cart_list array, then the
 * strings; a failure inside the array loop is caught, and the string fields are still read
 * afterwards. toJson writes the non-null fields and always writes cart_list. update overlays
 * another instance's non-null fields onto this one.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.User_addressTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTransaction_detailData extends BaseEntity{

	public static OrderTransaction_detailData instance = null;

	/**
	 * Never null after fromJson, because a User_addressTable is constructed even when address is
	 * absent.
	 */
	public User_addressTable address;//默认地址信息
	/**
	 * Starts as an empty list and is only appended to by fromJson; update may swap it for another
	 * instance's list.
	 */
	public ArrayList<CartTable> cart_list = new ArrayList<CartTable>();//图书信息
	public String express;//快递费用
	public String quan_nums;//可用优惠券数量
	public String quan_price;//抵用券金额
	public String score;//可用师徒币
	public String total_num;//共计商品数量
	public String total_price;//共计实付金额
	
	public static OrderTransaction_detailData getInstance() {
		if(instance == null) {
			instance = new OrderTransaction_detailData();
		}
		return instance;
	}
	public OrderTransaction_detailData() {
		super();
	}
	
	public OrderTransaction_detailData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderTransaction_detailData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderTransaction_detailData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// optJSONObject returns null for a missing or non-object address, and that null is passed
		// to the constructor.
		this.address = new User_addressTable(obj.optJSONObject("address"));
		
		try {
			JSONArray array = obj.optJSONArray("cart_list");
			if(array != null) {
				for(int i = 0; i < array.length(); i++) {
					// Rows are appended, so reusing an instance with fromJson keeps the old rows;
					// a non-object element throws, ends the loop, and keeps the rows read before
					// it.
					JSONObject item = array.getJSONObject(i);
					CartTable subRet = new CartTable();
					subRet.fromJson(item);
					this.cart_list.add(subRet);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		// Amounts and counts stay as strings exactly as optString returns them, and an absent key
		// becomes an empty string, so none of these six fields is null after parsing.
		if(obj.optString("express") != null) {
			this.express = obj.optString("express");
		}
		
		if(obj.optString("quan_nums") != null) {
			this.quan_nums = obj.optString("quan_nums");
		}
		
		if(obj.optString("quan_price") != null) {
			this.quan_price = obj.optString("quan_price");
		}
		
		if(obj.optString("score") != null) {
			this.score = obj.optString("score");
		}
		
		if(obj.optString("total_num") != null) {
			this.total_num = obj.optString("total_num");
		}
		
		if(obj.optString("total_price") != null) {
			this.total_price = obj.optString("total_price");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.address != null) {
				jsonObject.put("address", this.address.toJson());
			}
			
			// cart_list is written on every call, for example as cart_list: [] when no rows were
			// parsed.
			JSONArray array = new JSONArray();
			for(int i = 0; i < this.cart_list.size(); i++) {
				array.put(this.cart_list.get(i).toJson());
			}
			jsonObject.put("cart_list", array);
			
			if(this.express != null) {
				jsonObject.put("express", this.express);
			}
			
			if(this.quan_nums != null) {
				jsonObject.put("quan_nums", this.quan_nums);
			}
			
			if(this.quan_price != null) {
				jsonObject.put("quan_price", this.quan_price);
			}
			
			if(this.score != null) {
				jsonObject.put("score", this.score);
			}
			
			if(this.total_num != null) {
				jsonObject.put("total_num", this.total_num);
			}
			
			if(this.total_price != null) {
				jsonObject.put("total_price", this.total_price);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public OrderTransaction_detailData update(OrderTransaction_detailData val) {
		if(val.address != null) {
			this.address = val.address;
		}
		
		// Replaces the list reference rather than adding rows, so both objects share one list
		// afterwards.
		if(val.cart_list != null) {
			this.cart_list = val.cart_list;
		}
		
		if(val.express != null) {
			this.express = val.express;
		}
		
		if(val.quan_nums != null) {
			this.quan_nums = val.quan_nums;
		}
		
		if(val.quan_price != null) {
			this.quan_price = val.quan_price;
		}
		
		if(val.score != null) {
			this.score = val.score;
		}
		
		if(val.total_num != null) {
			this.total_num = val.total_num;
		}
		
		if(val.total_price != null) {
			this.total_price = val.total_price;
		}
		
		return this;
	}
}
