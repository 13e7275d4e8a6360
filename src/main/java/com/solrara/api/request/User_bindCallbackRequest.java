/*
 * Holds the auto_register, dev and keyid strings of a bind callback request and converts them to
 * and from a JSONObject. fromJson overwrites all three from the parsed object. toJson emits only
 * non-null fields. update merges non-null values from another instance. getInstance returns one
 * lazily created shared object, so its fields carry over between callers.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_bindCallbackRequest extends BaseEntity {

    public static User_bindCallbackRequest instance = null;
    /**
     * Lazily creates the shared instance on the first call and returns that same object afterward.
     */
    public static User_bindCallbackRequest getInstance() {
        if(null == instance) {
            instance = new User_bindCallbackRequest();
        }
        return instance;
    }

    public User_bindCallbackRequest() {
        super();
    }

    public User_bindCallbackRequest(String json) {
        fromJson(json);
    }

    public User_bindCallbackRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * optString maps absent keys to empty strings, so {"keyid":"k1"} sets keyid to "k1" and both
     * auto_register and dev to "", discarding any previous values.
     */
    @Override
    public User_bindCallbackRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //自动注册
        if (json.optString("auto_register") != null) {
            this.auto_register = json.optString("auto_register");
        } 
        //设备token
        if (json.optString("dev") != null) {
            this.dev = json.optString("dev");
        } 
        //绑定KEY
        if (json.optString("keyid") != null) {
            this.keyid = json.optString("keyid");
        } 
        return this;
    }

    /**
     * A field read by fromJson is never null, so after parsing all three keys are written, absent
     * ones as empty strings; only fields never set are omitted.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //自动注册
            if (null != auto_register) {
                json.put("auto_register", auto_register);
            } 
            //设备token
            if (null != dev) {
                json.put("dev", dev);
            } 
            //绑定KEY
            if (null != keyid) {
                json.put("keyid", keyid);
            } 
        } catch (JSONException e) {
            // A failed put is only printed and the partially filled object is returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Field-by-field merge that skips null values in other; empty strings are copied like any
     * other value, and other must be non-null.
     */
    public User_bindCallbackRequest update(User_bindCallbackRequest other) {
        //自动注册
        if (null != other.auto_register) {
            this.auto_register = other.auto_register;  
        }
        //设备token
        if (null != other.dev) {
            this.dev = other.dev;  
        }
        //绑定KEY
        if (null != other.keyid) {
            this.keyid = other.keyid;  
        }
        return this;
    }
    
        //自动注册
        public String auto_register;
        //设备token
        public String dev;
        //绑定KEY
        public String keyid;
}
