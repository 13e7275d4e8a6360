/*
 * Holds the id of an order to confirm and converts it between the field and an org.json object;
 * update replaces id only when the other request's id is non-null.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderOrderConfirmRequest extends BaseEntity{

	public static OrderOrderConfirmRequest instance = null;
	public static OrderOrderConfirmRequest getInstance(){
		if(instance == null)
			instance = new OrderOrderConfirmRequest();
		return instance;
	}

	public String id=null;

	public OrderOrderConfirmRequest() {}
	public OrderOrderConfirmRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderOrderConfirmRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderOrderConfirmRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // optString returns "" when "id" is absent, so parsing always sets id, possibly to an
        // empty string.
        if(json.optString("id")!=null)
            id = json.optString("id");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            // Because a null id is left out, toJson on a fresh object returns {}.
            if(this.id != null)
                json.put("id",this.id);
        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public OrderOrderConfirmRequest update(OrderOrderConfirmRequest newOne) {
    if(newOne.id != null)
        this.id = newOne.id;

		return this;
	}


}
