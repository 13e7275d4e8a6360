/*
 * Holds the id of a score item to fetch and maps it to and from org.json objects; fromJson reads
 * "id", toJson writes it when non-null, and update copies a non-null id from another request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_itemGetRequest extends BaseEntity{

	public static Score_itemGetRequest instance = null;
	public static Score_itemGetRequest getInstance(){
		if(instance == null)
			instance = new Score_itemGetRequest();
		return instance;
	}

	public String id=null;

	public Score_itemGetRequest() {}
	public Score_itemGetRequest(JSONObject json) {
		fromJson(json);
	}
	public Score_itemGetRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public Score_itemGetRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // optString gives "" for a missing "id", so parsing never leaves id null.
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
			// A JSONException is only printed, and the object built so far is still returned.
			e.printStackTrace();
		}

		return json;
	}


	public Score_itemGetRequest update(Score_itemGetRequest newOne) {
    if(newOne.id != null)
        this.id = newOne.id;

		return this;
	}


}
