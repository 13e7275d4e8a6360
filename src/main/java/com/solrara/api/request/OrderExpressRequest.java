/*
 * Carries one order_id string for an express request and moves it to and from org.json objects.
 * fromJson reads the "order_id" key, toJson emits it only when it is non-null, and update
 * overwrites it from another request when that request has a value.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderExpressRequest extends BaseEntity{

	public static OrderExpressRequest instance = null;
	/**
	 * Creates the shared object on the first call and returns that same object afterwards, so
	 * values set through it persist between callers.
	 */
	public static OrderExpressRequest getInstance(){
		if(instance == null)
			instance = new OrderExpressRequest();
		return instance;
	}

	public String order_id=null;

	public OrderExpressRequest() {}
	public OrderExpressRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderExpressRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderExpressRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // A missing key yields an empty string from optString, which replaces any earlier value.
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


	public OrderExpressRequest update(OrderExpressRequest newOne) {
    if(newOne.order_id != null)
        this.order_id = newOne.order_id;

		return this;
	}


}
