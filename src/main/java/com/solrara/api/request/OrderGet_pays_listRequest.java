/*
 * Carries an order_id for a payment-list lookup and converts it between the field and an org.json
 * object. fromJson reads "order_id", toJson writes it only when non-null, and update merges a
 * non-null order_id from another request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGet_pays_listRequest extends BaseEntity{

	public static OrderGet_pays_listRequest instance = null;
	public static OrderGet_pays_listRequest getInstance(){
		if(instance == null)
			instance = new OrderGet_pays_listRequest();
		return instance;
	}

	public String order_id=null;

	public OrderGet_pays_listRequest() {}
	public OrderGet_pays_listRequest(JSONObject json) {
		fromJson(json);
	}
	/**
	 * Passes the raw string to the base class's fromJson overload, whose parsing is defined there.
	 */
	public OrderGet_pays_listRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderGet_pays_listRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        if(json.optString("order_id")!=null)
            order_id = json.optString("order_id");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.order_id != null)
                json.put("order_id",this.order_id);
        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public OrderGet_pays_listRequest update(OrderGet_pays_listRequest newOne) {
    // newOne must not be null, since its field is read without a check.
    if(newOne.order_id != null)
        this.order_id = newOne.order_id;

		return this;
	}


}
