/*
 * Holds an order id for a delete request and converts it to and from org.json objects. fromJson
 * fills id from the "id" key, toJson writes it back only when it is set, and update copies a
 * non-null id from another request. getInstance hands out one lazily created shared object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDeleteRequest extends BaseEntity{

	public static OrderDeleteRequest instance = null;
	public static OrderDeleteRequest getInstance(){
		if(instance == null)
			instance = new OrderDeleteRequest();
		return instance;
	}

	public String id=null;

	public OrderDeleteRequest() {}
	public OrderDeleteRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderDeleteRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderDeleteRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // optString returns an empty string for a missing key, so id becomes "" rather than
        // staying null.
        if(json.optString("id")!=null)
            id = json.optString("id");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.id != null)
                json.put("id",this.id);
        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public OrderDeleteRequest update(OrderDeleteRequest newOne) {
    if(newOne.id != null)
        this.id = newOne.id;

		return this;
	}


}
