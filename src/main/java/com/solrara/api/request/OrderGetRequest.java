/*
 * Wraps a single id for fetching an order and maps it to and from org.json objects; fromJson fills
 * id, toJson writes it back when non-null, and update takes a non-null id from another request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGetRequest extends BaseEntity{

	public static OrderGetRequest instance = null;
	public static OrderGetRequest getInstance(){
		if(instance == null)
			instance = new OrderGetRequest();
		return instance;
	}

	public String id=null;

	public OrderGetRequest() {}
	public OrderGetRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderGetRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderGetRequest fromJson(JSONObject json) {
		// A null input returns null and leaves the fields untouched; the JSONObject constructor
		// ignores that result, so id stays null.
		if (json == null)
			return null;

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


	public OrderGetRequest update(OrderGetRequest newOne) {
    if(newOne.id != null)
        this.id = newOne.id;

		return this;
	}


}
