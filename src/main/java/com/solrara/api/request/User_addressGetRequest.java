/*
 * Carries the id of an address to fetch and converts it to and from a JSONObject. update takes a
 * non-null id from another instance, and getInstance lazily creates and shares one object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressGetRequest extends BaseEntity {

    public static User_addressGetRequest instance = null;
    public static User_addressGetRequest getInstance() {
        if(null == instance) {
            instance = new User_addressGetRequest();
        }
        return instance;
    }

    public User_addressGetRequest() {
        super();
    }

    public User_addressGetRequest(String json) {
        fromJson(json);
    }

    public User_addressGetRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * Because optString falls back to an empty string, id is always assigned on non-null input:
     * {"id":"7"} gives "7" and {} gives "".
     */
    @Override
    public User_addressGetRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //ID
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        } 
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //ID
            if (null != id) {
                json.put("id", id);
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null other.id leaves id unchanged, but a null other throws.
     */
    public User_addressGetRequest update(User_addressGetRequest other) {
        //ID
        if (null != other.id) {
            this.id = other.id;  
        }
        return this;
    }
    
        //ID
        public String id;
}
