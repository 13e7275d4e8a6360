/*
 * Pairs a User_addressTable under data with a string id for an address update, converting both to
 * and from a JSONObject. update merges non-null fields from another instance, and getInstance
 * shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.User_addressTable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressUpdateRequest extends BaseEntity {

    public static User_addressUpdateRequest instance = null;
    public static User_addressUpdateRequest getInstance() {
        if(null == instance) {
            instance = new User_addressUpdateRequest();
        }
        return instance;
    }

    public User_addressUpdateRequest() {
        super();
    }

    public User_addressUpdateRequest(String json) {
        fromJson(json);
    }

    public User_addressUpdateRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * data is always constructed, even from a null nested object, and id falls back to an empty
     * string, so parsing {} leaves data set and id as "", and toJson then writes both keys.
     */
    @Override
    public User_addressUpdateRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //地址库
        this.data = new User_addressTable(json.optJSONObject("data"));
        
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
            //地址库
            if (null != data) {
                json.put("data", data.toJson());
            } 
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
     * data is copied by reference, so both requests share one table afterward, while id is
     * replaced only when other.id is not null; other must be non-null.
     */
    public User_addressUpdateRequest update(User_addressUpdateRequest other) {
        //地址库
        if (null != other.data) {
            this.data = other.data;  
        }
        //ID
        if (null != other.id) {
            this.id = other.id;  
        }
        return this;
    }
    
        //地址库
        public User_addressTable data;
        //ID
        public String id;
}
