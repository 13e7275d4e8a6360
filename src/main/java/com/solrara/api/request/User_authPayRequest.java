/*
 * Holds pays and uid strings for a payment authorisation request and converts them to and from a
 * JSONObject. fromJson overwrites both fields, toJson emits only non-null ones, update merges
 * non-null values from another instance, and getInstance shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_authPayRequest extends BaseEntity {

    public static User_authPayRequest instance = null;
    public static User_authPayRequest getInstance() {
        if(null == instance) {
            instance = new User_authPayRequest();
        }
        return instance;
    }

    public User_authPayRequest() {
        super();
    }

    public User_authPayRequest(String json) {
        fromJson(json);
    }

    public User_authPayRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * Missing keys come back from optString as empty strings, so {"uid":"9"} sets uid to "9" and
     * pays to "", and a later toJson writes both keys.
     */
    @Override
    public User_authPayRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //支付授权
        if (json.optString("pays") != null) {
            this.pays = json.optString("pays");
        } 
        //用户UID
        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        } 
        return this;
    }

    /**
     * Either key is left out only while its field is still null, as on a freshly constructed
     * instance.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //支付授权
            if (null != pays) {
                json.put("pays", pays);
            } 
            //用户UID
            if (null != uid) {
                json.put("uid", uid);
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each field is replaced only when other's value is non-null, so an other whose pays is "x"
     * and whose uid is null keeps the current uid; other must not be null.
     */
    public User_authPayRequest update(User_authPayRequest other) {
        //支付授权
        if (null != other.pays) {
            this.pays = other.pays;  
        }
        //用户UID
        if (null != other.uid) {
            this.uid = other.uid;  
        }
        return this;
    }
    
        //支付授权
        public String pays;
        //用户UID
        public String uid;
}
