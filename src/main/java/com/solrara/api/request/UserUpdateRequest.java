/*
 * Wraps a single UserTable under the key user. fromJson builds it from the nested object, toJson
 * serialises it through UserTable.toJson, update replaces the whole reference, and getInstance
 * shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateRequest extends BaseEntity {

    public static UserUpdateRequest instance = null;
    public static UserUpdateRequest getInstance() {
        if(null == instance) {
            instance = new UserUpdateRequest();
        }
        return instance;
    }

    public UserUpdateRequest() {
        super();
    }

    public UserUpdateRequest(String json) {
        fromJson(json);
    }

    public UserUpdateRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * A UserTable is constructed on every call with non-null JSON, even when user is absent and
     * optJSONObject yields null, so user is never null afterward and toJson then always writes a
     * user key.
     */
    @Override
    public UserUpdateRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //用户信息
        this.user = new UserTable(json.optJSONObject("user"));
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //用户信息
            if (null != user) {
                json.put("user", user.toJson());
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Assigns the same UserTable object rather than a copy, so later edits made through either
     * request are seen by both; other must be non-null.
     */
    public UserUpdateRequest update(UserUpdateRequest other) {
        //用户信息
        if (null != other.user) {
            this.user = other.user;  
        }
        return this;
    }
    
        //用户信息
        public UserTable user;
}
