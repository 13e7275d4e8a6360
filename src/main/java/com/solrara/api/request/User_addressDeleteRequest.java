/*
 * Holds the id of an address to delete and converts it to and from a JSONObject. update copies a
 * non-null id from another instance, and getInstance returns one lazily created shared object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressDeleteRequest extends BaseEntity {

    public static User_addressDeleteRequest instance = null;
    public static User_addressDeleteRequest getInstance() {
        if(null == instance) {
            instance = new User_addressDeleteRequest();
        }
        return instance;
    }

    public User_addressDeleteRequest() {
        super();
    }

    public User_addressDeleteRequest(String json) {
        fromJson(json);
    }

    public User_addressDeleteRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * optString yields an empty string for a missing id, so parsing {} sets id to "" rather than
     * keeping an earlier value, and toJson then writes {"id":""}.
     */
    @Override
    public User_addressDeleteRequest fromJson(JSONObject json) {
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
     * Keeps the current id when other.id is null; other must not be null.
     */
    public User_addressDeleteRequest update(User_addressDeleteRequest other) {
        //ID
        if (null != other.id) {
            this.id = other.id;  
        }
        return this;
    }
    
        //ID
        public String id;
}
