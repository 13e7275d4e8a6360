/*
 * Carries the id of an order to close and the reason given, moving both between fields and an
 * org.json object. fromJson reads "id" and "reason", toJson writes each one that is non-null, and
 * update copies each non-null field from another request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderOrderCloseRequest extends BaseEntity{

	public static OrderOrderCloseRequest instance = null;
	public static OrderOrderCloseRequest getInstance(){
		if(instance == null)
			instance = new OrderOrderCloseRequest();
		return instance;
	}

	public String id=null;
	public String reason=null;

	public OrderOrderCloseRequest() {}
	public OrderOrderCloseRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderOrderCloseRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderOrderCloseRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        if(json.optString("id")!=null)
            id = json.optString("id");

        // With no "reason" key optString yields an empty string, so a parsed request always has a
        // non-null reason and toJson writes "reason":"".
        if(json.optString("reason")!=null)
            reason = json.optString("reason");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.id != null)
                json.put("id",this.id);

            // A null reason is left out of the JSON rather than written as null.
            if(this.reason != null)
                json.put("reason",this.reason);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public OrderOrderCloseRequest update(OrderOrderCloseRequest newOne) {
    if(newOne.id != null)
        this.id = newOne.id;
    if(newOne.reason != null)
        this.reason = newOne.reason;
		return this;
	}


}
