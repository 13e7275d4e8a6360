/*
 * Holds the data for a payment step: coin and amount strings, a nested OrderTable, a list of
 * Pay_list_itemData entries and a coupon count. fromJson reads each key in field order and builds
 * one Pay_list_itemData per element of pay_list. toJson mirrors it: it writes the non-null scalars
 * and the order, and always writes pay_list. update overlays another instance's non-null fields.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.OrderTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderGet_pays_listData extends BaseEntity{

	public static OrderGet_pays_listData instance = null;
	
	public String coins;//师徒币
	public String need_pay;//待支付
	public OrderTable order;
	public String order_coins;//师徒币抵现
	/**
	 * Starts empty rather than null, so toJson can loop over it without a null check.
	 */
	public ArrayList<Pay_list_itemData> pay_list = new ArrayList<Pay_list_itemData>();//支付方式列表
	public String quan_nums;//优惠券数
	
	public static OrderGet_pays_listData getInstance() {
		if(instance == null) {
			instance = new OrderGet_pays_listData();
		}
		return instance;
	}
	public OrderGet_pays_listData() {
		super();
	}
	
	public OrderGet_pays_listData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderGet_pays_listData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderGet_pays_listData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		if(obj.optString("coins") != null) {
			this.coins = obj.optString("coins");
		}
		
		if(obj.optString("need_pay") != null) {
			this.need_pay = obj.optString("need_pay");
		}
		
		// Always replaced by a new OrderTable, given null when order is absent.
		this.order = new OrderTable(obj.optJSONObject("order"));
		
		if(obj.optString("order_coins") != null) {
			this.order_coins = obj.optString("order_coins");
		}
		
		try {
			JSONArray array = obj.optJSONArray("pay_list");
			if(array != null) {
				for(int i = 0; i < array.length(); i++) {
					// getJSONObject throws for a non-object element; the catch then ends the loop,
					// leaving the entries parsed so far, and parsing continues with quan_nums.
					JSONObject item = array.getJSONObject(i);
					// Each element gets its own fresh instance filled through fromJson, so entries
					// are independent of one another.
					Pay_list_itemData subRet = new Pay_list_itemData();
					subRet.fromJson(item);
					this.pay_list.add(subRet);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		if(obj.optString("quan_nums") != null) {
			this.quan_nums = obj.optString("quan_nums");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.coins != null) {
				jsonObject.put("coins", this.coins);
			}
			
			if(this.need_pay != null) {
				jsonObject.put("need_pay", this.need_pay);
			}
			
			if(this.order != null) {
				jsonObject.put("order", this.order.toJson());
			}
			
			if(this.order_coins != null) {
				jsonObject.put("order_coins", this.order_coins);
			}
			
			// pay_list is written on every call, as [] when empty, while the other fields are
			// written only when non-null.
			JSONArray array = new JSONArray();
			for(int i = 0; i < this.pay_list.size(); i++) {
				array.put(this.pay_list.get(i).toJson());
			}
			jsonObject.put("pay_list", array);
			
			if(this.quan_nums != null) {
				jsonObject.put("quan_nums", this.quan_nums);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public OrderGet_pays_listData update(OrderGet_pays_listData val) {
		if(val.coins != null) {
			this.coins = val.coins;
		}
		
		if(val.need_pay != null) {
			this.need_pay = val.need_pay;
		}
		
		if(val.order != null) {
			this.order = val.order;
		}
		
		if(val.order_coins != null) {
			this.order_coins = val.order_coins;
		}
		
		// pay_list in val is not null unless it was set to null from outside, so this normally
		// replaces the list reference with val's list.
		if(val.pay_list != null) {
			this.pay_list = val.pay_list;
		}
		
		if(val.quan_nums != null) {
			this.quan_nums = val.quan_nums;
		}
		
		return this;
	}
}
