/*
 * Gathers the inputs for paying an order: the order id, the pays value, coins, a quan_id, and a
 * recharge amount with its remark, all kept as strings. fromJson reads each key with optString,
 * toJson writes each non-null field under the same key, and update copies each non-null field from
 * another request. A parsed request has every field non-null, so its toJson output carries all six
 * keys.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayRequest extends BaseEntity{

	public static OrderPayRequest instance = null;
	public static OrderPayRequest getInstance(){
		if(instance == null)
			instance = new OrderPayRequest();
		return instance;
	}

	/**
	 * Amounts such as coins and recharge_money are strings here, so they go out as JSON strings,
	 * not numbers.
	 */
	public String coins=null;
	public String id=null;
	public String pays=null;
	public String quan_id=null;
	public String recharge_money=null;
	public String recharge_remark=null;

	public OrderPayRequest() {}
	public OrderPayRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderPayRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderPayRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // Example: parsing {"id":"5"} sets id to "5" and the other five fields to "", since
        // optString returns an empty string for each missing key.
        if(json.optString("coins")!=null)
            coins = json.optString("coins");

        if(json.optString("id")!=null)
            id = json.optString("id");

        if(json.optString("pays")!=null)
            pays = json.optString("pays");

        if(json.optString("quan_id")!=null)
            quan_id = json.optString("quan_id");

        if(json.optString("recharge_money")!=null)
            recharge_money = json.optString("recharge_money");

        if(json.optString("recharge_remark")!=null)
            recharge_remark = json.optString("recharge_remark");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.coins != null)
                json.put("coins",this.coins);

            if(this.id != null)
                json.put("id",this.id);

            if(this.pays != null)
                json.put("pays",this.pays);

            if(this.quan_id != null)
                json.put("quan_id",this.quan_id);

            if(this.recharge_money != null)
                json.put("recharge_money",this.recharge_money);

            if(this.recharge_remark != null)
                json.put("recharge_remark",this.recharge_remark);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	/**
	 * Fields are merged one by one, so a newOne with only id set changes id and keeps the other
	 * five values.
	 */
	public OrderPayRequest update(OrderPayRequest newOne) {
    if(newOne.coins != null)
        this.coins = newOne.coins;
    if(newOne.id != null)
        this.id = newOne.id;
    if(newOne.pays != null)
        this.pays = newOne.pays;
    if(newOne.quan_id != null)
        this.quan_id = newOne.quan_id;
    if(newOne.recharge_money != null)
        this.recharge_money = newOne.recharge_money;
    if(newOne.recharge_remark != null)
        this.recharge_remark = newOne.recharge_remark;
		return this;
	}


}
