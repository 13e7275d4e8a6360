/*
 * Request entity with no fields of its own: toJson always yields an empty JSONObject, fromJson and
 * update return this unchanged, with null JSON giving null, and getInstance lazily shares one
 * object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class UserLogin_infoRequest extends BaseEntity {

    public static UserLogin_infoRequest instance = null;
    public static UserLogin_infoRequest getInstance() {
        if(null == instance) {
            instance = new UserLogin_infoRequest();
        }
        return instance;
    }

    public UserLogin_infoRequest() {
        super();
    }

    public UserLogin_infoRequest(String json) {
        fromJson(json);
    }

    public UserLogin_infoRequest(JSONObject json) {
        fromJson(json);
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public UserLogin_infoRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        return this;
    }

    /**
     * Nothing is merged; other is never read, so even a null argument is accepted.
     */
    public UserLogin_infoRequest update(UserLogin_infoRequest other) {

        return this;
    }


}
