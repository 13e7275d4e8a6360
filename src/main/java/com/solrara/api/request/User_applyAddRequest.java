/*
 * Carries an apply price as a string and converts it to and from a JSONObject. update copies a
 * non-null price from another instance, and getInstance lazily shares one object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_applyAddRequest extends BaseEntity {

    public static User_applyAddRequest instance = null;
    public static User_applyAddRequest getInstance() {
        if(null == instance) {
            instance = new User_applyAddRequest();
        }
        return instance;
    }

    public User_applyAddRequest() {
        super();
    }

    public User_applyAddRequest(String json) {
        fromJson(json);
    }

    public User_applyAddRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * The price stays a string: {"price":12.5} is read by optString as "12.5", and a missing key
     * gives "".
     */
    @Override
    public User_applyAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //申请价格
        if (json.optString("price") != null) {
            this.price = json.optString("price");
        } 
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //申请价格
            if (null != price) {
                json.put("price", price);
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps the current price when other.price is null; other must not be null.
     */
    public User_applyAddRequest update(User_applyAddRequest other) {
        //申请价格
        if (null != other.price) {
            this.price = other.price;  
        }
        return this;
    }
    
        //申请价格
        public String price;
}
