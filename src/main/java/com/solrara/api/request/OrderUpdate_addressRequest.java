/*
 * Pairs an order_id with the address_id to assign to that order, converting both between fields
 * and an org.json object. fromJson reads the two keys, toJson writes each one that is non-null,
 * and update copies each non-null field from another request. getInstance returns one shared,
 * lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUpdate_addressRequest extends BaseEntity{

	public static OrderUpdate_addressRequest instance = null;
	public static OrderUpdate_addressRequest getInstance(){
		if(instance == null)
			instance = new OrderUpdate_addressRequest();
		return instance;
	}

	public String address_id=null;
	public String order_id=null;

	public OrderUpdate_addressRequest() {}
	public OrderUpdate_addressRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderUpdate_addressRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderUpdate_addressRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // A missing key gives "" from optString, so both fields are non-null after parsing.
        if(json.optString("address_id")!=null)
            address_id = json.optString("address_id");

        if(json.optString("order_id")!=null)
            order_id = json.optString("order_id");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.address_id != null)
                json.put("address_id",this.address_id);


            if(this.order_id != null)
                json.put("order_id",this.order_id);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	/**
	 * Each field is checked separately, so passing only an address_id keeps the current order_id.
	 */
	public OrderUpdate_addressRequest update(OrderUpdate_addressRequest newOne) {
    if(newOne.address_id != null)
        this.address_id = newOne.address_id;
    if(newOne.order_id != null)
        this.order_id = newOne.order_id;
		return this;
	}


}
