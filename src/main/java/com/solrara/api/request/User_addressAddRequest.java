/*
 * Wraps one User_addressTable under the key data for an add-address request. fromJson builds the
 * table from the nested object, toJson nests the table's own toJson output, update swaps in
 * another instance's table, and getInstance shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.User_addressTable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressAddRequest extends BaseEntity {

    public static User_addressAddRequest instance = null;
    public static User_addressAddRequest getInstance() {
        if(null == instance) {
            instance = new User_addressAddRequest();
        }
        return instance;
    }

    public User_addressAddRequest() {
        super();
    }

    public User_addressAddRequest(String json) {
        fromJson(json);
    }

    public User_addressAddRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * The table is constructed even when data is missing and optJSONObject returns null, so after
     * any non-null parse data is set and toJson always emits a data key.
     */
    @Override
    public User_addressAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //地址库
        this.data = new User_addressTable(json.optJSONObject("data"));
        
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Shares the table reference with other instead of copying it, so changes through either
     * request show in both.
     */
    public User_addressAddRequest update(User_addressAddRequest other) {
        //地址库
        if (null != other.data) {
            this.data = other.data;  
        }
        return this;
    }
    
        //地址库
        public User_addressTable data;
}
