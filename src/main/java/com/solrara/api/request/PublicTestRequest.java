/*
 * Holds one id for a test request and converts it between the field and an org.json object; toJson
 * writes id only when it is set, and update takes a non-null id from another request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicTestRequest extends BaseEntity{

	public static PublicTestRequest instance = null;
	/**
	 * The first call creates the object and every later call returns it, so an id set through it
	 * stays for the next caller.
	 */
	public static PublicTestRequest getInstance(){
		if(instance == null)
			instance = new PublicTestRequest();
		return instance;
	}

	public String id=null;

	public PublicTestRequest() {}
	public PublicTestRequest(JSONObject json) {
		fromJson(json);
	}
	public PublicTestRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public PublicTestRequest fromJson(JSONObject json) {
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


	public PublicTestRequest update(PublicTestRequest newOne) {
    if(newOne.id != null)
        this.id = newOne.id;

		return this;
	}


}
