/*
 * Carries a single type string for a QR request and converts it to and from a JSONObject, with
 * update copying a non-null type from another instance and getInstance sharing one lazily created
 * object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserQrRequest extends BaseEntity {

    public static UserQrRequest instance = null;
    public static UserQrRequest getInstance() {
        if(null == instance) {
            instance = new UserQrRequest();
        }
        return instance;
    }

    public UserQrRequest() {
        super();
    }

    public UserQrRequest(String json) {
        fromJson(json);
    }

    public UserQrRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * optString gives an empty string when type is absent, so parsing {} sets type to "" and
     * toJson then writes {"type":""}.
     */
    @Override
    public UserQrRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //验证类型
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        } 
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //验证类型
            if (null != type) {
                json.put("type", type);
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Leaves type unchanged when other.type is null; other itself must be non-null.
     */
    public UserQrRequest update(UserQrRequest other) {
        //验证类型
        if (null != other.type) {
            this.type = other.type;  
        }
        return this;
    }
    
        //验证类型
        public String type;
}
