/*
 * Request entity with no fields: toJson always produces an empty JSONObject, fromJson returns null
 * for null input and otherwise this, update changes nothing, and getInstance shares one lazily
 * created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class UserUcenterRequest extends BaseEntity {

    public static UserUcenterRequest instance = null;
    public static UserUcenterRequest getInstance() {
        if(null == instance) {
            instance = new UserUcenterRequest();
        }
        return instance;
    }

    public UserUcenterRequest() {
        super();
    }

    public UserUcenterRequest(String json) {
        fromJson(json);
    }

    public UserUcenterRequest(JSONObject json) {
        fromJson(json);
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public UserUcenterRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        return this;
    }

    /**
     * Nothing is merged and other is never dereferenced, so a null argument is accepted.
     */
    public UserUcenterRequest update(UserUcenterRequest other) {

        return this;
    }


}
